/*
 * Builds the face list's Epoxy models from three pieces of controller state: the original image
 * path, the found faces and a selectable flag. Each model is marked as selected when it matches
 * the view model's current editor state. setAdditionalFaces and setOriginalImage only store their
 * data, so a later setSelectable, clear or click has to trigger the rebuild; setSelectable and
 * clear request one themselves. A click goes through the dispatcher to onFaceClick, which switches
 * the editor state and rebuilds so the highlight follows.
 */
package ixvelio.app.remove.screen.enhance

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.OnModelClickListener
import enhance.EnhanceImageViewModel
import enhance.EpoxyClickDispatcher
import faceitems.FaceModel
import faceitems.GeneratedFaceModel

/**
 * The enhance screen's face list: the original crop of the chosen face first, then each face the
 * enhance found. A click on a face shows that face's models.
 */
class FacesController(private val activity: EnhanceImageActivity) : EpoxyController() {
    private var faces: List<EnhanceImageViewModel.Face> = emptyList()
    private var originalImage: String? = null
    private var selectable = true

    /**
     * Stores the list without requesting a build, so the new faces appear only on the next
     * requestModelBuild.
     */
    fun setAdditionalFaces(faces: List<EnhanceImageViewModel.Face>) {
        this.faces = faces
    }

    fun setOriginalImage(path: String) {
        originalImage = path
    }

    fun setSelectable(selectable: Boolean) {
        this.selectable = selectable
        requestModelBuild()
    }

    fun clear() {
        faces = emptyList()
        originalImage = null
        requestModelBuild()
    }

    override fun buildModels() {
        @Suppress("UNCHECKED_CAST")
        val clickListener =
            EpoxyClickDispatcher(this, 0) as OnModelClickListener<GeneratedFaceModel, FaceModel.Holder>
        // The state is read once per build, so every model in this pass is compared against the
        // same editor state.
        val current = activity.viewModel.state
        originalImage?.let { path ->
            GeneratedFaceModel()
                .id("original")
                .imagePath(path)
                .selected(current is EnhanceImageViewModel.EditorState.Idle)
                .selectable(selectable)
                .clickListener(clickListener)
                .addTo(this)
        }
        // Each face's Epoxy id is its face id, so a face keeps its identity across rebuilds. A
        // face is clickable only when both the controller flag and the face itself allow it.
        faces.forEach { face ->
            GeneratedFaceModel()
                .id(face.id.toLong())
                .faceId(face.id)
                .bitmap(face.bitmap)
                .selected(current == EnhanceImageViewModel.EditorState.Face(face.id))
                .selectable(selectable && face.selectable)
                .clickListener(clickListener)
                .addTo(this)
        }
    }

    companion object {
        /** A face's click: the original (-1) goes back to all faces, a face to that face. */
        @JvmStatic
        fun onFaceClick(
            controller: FacesController,
            model: GeneratedFaceModel,
            holder: FaceModel.Holder,
            view: View,
            position: Int
        ) {
            // Unselectable models ignore the click, leaving the state and the list unchanged.
            if (!model.selectable) return
            // A negative faceId means the original image, which switches back to the Idle state.
            val newState = if (model.faceId < 0) {
                EnhanceImageViewModel.EditorState.Idle
            } else {
                EnhanceImageViewModel.EditorState.Face(model.faceId)
            }
            controller.activity.viewModel.switchEditorState(newState)
            // Rebuilding after the switch moves the selection highlight to the clicked model.
            controller.requestModelBuild()
        }
    }
}
