// Stands in for a Google Mobile Ads SDK client-side callback handed to a go0.
package z7;

public class m2_2 {
}
