package enhance

import state.EnhanceImageState

class PickupNewImageCoroutine(private val viewModel: EnhanceImageViewModel) {

    suspend fun run() {
        // Clearing cached responses keeps the next image from reusing results computed for the
        // previous one.
        viewModel.responseCache.clear()
        viewModel.enhanceAdShown = false
        viewModel.savedImage = null
        viewModel.finished = false
        viewModel.state = EnhanceImageViewModel.EnhanceState.Idle
        viewModel.scale = 1
        viewModel.faceIndex = 0
        viewModel.saveAdShown = false
        viewModel.eventChannel.send(EnhanceImageState.Initial)
        viewModel.additionalFacesFlow.emit(
            EnhanceImageViewModel.AdditionalFaceState(3, emptyList())
        )

        viewModel.editedImagePath = null
        viewModel.previewImagePath = null

        // Collectors skip nulls, so these emissions reset the flows' values without clearing
        // images already shown.
        viewModel.originalPathFlow.emit(null)
        viewModel.resultPathFlow.emit(null)
        viewModel.swappedPathFlow.emit(null)
    }

}
