package repository

import android.content.Context
import app.model.BillingPlan
import billing.ProductInfo
import billing.PurchaseResult
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import config.AppConfigManager
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import q3

/**
 * The app's side of Play Billing: the subscription plans that the remote config lists, as
 * [BillingPlan]s, the purchases the user owns, and their acknowledgement. Purchase flows are
 * launched on [client]; what they end with comes through [purchaseUpdates].
 */
class SubscriptionRepository(context: Context) {

    /** The result of a purchase flow and the purchases it made (none when it failed or was cancelled). */
    data class PurchaseUpdate(val result: PurchaseResult, val purchases: List<Purchase>)

    /**
     * With no collector the update is dropped, since nothing is replayed. tryEmit never suspends
     * the billing callback. Once 16 updates wait on a slow collector, further ones are lost.
     */
    private val updates = MutableSharedFlow<PurchaseUpdate>(extraBufferCapacity = 16)

    val purchaseUpdates: SharedFlow<PurchaseUpdate> = updates.asSharedFlow()

    /**
     * A null purchase list arrives as an empty one.
     */
    @JvmField
    val client: BillingClient = BillingClient(context.applicationContext) { result, purchases ->
        updates.tryEmit(PurchaseUpdate(result, purchases.orEmpty()))
    }

    /** Connects to the billing service unless connected already; true when ready. */
    suspend fun connect(): Boolean {
        if (client.isReady) return true
        return suspendCancellableCoroutine { continuation ->
            client.startConnection(object : BillingClient.BillingClientStateListener {
                override fun onBillingSetupFinished(result: PurchaseResult) {
                    // Setup and a later disconnect can both call back. Resuming twice throws, so
                    // only the first callback resumes.
                    if (continuation.isActive) {
                        continuation.resume(result.responseCode == BillingClient.BillingResponseCode.OK)
                    }
                }

                override fun onBillingServiceDisconnected() {
                    if (continuation.isActive) continuation.resume(false)
                }
            })
        }
    }

    /**
     * The purchases of [productType] ("subs" or "inapp") that the user owns, each with the plan
     * of its product when the product is known; null when the billing service can't be reached or
     * answers with an error.
     */
    suspend fun getPurchases(productType: String): List<Pair<Purchase, BillingPlan?>>? {
        if (!connect()) return null
        // An error answer becomes null, so a caller can tell "unreachable" from "owns nothing".
        val purchases = suspendCancellableCoroutine<List<Purchase>?> { continuation ->
            client.queryPurchasesAsync(productType) { result, list ->
                continuation.resume(if (result.responseCode == BillingClient.BillingResponseCode.OK) list else null)
            }
        } ?: return null
        if (purchases.isEmpty()) return emptyList()
        // The same id can appear in several purchases, so each is asked about once.
        val productIds = purchases.flatMap { it.a() }.distinct()
        val plans = getProductDetails(productIds, productType).associateBy { it.productId }
        return purchases.map { purchase ->
            purchase to purchase.a().firstNotNullOfOrNull { plans[it] }?.let { BillingPlan(it, null, 2) }
        }
    }

    /** Acknowledges the purchase whose token the params carry. */
    suspend fun acknowledgePurchase(params: q3): PurchaseResult {
        // A failed connection comes back as a result rather than an exception.
        if (!connect()) {
            return PurchaseResult(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected.")
        }
        return suspendCancellableCoroutine { continuation ->
            client.acknowledgePurchase(params.a) { result -> continuation.resume(result) }
        }
    }

    /** The details of those of [productIds] that the billing service knows; none when unreachable. */
    suspend fun getProductDetails(
        productIds: List<String>,
        productType: String = BillingClient.ProductType.SUBS
    ): List<ProductInfo> {
        // An empty list never reaches the billing service.
        if (productIds.isEmpty() || !connect()) return emptyList()
        return suspendCancellableCoroutine { continuation ->
            client.queryProductDetailsAsync(productType, productIds) { result, details ->
                continuation.resume(if (result.responseCode == BillingClient.BillingResponseCode.OK) details else emptyList())
            }
        }
    }

    /** The premium plans of the remote config, in its order, that the billing service offers. */
    suspend fun getSubscriptionPlans(): List<BillingPlan> {
        // A missing config gives no plans; null and empty ids are dropped.
        val productIds = AppConfigManager.premiumPlans().orEmpty().mapNotNull { it.productId }.filter { it.isNotEmpty() }
        val details = getProductDetails(productIds).associateBy { it.productId }
        // Keeps the config's order and drops ids the service doesn't know. An id listed twice
        // gives two plans.
        return productIds.mapNotNull { details[it] }.map { BillingPlan(it, null, 2) }
    }
}
