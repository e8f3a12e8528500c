// Stands in for the Google Mobile Ads ad overlay, which the code only dismisses.
package overlay;

public interface AdOverlay {
    void dismiss();
}
