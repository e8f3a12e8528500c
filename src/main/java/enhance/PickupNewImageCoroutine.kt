/*
 * Resets the shared view model to its empty starting values (cache, ad and save flags, saved
 * image, zoom, face index and both image paths), sets the editor to Idle, then sends the initial
 * event, publishes an empty additional-face state and emits null on the three path flows.
 */
package enhance

import state.EnhanceImageState

class PickupNewImageCoroutine(private val viewModel: EnhanceImageViewModel) {

    suspend fun run() {
        viewModel.responseCache.clear()
        viewModel.enhanceAdShown = false
        viewModel.savedImage = null
        viewModel.noFacesReported = false
        viewModel.state = EnhanceImageViewModel.EditorState.Idle
        viewModel.additionalZoom = 1
        viewModel.faceIndex = 0
        viewModel.saveAdShown = false
        viewModel.eventChannel.send(EnhanceImageState.Initial)
        viewModel.additionalFacesState.emit(
            EnhanceImageViewModel.AdditionalFaceState(3, emptyList())
        )

        viewModel.editedImagePath = null
        viewModel.originalImagePath = null

        viewModel.originalPath.emit(null)
        viewModel.initialPath.emit(null)
        viewModel.swappedPath.emit(null)
    }

}
