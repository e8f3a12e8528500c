package plans

import android.app.Activity
import android.app.Application
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.model.BillingPlan
import app.remove.base.BaseViewModel
import app.remove.base.PurchaseEvent
import app.remove.network.ApiService
import billing.FlowParams
import com.android.billingclient.api.BillingClient
import ixvelio.app.remove.R
import config.JsonConfig
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import repository.BitmapHandler
import repository.SubscriptionRepository

/**
 * The premium screen's view model: the plans that Play Billing offers, the screen's plan state,
 * purchases through Play Billing and their restore. The user becomes premium only through a
 * purchase that Play Billing reports (BaseViewModel's subscription check).
 */
class PremiumViewModel(
    bitmapHandler: BitmapHandler,
    subscriptionRepository: SubscriptionRepository,
    application: Application,
    private val jsonConfig: JsonConfig,
    call: ApiService
) : BaseViewModel(bitmapHandler, subscriptionRepository, application, call) {

    /**
     * What the screen shows: [subState] 1 no subscription (plans and the subscribe button), 2 a
     * trial, 3 purchased; [currentSub] the current subscription's name, if any.
     */
    data class PlanUiState(val subState: Int, val currentSub: String?)

    private val plans = MutableStateFlow<List<BillingPlan>>(emptyList())

    /** The plans to choose from, in the remote config's order; empty until Play Billing answers. */
    val subscriptionPlans: StateFlow<List<BillingPlan>> = plans.asStateFlow()

    /**
     * UNLIMITED means trySend never fails for lack of room, and events wait until the screen
     * collects. receiveAsFlow hands each event to one collector only.
     */
    private val events = Channel<PurchaseEvent>(Channel.UNLIMITED)

    /** The steps of a purchase or restore, for the screen's popups. */
    val purchaseEvents: Flow<PurchaseEvent> = events.receiveAsFlow()

    val planUiState = MutableLiveData<PlanUiState>()

    /** True when the screen should close: a restore found the user's subscription. */
    val redirectBack = MutableLiveData<Boolean?>()

    init {
        viewModelScope.launch {
            // The list is set once from the repository; nothing here asks again.
            plans.value = subscriptionRepository.getSubscriptionPlans()
        }
        viewModelScope.launch {
            // Collects for the view model's whole life.
            subscriptionRepository.purchaseUpdates.collect { update ->
                val code = update.result.responseCode
                when {
                    // OK with no purchases falls to the else branch and reports FAILED.
                    code == BillingClient.BillingResponseCode.OK && update.purchases.isNotEmpty() -> {
                        events.trySend(PurchaseEvent.PROCESSING)
                        // Order: PROCESSING, the status check, HIDE_LOADING, state 3, then
                        // SUCCESS; the screen's popups follow that order.
                        checkSubscriptionStatus()
                        events.trySend(PurchaseEvent.HIDE_LOADING)
                        // currentSub is the first entry of the first purchase's a(), null when
                        // that is empty.
                        planUiState.value = PlanUiState(3, update.purchases.first().a().firstOrNull())
                        events.trySend(PurchaseEvent.SUCCESS)
                    }
                    // A user cancel hides the loading without FAILED, so no error popup.
                    code == BillingClient.BillingResponseCode.USER_CANCELED ->
                        events.trySend(PurchaseEvent.HIDE_LOADING)
                    else -> {
                        events.trySend(PurchaseEvent.HIDE_LOADING)
                        events.trySend(PurchaseEvent.FAILED)
                    }
                }
            }
        }
    }

    /** Starts Play Billing's purchase flow for [plan]; its end comes through [purchaseEvents]. */
    fun purchase(activity: Activity, plan: BillingPlan) {
        viewModelScope.launch {
            events.trySend(PurchaseEvent.SHOW_LOADING)
            // The subscription offer's token is preferred; the product's one-time offer token is
            // the fallback.
            val offerToken = plan.offer?.offerToken ?: plan.product?.oneTimeOffer?.offerToken
            // && short-circuits: with no connection, product or token, launchBillingFlow is never
            // called and FAILED follows. A started flow leaves the loading shown until
            // purchaseUpdates answers.
            val started = subscriptionRepository.connect() && plan.product != null && offerToken != null &&
                subscriptionRepository.client.launchBillingFlow(activity, flowParams(plan, offerToken)).responseCode ==
                BillingClient.BillingResponseCode.OK
            if (!started) {
                events.trySend(PurchaseEvent.HIDE_LOADING)
                events.trySend(PurchaseEvent.FAILED)
            }
        }
    }

    /**
     * Looks for the user's subscriptions at Play Billing; when there is one it is taken up (as at
     * start: acknowledged, premium) and the screen closes; with none a toast says so. True when one was found.
     */
    suspend fun restorePurchases(): Boolean {
        events.trySend(PurchaseEvent.SHOW_LOADING)
        // A null answer counts as no purchases.
        val purchased = subscriptionRepository.getPurchases(BillingClient.ProductType.SUBS).orEmpty()
        events.trySend(PurchaseEvent.HIDE_LOADING)
        if (purchased.isEmpty()) {
            // The Toast and LiveData value writes need the main thread; viewModelScope runs there.
            Toast.makeText(context, R.string.premium_plan_restore_none, Toast.LENGTH_SHORT).show()
            return false
        }
        checkSubscriptionStatus()
        // currentSub comes from the first pair's second, null when it is absent.
        planUiState.value = PlanUiState(3, purchased.first().second?.name)
        redirectBack.value = true
        return true
    }

    private fun flowParams(plan: BillingPlan, offerToken: String): FlowParams =
        FlowParams.Builder().apply {
            // One product per billing flow.
            productParamsList = arrayListOf(FlowParams.ProductParams(FlowParams.ProductParams.Builder().apply {
                product = plan.product
                this.offerToken = offerToken
            }))
        }.build()
}
