package ixvelio.app.remove.network.model

import java.io.File

/**
 * What an erase sends: the session (or, before there is one, the preview image), the cumulative
 * mask of earlier erases, the brush mask and the chosen objects.
 */
class EraseObjectModel {
    /**
     * An empty sessionId means there is no session yet, and then originalPreviewImage is what
     * identifies the image.
     */
    var sessionId: String = ""
    var originalPreviewImage: File? = null
    var maskBase: File? = null
    var maskBrush: File? = null
    var maskObjects: List<MaskObject> = emptyList()
}
