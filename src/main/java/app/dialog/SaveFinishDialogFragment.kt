/*
 * Shows a full-screen dialog with a transparent background after an image is saved. It previews
 * the image, reports its pixel size and file size, and offers actions for a new image, sharing,
 * going home, premium, and two suggested editing tools. The host sets the callback fields,
 * imageUri, imageSize and selectedOption before the view is created, because onViewCreated reads
 * them only once. A native ad appears only when the remote config enables it and AdsService holds
 * one. That ad is then cleared from AdsService.
 */
package app.dialog

import android.content.DialogInterface
import android.content.res.AssetFileDescriptor
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.DialogFragment
import coil.load
import app.media.hide
import app.media.show
import config.AppConfigManager
import databinding.SaveFinishBinding
import java.io.FileNotFoundException
import java.text.DecimalFormat
import premium.PremiumStatus as PremiumManager
import ixvelio.app.remove.R
import ixvelio.app.remove.repository.AdsService
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import utils.orFalse

class SaveFinishDialogFragment : DialogFragment() {
    companion object {
        const val DEFAULT_FLAGS = 0
    }

    enum class BannerOption(val iconRes: Int, val titleRes: Int) {
        REMOVE_OBJECTS(R.drawable.ic_remove_object, R.string.banner_removal_title),
        ENHANCE(R.drawable.ic_enhance_image, R.string.banner_enhance_title),
        RESTYLE(R.drawable.ic_restyle, R.string.banner_restyle_title)
    }

    @JvmField var onNewImage: (() -> Unit)? = null
    @JvmField var onShare: (() -> Unit)? = null
    @JvmField var onGoHome: (() -> Unit)? = null
    @JvmField var onCancelled: (() -> Unit)? = null
    @JvmField var onOptionSelected: ((BannerOption) -> Unit)? = null
    var imageUri: Uri? = null
    var imageSize: Pair<Int, Int>? = null

    var selectedOption: BannerOption? = null

