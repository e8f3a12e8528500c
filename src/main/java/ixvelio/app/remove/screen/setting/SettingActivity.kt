/*
 * Sets up the settings screen: it inflates the binding, shows it, and attaches one click listener
 * to the back button and to each row. The screen holds no other state or logic.
 */
package ixvelio.app.remove.screen.setting

import android.os.Bundle
import app.dialog.ActionClickListener
import app.dialog.ActionClickListener2
import app.dialog.PopupClickListener2
import app.dialog.PopupOrFinishClickListener
import app.dialog.SaveOrToggleClickListener
import app.dialog.ZoomOrFaqClickListener
import app.remove.base.ActivityHelper
import app.remove.ui.ToolsClickListener
import bindings.SettingBinding
import app.remove.ui.ActionClickListener as PremiumBannerClickListener
import app.remove.ui.PopupClickListener2 as FeedbackClickListener

/**
 * Settings: the premium banner and plans, a switch, share, rate, feedback, FAQ and terms. Each
 * row's listener is the settings branch of a merged click listener.
 */
class SettingActivity : ActivityHelper() {
    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException, as
     * with any lateinit property.
     */
    lateinit var binding: SettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Each listener gets this activity and an integer. Some of the same classes are built with
        // other integers on the enhance screen, so the integer marks this screen's use.
        binding.btnBack.setOnClickListener(PopupOrFinishClickListener(this, 1))
        // PremiumBannerClickListener and FeedbackClickListener are import aliases for the
        // app.remove.ui classes. They are separate from the app.dialog classes with the same names
        // used on the other rows.
        binding.premiumBanner.setOnClickListener(PremiumBannerClickListener(this, 4))
        binding.rowPremiumPlan.setOnClickListener(ToolsClickListener(this, 4))
        binding.rowSwitch.setOnClickListener(SaveOrToggleClickListener(this, 2))
        binding.rowShare.setOnClickListener(ActionClickListener(this, 2))
        binding.rowRate.setOnClickListener(PopupClickListener2(this, 2))
        binding.rowFeedback.setOnClickListener(FeedbackClickListener(this, 3))
        binding.rowFaq.setOnClickListener(ZoomOrFaqClickListener(this, 2))
        binding.rowTerms.setOnClickListener(ActionClickListener2(this, 2))
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
