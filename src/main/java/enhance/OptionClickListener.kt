package enhance

import android.view.View
import androidx.core.content.ContextCompat
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity

/** A model option button: applies model [index] and marks its button as the chosen one. */
class OptionClickListener(
    private val activity: EnhanceImageActivity,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Every option is recoloured on each tap, so the previous choice goes back to ink600
        // without being tracked.
        activity.optionViews.forEachIndexed { i, option ->
            option.setTextColor(
                ContextCompat.getColor(activity, if (i == index) R.color.brand else R.color.ink600)
            )
        }
        // Runs after the recolour, whatever index holds.
        activity.viewModel.changeModel(index)
    }
}
