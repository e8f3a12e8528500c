// Stands in for a Google Mobile Ads SDK builder that one AdHelpers constructor takes and ignores.
package setup;

public class ConfigBuilder {
}
