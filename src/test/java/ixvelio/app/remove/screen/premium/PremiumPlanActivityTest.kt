/*
 * Exercises PremiumPlanActivity opened through createIntent with a source, covering the plan rows
 * and their texts, purchase outcomes, restore, and the terms and close buttons. Plans, billing and
 * the backend come from the test base and remote config; one test overrides premium_plans, which
 * is cleared after every test. Rows load asynchronously, so tests wait on the list's children or
 * on selectedPlan before tapping. Restore ties billing, the backend and PremiumStatus together: a
 * recorded purchase has to reach the server as a transaction and turn premium on, which a new
 * HomeActivity then shows.
 */
package ixvelio.app.remove.screen.premium

import android.content.Intent
import android.os.Build
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ConfirmDialogFragment
import app.dialog.LoadingDialogFragment
import com.android.billingclient.api.Purchase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import premium.PremiumStatus
import repository.SubscriptionRepository
import testing.awaitUntil
import testing.AppWithBackendTest

/** The premium screen opened as the app opens it, with Play Billing's stand-in and the backend stand-in. */
class PremiumPlanActivityTest : AppWithBackendTest() {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // Removes the plan override so later tests see the default plans.
        FirebaseRemoteConfig.getInstance().setRemoteValue("premium_plans", null)
    }

    private fun open(): PremiumPlanActivity {
        val activity = Robolectric.buildActivity(
            PremiumPlanActivity::class.java, PremiumPlanActivity.createIntent(app, "home_pro_icon")
        ).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Fails at once, with !!, if the id is not in the layout.
     */
    private fun PremiumPlanActivity.view(id: Int): View = findViewById(id)!!

    private fun PremiumPlanActivity.text(id: Int) = (view(id) as TextView).text.toString()

    /**
     * Every fragment of the screen; callers filter it by type.
     */
    private fun PremiumPlanActivity.dialogs() = supportFragmentManager.fragments

    @Test
    fun showsThePlansWithTheBestSelectedAndItsTrialOrIntroText() {
        val activity = open()
        val rows = activity.view(R.id.rvSubscription) as RecyclerView
        // Two rows are expected once the plans have loaded.
        awaitUntil { rows.childCount == 2 }

        // Rows come in child order: weekly first, yearly second.
        val (weekly, yearly) = (0..1).map { rows.getChildAt(it) }
        assertEquals("Yearly", yearly.findViewById<TextView>(R.id.tvPlanName)!!.text)
        assertEquals("$39.99/year", yearly.findViewById<TextView>(R.id.tvPlanPrice)!!.text)
        // Yearly starts selected and carries the best label.
        assertTrue(yearly.isSelected && yearly.findViewById<View>(R.id.tvPlanBest)!!.isShown)
        assertFalse(weekly.isSelected || weekly.findViewById<View>(R.id.tvPlanBest)!!.isShown)
        // The guideline follows the selected plan's free trial, here 3 days.
        assertEquals("Free for 3 days, then $39.99 yearly. Cancel anytime.", activity.text(R.id.tvPurchaseGuideline))
        assertEquals("Start free trial", activity.text(R.id.btnSubscribe))

        // Choosing weekly swaps the text to its intro price and the button from the trial wording
        // to Subscribe.
        weekly.performClick()

        assertEquals(
            "Pay $0.99 each period for the first 3 weeks, then $2.99/week. Cancel anytime.",
            activity.text(R.id.tvPurchaseGuideline)
        )
        assertEquals("Subscribe", activity.text(R.id.btnSubscribe))
    }

    @Test
    fun subscribeEndsCancelledOrInTheFailedDialogAndTheUserStaysFree() {
        val activity = open()
        // Subscribe is tapped only once a plan is selected.
        awaitUntil { activity.adapter.selectedPlan != null }

        // Play's purchase sheet is closed: the progress goes, nothing else shows.
        activity.view(R.id.btnSubscribe).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A finished loading dialog may still be listed, so only an added one counts.
        assertTrue(activity.dialogs().none { it is LoadingDialogFragment && it.isAdded })
        assertTrue(activity.dialogs().none { it is ConfirmDialogFragment })

        // The plan is no longer on sale: the flow can't start and the failed dialog shows.
        FirebaseRemoteConfig.getInstance().setRemoteValue("premium_plans", """[{"product_id":"ixvelio_premium_weekly"}]""")
        activity.view(R.id.btnSubscribe).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val failed = activity.dialogs().filterIsInstance<ConfirmDialogFragment>().single()
        assertEquals("Purchase failed", failed.titleText)
        // Neither outcome makes the user premium.
        assertFalse(PremiumStatus.isPremium())
    }

    @Test
    fun restoreSaysWhenThereIsNoneAndTakesUpThePurchaseBillingHas() {
        // A known ANDROID_ID so the transaction's deviceID can be checked.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        val activity = open()
        val analytics = FirebaseAnalytics.getInstance(app)
        // The screen's start check has found no purchase.
        awaitUntil { analytics.getUserProperty("is_premium") == "false" }

        activity.view(R.id.tvRestore).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("No purchase to restore.", ShadowToast.getTextOfLatestToast())
        // An empty restore shows the toast and leaves the screen open.
        assertFalse(activity.isFinishing)

        // Records the yearly purchase on the billing client for the second restore.
        KoinJavaComponent.get<SubscriptionRepository>(SubscriptionRepository::class.java).client.recordPurchase(
            "subs",
            Purchase(
                """{"orderId":"GPA.1","packageName":"ixvelio.app.remove","productId":"ixvelio_premium_yearly",""" +
                    """"purchaseTime":${System.currentTimeMillis()},"purchaseState":0,"purchaseToken":"token-1","acknowledged":false}""",
                "signature"
            )
        )
        activity.view(R.id.tvRestore).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // A successful restore shows the purchased group, hides the plans and closes the screen.
        assertTrue(activity.view(R.id.groupPurchased).visibility == View.VISIBLE)
        assertEquals(View.GONE, activity.view(R.id.groupPlan).visibility)
        assertTrue(activity.isFinishing)
        // The server call and premium status land later, so both are polled.
        awaitUntil { server.transactions().isNotEmpty() && PremiumStatus.isPremium() }
        val sent = server.transactions().single()
        // The transaction carries the device id, OS, product id and device model.
        assertEquals("device-1", sent["deviceID"])
        assertEquals("android", sent["os"])
        assertEquals("ixvelio_premium_yearly", sent["sub_id"])
        assertEquals(Build.MODEL, sent["phone_name"])

        // A new HomeActivity shows the badge, proving the premium state outlives this screen.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        awaitUntil { home.findViewById<View>(R.id.ivProBadge)!!.isShown }
    }

    @Test
    fun termsOpensTheTermsUrlWithoutAPurchaseAndCloseGoesBack() {
        val activity = open()
        awaitUntil { activity.adapter.selectedPlan != null }

        activity.view(R.id.tvTermAndPolicy).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://example.com/terms-and-policy", started.dataString)
        // Opening the terms starts no dialog or purchase step.
        assertTrue(activity.dialogs().isEmpty())

        activity.view(R.id.ibClose).performClick()
        assertTrue(activity.isFinishing)
        // Close logs the back event last and starts nothing.
        assertEquals("PREMIUM_PLAN_CLICK_BACK", FirebaseAnalytics.getInstance(app).loggedEvents.last())
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
