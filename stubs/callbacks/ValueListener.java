// Stands in for Lottie's LottieValueCallback, as handed to ShareDialog.applyValue.
package callbacks;

/**
 * Empty in this stub, unlike Lottie's LottieValueCallback, which holds a value.
 */
public class ValueListener {
}
