// Stands in for Lottie's LottieComposition, as handed to ShareDialog.Task.
package image.load;

public class DialogEvent {
}
