package app.restyle.observe

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.remove.data.Effect
import ixvelio.app.remove.screen.restyle.RestyleActivity
import restyle.RestyleItem

/**
 * The restyle screen's style list: one tile per style, the selected one marked; a tap restyles the
 * picture with that style.
 */
class StyleAdapter(
    private val styles: List<Effect>,
    private val selectedStyle: String,
    private val activity: RestyleActivity
) : EpoxyController() {

    override fun buildModels() {
        styles.forEach { style ->
            RestyleItem().apply {
                // The style id is the model id, so ids must be unique within styles for Epoxy to
                // tell the tiles apart.
                id(style.id)
                styleThumbnail = style.thumbnail
                label = style.name
                // Only the tile whose id equals selectedStyle is marked; none is when it matches
                // no style.
                selected = style.id == selectedStyle
                clickListener = android.view.View.OnClickListener {
                    activity.viewModel.restyle(style.id)
                }
            }.addTo(this)
        }
    }
}

/** Shows [adapter]'s styles in this list. */
fun EpoxyRecyclerView.setStyles(adapter: StyleAdapter) {
    setController(adapter)
    // Setting the controller builds nothing; models appear only once a build is requested.
    adapter.requestModelBuild()
}
