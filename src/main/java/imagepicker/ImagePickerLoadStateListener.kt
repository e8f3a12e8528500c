package imagepicker

import ixvelio.app.remove.screen.picker.ImagePickerActivity
import paging.CombinedLoadStates
import paging.LoadState
import timber.log.Timber

/**
 * Hears the picker's paged gallery load: a page that fails to load is logged (the grid keeps the
 * images it has).
 */
class ImagePickerLoadStateListener(
    private val activity: ImagePickerActivity
) : (CombinedLoadStates) -> Unit {

    override fun invoke(states: CombinedLoadStates) {
        // A refresh error wins over an append error. With neither, nothing is logged, and prepend
        // errors are never looked at.
        val error = (states.refresh as? LoadState.Error ?: states.append as? LoadState.Error)?.error ?: return
        Timber.tag("LogService").e(error, "Unable to load the images of album %s", activity.imagePickerController.album?.albumId)
    }
}
