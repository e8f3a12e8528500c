// Stands in for Lottie's LottieImageAsset, as handed to BitmapDecoder (Lottie's ImageAssetDelegate).
package image.load;

public class ImageRequest {
}
