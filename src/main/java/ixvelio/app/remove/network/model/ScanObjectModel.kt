package ixvelio.app.remove.network.model

import java.io.File

/**
 * What a scan sends: the preview image on the first scan, the session id afterwards.
 */
class ScanObjectModel {
    /**
     * Stays empty until a scan has returned a session.
     */
    var sessionId: String = ""
    var originalPreviewImage: File? = null
}
