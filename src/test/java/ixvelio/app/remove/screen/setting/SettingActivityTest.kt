/*
 * Drives the settings screen and the dialogs reached from it under Robolectric, clicking views by
 * id and checking the intents started, the dialogs left added and the flags written to the
 * "snap_edit" preferences. Every click goes through the click helpers, which drain the main looper
 * afterwards, so posted work such as a dialog's dismissal has run before the assertions. Intents
 * are read with started, which first empties the queue of earlier starts, so a null result means
 * the action itself started nothing. Dialogs are looked up as the newest added fragment of their
 * type.
 */
package ixvelio.app.remove.screen.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.Gravity
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.dialog.AiTooltipHelper
import app.dialog.PermissionDialogFragment
import app.dialog.RateAppDialogFragment
import app.dialog.SaveFinishDialogFragment
import app.dialog.ShareAppDialog
import com.google.android.material.switchmaterial.SwitchMaterial
import common.ShareAppPrompt
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.developer.DeveloperActivity
import ixvelio.app.remove.screen.home.HomeActivity
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.AppWithBackendTest

/** Settings, its dialogs (share, rate, permission), the tooltip and the developer screen, clicked as a user does. */
class SettingActivityTest : AppWithBackendTest() {
    /**
     * Runs every task queued on the paused main looper, so posts, dialog shows and dismissals made
     * by the code under test take effect before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Creates, starts and resumes a fresh SettingActivity, then drains the looper so work posted
     * during setup has run.
     */
    private fun settings(): SettingActivity = Robolectric.buildActivity(SettingActivity::class.java).setup().get().also { idle() }

    /**
     * The !! makes a missing id fail with a NullPointerException instead of silently clicking
     * nothing.
     */
    private fun Activity.click(id: Int) {
        findViewById<View>(id)!!.performClick()
        idle()
    }

    /**
     * Looks the view up in the fragment's Dialog rather than the activity, because a dialog
     * fragment's views live in its own window; requireDialog throws if the fragment has no dialog
     * yet.
     */
    private fun DialogFragment.click(id: Int) {
        requireDialog().findViewById<View>(id)!!.performClick()
        idle()
    }

    /** The activity this one started last, after dropping the ones started before. */
    private fun Activity.started(action: () -> Unit): Intent? {
        val shadow = shadowOf(this)
        // The loop body is empty because each nextStartedActivity call removes the entry it
        // returns, so this pops queued starts until none remain.
        while (shadow.nextStartedActivity != null) Unit
        action()
        // Null when the action started no activity.
        return shadow.nextStartedActivity
    }

    /**
     * Taking the last match means a reopened dialog returns the new instance even if an older one
     * is still listed; throws NoSuchElementException when no fragment of type T is added.
     */
    private inline fun <reified T : DialogFragment> FragmentActivity.dialog(): T =
        supportFragmentManager.fragments.filterIsInstance<T>().last()

