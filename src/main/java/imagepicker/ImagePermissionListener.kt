package imagepicker

import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import timber.log.Timber

/**
 * The picker's storage permission answer: once granted, the screen is built again so the albums
 * and images are read with the permission; denied, the picker stays with what it can show (the
 * sample images and the camera).
 */
class ImagePermissionListener(
    private val activity: ImagePickerActivity
) : PermissionListener {

    override fun onPermissionGranted(response: PermissionGrantedResponse?) {
        // Recreating restarts the screen so the albums are read again, now with the permission. A
        // finishing activity is left to close.
        if (!activity.isFinishing) activity.recreate()
    }

    override fun onPermissionDenied(response: PermissionDeniedResponse?) {
        Timber.tag("LogService").d("Storage permission denied (permanently: %s)", response?.isPermanentlyDenied)
    }

    override fun onPermissionRationaleShouldBeShown(permission: PermissionRequest?, token: PermissionToken?) {
        // Continuing at once asks the system again without showing a rationale first. Dexter keeps
        // the request open until it is continued or cancelled.
        token?.continuePermissionRequest()
    }
}
