// Stands in for the Firebase measurement flag registry's state; read only to load the registry.
package n9;

public final class o0_2 {
}
