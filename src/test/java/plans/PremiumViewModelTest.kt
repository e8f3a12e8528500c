/*
 * Builds PremiumViewModel through its Koin factory and follows one purchase of the second listed
 * plan in the test environment. A collector records every purchase event in order and is cancelled
 * before Koin stops after each test. The purchase must end without success: loading is shown then
 * hidden, no plan state is set and PremiumStatus still reports a free user.
 */
package plans

import android.app.Activity
import android.app.Application
import android.os.Looper
import app.di3.PremiumViewModelFactory
import app.remove.base.PurchaseEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import testing.startAppKoin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import premium.PremiumStatus

@RunWith(RobolectricTestRunner::class)
class PremiumViewModelTest {
    private val application: Application = RuntimeEnvironment.getApplication()
    /**
     * Unconfined runs the collector's body in the emitter's own call, so each event is appended at
     * once with no dispatcher to advance.
     */
    private val collectors = CoroutineScope(Dispatchers.Unconfined + Job())
    private lateinit var viewModel: PremiumViewModel
    private val events = mutableListOf<PurchaseEvent>()

    @Before
    fun start() {
        startAppKoin(application)
        // startAppKoin must run first, since the factory resolves its dependencies from the global
        // context's root scope.
        viewModel = PremiumViewModelFactory.INSTANCE.invoke(
            rootScope(), parametersOf()) as PremiumViewModel
        collectors.launch { viewModel.purchaseEvents.collect { events += it } }
    }

    @After
    fun stop() {
        collectors.cancel()
        stopKoin()
    }

    @Test
    fun aPurchaseEndsCancelledAndTheUserStaysFree() {
        val plans = viewModel.subscriptionPlans.value
        // Weekly is listed first, so plans[1] below is the yearly plan.
        assertEquals(listOf("ixvelio_premium_weekly", "ixvelio_premium_yearly"), plans.map { it.productId })
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        viewModel.purchase(activity, plans[1])
        // Drains the main looper so the work the purchase posted there has finished before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(PurchaseEvent.SHOW_LOADING, PurchaseEvent.HIDE_LOADING), events)
        assertNull(viewModel.planUiState.value)
        assertFalse(PremiumStatus.isPremium())
    }

    /** The scope that the app's view-model definitions get. */
    @OptIn(KoinInternalApi::class)
    private fun rootScope() = GlobalContext.get().scopeRegistry.rootScope
}