    /**
     * Created lazily once per fragment instance, so onCreateView and onViewCreated share the same
     * binding.
     */
    val binding: SaveFinishBinding by lazy {
        SaveFinishBinding.inflate(layoutInflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    /**
     * Sizing and background are applied in onStart, when the dialog window exists, so the layout
     * fills the whole screen instead of the default dialog frame.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        dialog?.window?.statusBarColor = ContextCompat.getColor(requireContext(), R.color.white)

        // The layout is drawn behind the system bars. The inset listener below pads the top and
        // bottom by the bar sizes so the content is not covered.
        binding.rootLayout.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        binding.rootLayout.setOnApplyWindowInsetsListener { v, insets ->
            v.updatePadding(
                top = insets.systemWindowInsetTop,
                bottom = insets.systemWindowInsetBottom
            )
            // Returns the insets unchanged so they continue to propagate.
            insets
        }

        // Dismisses the dialog and then reports the close as a cancellation. Back or outside-tap
        // cancels reach onCancelled through onCancel instead.
        binding.btnClose.setOnClickListener {
            dismiss()
            onCancelled?.invoke()
        }

        binding.vNew.setOnClickListener {
            onNewImage?.invoke()
        }

        binding.tvShare.setOnClickListener {
            onShare?.invoke()
        }

        binding.unlockPro.setOnClickListener {
            startActivity(PremiumPlanActivity.createIntent(requireContext(), "popup_saved_image"))
        }

        // The preview, dimensions and size text are filled in only when the host supplied
        // imageUri.
        imageUri?.let { uri ->
            binding.imgResult.load(uri)

            val contentResolver = requireContext().contentResolver
            // A missing file leaves the descriptor null, so fileSize becomes -1. The use block
            // closes the descriptor after its length is read. The length itself may also be
            // AssetFileDescriptor.UNKNOWN_LENGTH (-1).
            var descriptor: AssetFileDescriptor? = null
            try {
                descriptor = contentResolver.openAssetFileDescriptor(uri, "r")
            } catch (e: FileNotFoundException) {
            }
            var fileSize = descriptor?.use { it.length } ?: -1L
            // Fall back to the provider's size column when the descriptor gives no length
            if (fileSize == -1L && uri.scheme.equals("content", ignoreCase = false)) {
                // If the size column is absent, or reading it throws, fileSize stays -1 and the
                // text below shows "0".
                contentResolver.query(uri, arrayOf("_size"), null, null, null)?.use { cursor ->
                    val columnIndex = cursor.getColumnIndex("_size")
                    if (columnIndex != -1) {
                        cursor.moveToFirst()
                        fileSize = try {
                            cursor.getLong(columnIndex)
                        } catch (e: Throwable) {
                            -1L
                        }
                    }
                }
            }
            // The unit comes from the base-1024 logarithm. For example, 1572864 bytes gives log
            // 2.06, which truncates to 2, and 1572864 / 1048576 formats as "1.5 MB".
            val fileSizeText = if (fileSize <= 0L) {
                "0"
            } else {
                val units = arrayOf("B", "KB", "MB", "GB", "TB")
                val digitGroups = (Math.log10(fileSize.toDouble()) / Math.log10(1024.0)).toInt()
                DecimalFormat("#,##0.#").format(fileSize / Math.pow(1024.0, digitGroups.toDouble())) +
                    " " + units[digitGroups]
            }

            // A missing imageSize is shown as "0x0".
            binding.tvOutputSize.text =
                getString(R.string.popup_saved_image_output_format,
                    String.format("%dx%d",imageSize?.first ?: 0, imageSize?.second ?: 0),
                    fileSizeText)
        }

        // The ad slot starts hidden and is shown only after an ad has been bound to it.
        binding.miniNativeAd.hide()

        // Premium users do not see the unlock button.
        binding.unlockPro.isVisible = !PremiumManager.isPremium()

        binding.btnHome.setOnClickListener {
            onGoHome?.invoke()
        }
        
        // Setup suggested tools
        val availableOptions = listOf(BannerOption.REMOVE_OBJECTS, BannerOption.ENHANCE, BannerOption.RESTYLE)
            .filter { it != selectedOption }
        // The current selectedOption is removed, so the two suggestions are the remaining tools.
        // With ENHANCE selected, they are REMOVE_OBJECTS and RESTYLE. With nothing selected, they
        // are REMOVE_OBJECTS and ENHANCE.
        val option1 = availableOptions.getOrNull(0)
        val option2 = availableOptions.getOrNull(1)

        option1?.let { option ->
            binding.suggestedTool1.apply {
                setText(option.titleRes)
                setDrawableRes(option.iconRes)
                setOnClickListener {
                    onOptionSelected?.invoke(option)
                }
            }
        }
        
        option2?.let { option ->
            binding.suggestedTool2.apply {
                setText(option.titleRes)
                setDrawableRes(option.iconRes)
                setOnClickListener {
                    onOptionSelected?.invoke(option)
                }
            }
        }

        val config = AppConfigManager.getNativeAdsConfig()
        // A null config counts as disabled because orFalse turns it into false.
        if ((config?.savedImagePopupEnabled).orFalse()) {
            val nativeAd = AdsService.nativeAd
            if (nativeAd != null) {
                // The casts assume the ad layout assigns a TextView, TextView, Button and
                // ImageView to these asset slots.
                val adView = binding.miniNativeAd.binding.adView
                (adView.headlineView as TextView).text = nativeAd.headline
                (adView.bodyView as TextView).text = nativeAd.body
                (adView.callToActionView as Button).text = nativeAd.callToAction
                (adView.iconView as ImageView).setImageDrawable(nativeAd.icon?.drawable)
                // The assets are populated before the ad is attached to the view.
                adView.setNativeAd(nativeAd)
                binding.miniNativeAd.show()
                // The shared ad is cleared so the same ad is not bound again.
                AdsService.nativeAd = null
            }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        onCancelled?.invoke()
    }
}
