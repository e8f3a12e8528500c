package ixvelio.app.remove.network.model

import java.io.File

/**
 * What a large save sends: the full-size original (first save only), the edited preview and the
 * preview's erase mask.
 */
class SaveLargeImageModel {
    var sessionId: String = ""
    /**
     * Set on the first save only; later saves leave it null.
     */
    var originalImageFile: File? = null
    var previewImageFile: File? = null
    var previewMask: File? = null
}
