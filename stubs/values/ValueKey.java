// Stands in for Lottie's KeyPath, as handed to ShareDialog.applyValue.
package values;

/**
 * Holds no keys, unlike Lottie's KeyPath, which carries the key names it matches.
 */
public class ValueKey {
}