    /**
     * The assertions below look for the submitted_sharing and submitted_rating flags in these
     * private preferences.
     */
    private fun prefs() = IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)

    @Test
    fun fromHomeSettingsOpensAndItsBackButtonClosesIt() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        // SettingActivity is then built from the very intent HomeActivity produced, so the screen
        // is checked with what home actually sends.
        val intent = home.started { home.click(R.id.btnSetting) }!!
        assertEquals(SettingActivity::class.java.name, intent.component!!.className)
        val settings = Robolectric.buildActivity(SettingActivity::class.java, intent).setup().get()
        settings.click(R.id.btnBack)
        assertTrue(settings.isFinishing)
    }

    @Test
    fun shareStartsTheChooserWithTheAppsText() {
        val settings = settings()
        settings.click(R.id.rowShare)
        val share = settings.dialog<ShareAppDialog>()
        // The share button must start a chooser wrapping an ACTION_SEND intent; the inner intent
        // comes from EXTRA_INTENT through the deprecated untyped getter, hence the suppression.
        val chooser = settings.started { share.click(R.id.btnShare) }!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(settings.getString(R.string.popup_sharing_message), send.getStringExtra(Intent.EXTRA_TEXT))
        assertTrue(prefs().getBoolean("submitted_sharing", false))
        assertFalse(share.isAdded)

        // Reopening gives a new dialog instance; its close button must dismiss it without starting
        // anything.
        settings.click(R.id.rowShare)
        val again = settings.dialog<ShareAppDialog>()
        assertNull("close only closes", settings.started { again.click(R.id.btnClose) })
        assertFalse(again.isAdded)
    }

    @Test
    fun theShareAppPromptIsOfferedOnceARunWhenTheSavedImagePopupCloses() {
        // isShown is static state that survives between tests in the same process, so it is reset
        // before the check.
        ShareAppPrompt.isShown = false
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.showSavedImageDialog(null)
        idle()
        val saved = home.dialog<SaveFinishDialogFragment>()
        // Calling the cancel callback twice stands for the popup closing twice in one run; exactly
        // one ShareAppDialog must result and isShown must end up set.
        saved.onCancelled!!.invoke()
        saved.onCancelled!!.invoke()
        idle()
        assertEquals(1, home.supportFragmentManager.fragments.filterIsInstance<ShareAppDialog>().size)
        assertTrue(ShareAppPrompt.isShown)
    }

    @Test
    fun rateWithFiveStarsOpensTheStorePageAndWithTwoTheEmail() {
        val settings = settings()
        settings.click(R.id.rowRate)
        val five = settings.dialog<RateAppDialogFragment>()
        five.click(R.id.btnStar5)
        // Five stars then Rate must open a view intent for the store page of the app's package,
        // close the dialog and set submitted_rating.
        val store = settings.started { five.click(R.id.btnRate) }!!
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(Uri.parse("market://details?id=ixvelio.app.remove"), store.data)
        assertFalse(five.isAdded)
        assertTrue(prefs().getBoolean("submitted_rating", false))

        settings.click(R.id.rowRate)
        val two = settings.dialog<RateAppDialogFragment>()
        two.click(R.id.btnStar2)
        // Two stars lead instead to a mailto ACTION_SENDTO whose subject is rating_email_subject
        // formatted with the version name 3.1.0.
        val mail = settings.started { two.click(R.id.btnRate) }!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
        assertArrayEquals(arrayOf("support@company.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals(settings.getString(R.string.rating_email_subject, "3.1.0"), mail.getStringExtra(Intent.EXTRA_SUBJECT))
        assertFalse(two.isAdded)
    }

    @Test
    fun rateWithNoStarAsksForOneAndStaysOpen() {
        val settings = settings()
        settings.click(R.id.rowRate)
        val rate = settings.dialog<RateAppDialogFragment>()
        // With no star chosen, Rate starts nothing, shows the no-rating toast, keeps the dialog
        // showing and leaves submitted_rating unset.
        assertNull(settings.started { rate.click(R.id.btnRate) })
        assertEquals(settings.getString(R.string.popup_rating_toast_no_rating), ShadowToast.getTextOfLatestToast())
        assertTrue(rate.requireDialog().isShowing)
        assertFalse(prefs().getBoolean("submitted_rating", false))
    }

    @Test
    fun feedbackSendsTheEmail() {
        val settings = settings()
        // The feedback row goes straight to an ACTION_SENDTO intent with no dialog in between.
        val mail = settings.started { settings.click(R.id.rowFeedback) }!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertArrayEquals(arrayOf("support@feedback.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
    }

    @Test
    fun termsAndFaqOpenTheirUrls() {
        val settings = settings()
        val terms = settings.started { settings.click(R.id.rowTerms) }!!
        assertEquals(Intent.ACTION_VIEW, terms.action)
        // Both URLs are compared with the same string resources the screen reads, not fixed text.
        assertEquals(Uri.parse(settings.getString(R.string.terms_of_service_url)), terms.data)
        val faq = settings.started { settings.click(R.id.rowFaq) }!!
        assertEquals(Intent.ACTION_VIEW, faq.action)
        assertEquals(Uri.parse(settings.getString(R.string.faq_url)), faq.data)
    }

    @Test
    fun thePremiumBannerAndPlanOpenThePremiumScreenForAFreeUser() {
        val settings = settings()
        // The banner and the plan row both open PremiumPlanActivity but with different source
        // extras.
        val banner = settings.started { settings.click(R.id.premiumBanner) }!!
        assertEquals(PremiumPlanActivity::class.java.name, banner.component!!.className)
        assertEquals("setting_premium_banner", banner.getStringExtra("source"))
        val plan = settings.started { settings.click(R.id.rowPremiumPlan) }!!
        assertEquals(PremiumPlanActivity::class.java.name, plan.component!!.className)
        assertEquals("setting_premium_plan", plan.getStringExtra("source"))
    }

    @Test
    fun theSwitchRowFlipsTheSwitch() {
        val settings = settings()
        val switch = settings.findViewById<SwitchMaterial>(R.id.settingSwitch)!!
        // The starting state is not assumed; two row clicks must invert it and then restore it.
        val before = switch.isChecked
        settings.click(R.id.rowSwitch)
        assertEquals(!before, switch.isChecked)
        settings.click(R.id.rowSwitch)
        assertEquals(before, switch.isChecked)
    }

    @Test
    fun thePermissionDialogsButtonOpensTheAppsSettingsAndCancelOnlyCloses() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Called directly with the activity; once the looper runs, a PermissionDialogFragment must
        // be added.
        HomeActivity.onPermissionPermanentlyDenied(home)
        idle()
        val permission = home.dialog<PermissionDialogFragment>()
        // The go-to-settings button must open the application details settings for this package,
        // given as a package URI built with Uri.fromParts, and dismiss the dialog.
        val intent = home.started { permission.click(R.id.vGoSetting) }!!
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", intent.action)
        assertEquals(Uri.fromParts("package", home.packageName, null), intent.data)
        assertFalse(permission.isAdded)

        HomeActivity.onPermissionPermanentlyDenied(home)
        idle()
        val again = home.dialog<PermissionDialogFragment>()
        assertNull(home.started { again.click(R.id.vCancel) })
        assertFalse(again.isAdded)
    }

    @Test
    fun theAiTooltipShowsAtItsAnchorAndATapDismissesIt() {
        val settings = settings()
        // The test then takes the window that AiTooltipHelper.windows lists last, which must be
        // showing.
        AiTooltipHelper.show(settings, settings.findViewById<View>(R.id.rowShare)!!, AiTooltipHelper.KIND_ENHANCE, Gravity.TOP)
        idle()
        val window = AiTooltipHelper.windows.last()
        assertTrue(window.isShowing)
        // A tap on the content must dismiss the window and also remove it from windows, so the
        // list keeps no dismissed tooltip.
        window.contentView.performClick()
        idle()
        assertFalse(window.isShowing)
        assertFalse(AiTooltipHelper.windows.contains(window))
    }

    @Test
    fun theDeveloperScreenClosesFromItsButton() {
        // Built on its own without an intent; its close button must finish it.
        val developer = Robolectric.buildActivity(DeveloperActivity::class.java).setup().get()
        developer.click(R.id.btnClose)
        assertTrue(developer.isFinishing)
    }
}
