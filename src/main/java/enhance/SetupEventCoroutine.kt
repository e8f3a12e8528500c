/*
 * Binds the view model's flows to the enhance screen while the activity is at least STARTED. Each
 * of the five collectors runs in its own launched coroutine, so a quiet flow never holds up the
 * others. The image flows skip nulls and feed the before, after and placeholder images of vSnapPad
 * and the face controller. The face state rebuilds the option buttons to match the model count,
 * and the loading flag turns selection and the action button off and on.
 */
package enhance

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity

class SetupEventCoroutine(private val activity: EnhanceImageActivity) {

    /**
     * repeatOnLifecycle restarts the block each time the activity reaches STARTED, cancels it when
     * the activity drops below, and only returns once the activity is destroyed.
     */
    suspend fun setupEvent() = activity.repeatOnLifecycle(Lifecycle.State.STARTED) {

        launch {
            activity.viewModel.initialImage.collect { result ->
                result?.let {
                    activity.binding.vSnapPad.setBeforeImage(it)
                }
            }
        }

        launch {
            activity.viewModel.facesState.collect { state ->
                activity.faceController.setAdditionalFaces(state.faces)
                activity.faceController.requestModelBuild()

                // Each emission first returns every existing button to ink600 and visible, so
                // buttons hidden by an earlier, smaller count reappear.
                state.modelCount.let { modelCount ->
                    activity.optionViews.forEach {
                        it.setTextColor(ContextCompat.getColor(activity, R.color.ink600))
                        it.visibility = View.VISIBLE
                    }
                    // With a count of zero, the whole let block ends here, so all buttons stay
                    // visible and the click listeners at the end are not reassigned.
                    if (modelCount == 0) return@let
                    // For example, with 4 buttons and a count of 2, buttons 2 and 3 are hidden and
                    // labelled 3 and 4; an equal count takes the else branch and adds nothing.
                    if (modelCount < activity.optionViews.size) {
                        // Hide the option buttons past the last model, from position modelCount onwards
                        activity.optionViews.forEachIndexed { index, view ->
                            if (index >= modelCount) {
                                view.visibility = View.GONE
                                view.text = activity.getString(
                                    R.string.editor_enhance_option_title,
                                    index + 1
                                )
                            }
                        }
                    } else {
                        // Add option buttons, styled like the last one, until there are modelCount of them
                        for (i in activity.optionViews.size until modelCount) {
                            val tv = TextView(activity).apply {
                                layoutParams =
                                    LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                    )
                                setBackgroundResource(R.drawable.btn_enhance_model)
                                // last() is read on every pass, so each new button copies the
                                // padding of the button appended just before it.
                                val lastOption = activity.optionViews.last()
                                setPadding(
                                    lastOption.paddingLeft,
                                    lastOption.paddingTop,
                                    lastOption.paddingRight,
                                    lastOption.paddingBottom
                                )
                                // New buttons start in brand colour until the next emission's
                                // reset makes them ink600 like the rest.
                                setTextColor(ContextCompat.getColor(activity, R.color.brand))
                                setTextAppearance(R.style.text_small_fixed)
                                text =
                                    activity.getString(R.string.editor_enhance_option_title, i + 1)
                                isEnabled = true
                            }
                            activity.binding.facesContainer.addView(tv)
                            activity.optionViews += tv
                        }
                    }
                    // Listeners are replaced on every non-zero emission so that each one carries
                    // the button's current index.
                    activity.optionViews.forEachIndexed { index, view ->
                        view.setOnClickListener(OptionClickListener(activity, index))
                    }
                }
            }
        }

        launch {
            activity.viewModel.resultImage.collect { result ->
                result?.let {
                    // The loading collector also sets this button, so whichever flow emits last
                    // decides whether it is enabled.
                    activity.binding.actionButton.isEnabled = true
                    activity.binding.vSnapPad.setAfterImage(it, true)
                }
            }
        }

        launch {
            activity.viewModel.originalImage.collect { result ->
                result?.let {
                    activity.binding.vSnapPad.setPlaceholder(it)
                    activity.faceController.setOriginalImage(it)
                    activity.faceController.requestModelBuild()
                }
            }
        }

        launch {
            activity.viewModel.isLoading.collect { loading ->
                activity.faceController.setSelectable(!loading)
                activity.binding.actionButton.isEnabled = !loading
            }
        }
    }

}
