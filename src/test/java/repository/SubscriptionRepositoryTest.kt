package repository

import android.app.Activity
import android.app.Application
import android.os.Looper
import app.media.CoroutineBuilders
import app.model.BillingPlan
import billing.FlowParams
import billing.PremiumCheckTask
import com.android.billingclient.api.Purchase
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import ixvelio.app.remove.R
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import premium.PremiumStatus
import q3
import settings.SettingsRepository

@RunWith(RobolectricTestRunner::class)
class SubscriptionRepositoryTest {
    private val application: Application = RuntimeEnvironment.getApplication()
    private lateinit var repository: SubscriptionRepository

    @Before
    fun start() {
        // As the application does at start.
        FirebaseApp.initializeApp(application)
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults)
        RepositoryTestModule.startKoin(application)
        repository = KoinJavaComponent.get(SubscriptionRepository::class.java)
    }

    @After
    fun stop() {
        FirebaseRemoteConfig.getInstance().setRemoteValue("premium_plans", null)
        RepositoryTestModule.stopKoin()
    }

    /** BaseViewModel.checkSubscriptionStatus: acknowledge what is not yet, then the premium flag. */
    private suspend fun checkSubscriptionStatus(): List<Pair<Purchase, BillingPlan?>> {
        val purchased = repository.getPurchases("subs").orEmpty()
        purchased.map { it.first }.filter { !it.c() }.forEach {
            assertEquals(0, repository.acknowledgePurchase(q3.a().apply { a = it.b() }).responseCode)
        }
        PremiumStatus.setPremiumActive(purchased.isNotEmpty())
        return purchased
    }

    private fun premiumCheck(): Boolean = CoroutineBuilders.runBlocking<Boolean>(null, PremiumCheckTask(null), 1, null)

    @Test
    fun ownsNoPurchaseSoTheUserIsNotPremium() = runBlocking<Unit> {
        assertEquals(emptyList<Any>(), repository.getPurchases("subs"))
        assertEquals(emptyList<Any>(), repository.getPurchases("inapp"))

        assertTrue(checkSubscriptionStatus().isEmpty())
        assertFalse(PremiumStatus.isPremium())
        assertFalse(premiumCheck())
        assertEquals(8, repository.acknowledgePurchase(q3.a().apply { a = "unknown" }).responseCode)
    }

    @Test
    fun aPurchaseGivenByTheTestsOwnCallMakesTheUserPremium() = runBlocking<Unit> {
        assertFalse(PremiumStatus.isPremium())
        repository.client.recordPurchase(
            "subs",
            Purchase(
                """{"orderId":"GPA.1","packageName":"ixvelio.app.remove","productId":"ixvelio_premium_yearly",""" +
                    """"purchaseTime":1700000000000,"purchaseState":0,"purchaseToken":"token-1","acknowledged":false}""",
                "signature"
            )
        )

        val purchased = checkSubscriptionStatus()

        assertEquals(listOf("ixvelio_premium_yearly"), purchased.single().first.a())
        assertEquals("P1Y", purchased.single().second!!.subscriptionPeriod)
        assertTrue(repository.getPurchases("subs")!!.single().first.c())
        assertTrue(PremiumStatus.isPremium())
        assertTrue(premiumCheck())
        assertTrue(KoinJavaComponent.get<SettingsRepository>(SettingsRepository::class.java).isPremium())
    }

    @Test
    fun offersThePlansThatTheRemoteConfigLists() = runBlocking<Unit> {
        val plans = repository.getSubscriptionPlans()

        assertEquals(listOf("ixvelio_premium_weekly", "ixvelio_premium_yearly"), plans.map { it.productId })
        assertEquals("P1W", plans[0].billingPeriod)
        assertEquals("$2.99", plans[0].price)
        assertFalse(plans[1].hasFreeTrial())

        FirebaseRemoteConfig.getInstance().setRemoteValue("premium_plans", """[{"product_id":"ixvelio_premium_monthly"}]""")

        assertEquals(listOf("P1M"), repository.getSubscriptionPlans().map { it.billingPeriod })
        assertEquals(emptyList<Any>(), repository.getProductDetails(listOf("ixvelio_premium_weekly")))
    }

    @Test
    fun aPurchaseFlowEndsCancelledWithoutAPurchase() = runBlocking<Unit> {
        val plan = repository.getSubscriptionPlans().first()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        fun flow(offerToken: String) = FlowParams.Builder().apply {
            productParamsList = arrayListOf(FlowParams.ProductParams(FlowParams.ProductParams.Builder().apply {
                product = plan.product
                this.offerToken = offerToken
            }))
        }.build()
        val update = async(start = CoroutineStart.UNDISPATCHED) { repository.purchaseUpdates.first() }

        assertEquals(5, repository.client.launchBillingFlow(activity, flow("no-such-offer")).responseCode)
        assertEquals(0, repository.client.launchBillingFlow(activity, flow(plan.offer!!.offerToken)).responseCode)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, update.await().result.responseCode)
        assertTrue(update.await().purchases.isEmpty())
        assertEquals(emptyList<Any>(), repository.getPurchases("subs"))
        assertFalse(PremiumStatus.isPremium())
    }
}
