/*
 * Shows a premium subscription screen: a two-image backdrop carousel, a list of plans from
 * PremiumViewModel, and a subscribe button that buys the selected plan. onCreate wires everything
 * in one pass. While the activity is started, three coroutines collect the plan list, collect
 * purchase events, and advance the carousel; all three stop while it is stopped. Picking a plan
 * rewrites the guideline text and button label, and plan-state LiveData decides which view groups
 * are visible.
 */
package ixvelio.app.remove.screen.premium

import account.SubscriptionStatus
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.dialog.ActivityClickListener
import app.home.handlers.ActionClickListener
import app.remove.base.ActivityHelper
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import config.AppConfigManager as AppConfig
import databinding.ActivityPremiumPurchaseBinding
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import plans.PlanAdapter
import plans.PremiumViewModel
import ixvelio.app.remove.R
import util.formatBillingPeriod
import util.formatBillingPeriodWithCycles

class PremiumPlanActivity : ActivityHelper() {

    /**
     * Created lazily by the Koin delegate and scoped to this activity; provideViewModel and
     * getViewModel both return this same instance.
     */
    private val premiumViewModel by viewModel<PremiumViewModel>()

    private lateinit var binding: ActivityPremiumPurchaseBinding
    /**
     * Assigned in onCreate, so handlePurchaseFail and launchPurchaseScreen must not run before
     * onCreate has passed that point.
     */
    lateinit var adapter: PlanAdapter

    companion object {
        const val DEFAULT_POSITION = 0
        /**
         * The source extra may be null; onCreate turns a missing value into an empty string before
         * logging it.
         */
        @JvmStatic fun createIntent(context: Context, source: String?): Intent {
            return Intent(context, PremiumPlanActivity::class.java)
                .apply { putExtra("source", source) }
        }
    }

    fun provideViewModel(): PremiumViewModel = premiumViewModel
    override fun getViewModel(): PremiumViewModel = premiumViewModel

    /**
     * The close button also routes here, so both system back and the close icon log the back
     * event.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        Firebase.analytics.logEvent("PREMIUM_PLAN_CLICK_BACK", Bundle())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val source = intent.getStringExtra("source").orEmpty()
        val launchBundle = Bundle().apply { putAll(bundleOf("source" to source)) }
        Firebase.analytics.logEvent("PREMIUM_PLAN_LAUNCH", launchBundle)

        binding = ActivityPremiumPurchaseBinding.inflate(layoutInflater)
        // Lays content out behind a transparent status bar so the backdrop fills the top of the
        // screen.
        window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            statusBarColor = Color.TRANSPARENT
        }

        binding.backdropPager.apply {
            // Inside apply this resolves to the ViewPager2's own adapter property, not the
            // activity's PlanAdapter field.
            adapter = BackdropAdapter()
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Resets every dot, then marks the one at the selected page. The indicator
                    // layout must hold one child per backdrop page, in page order, or getChildAt
                    // returns null.
                    binding.backdropSliderIndicator.children.forEach { v ->
                        v.setBackgroundResource(R.drawable.inactive_dot)
                    }
                    binding.backdropSliderIndicator.getChildAt(position)
                        .setBackgroundResource(R.drawable.active_dot)
                }
            })
        }

        binding.btnSubscribe.setOnClickListener { launchPurchaseScreen() }

        setContentView(binding.root)

        binding.ibClose.setOnClickListener {
            onBackPressed()
        }
        // The listener runs for each plan selection. The select-product event is logged only when
        // the second argument is true, so a call with false updates the text without logging.
        adapter = PlanAdapter { sub, isSelectChanged ->
            if (isSelectChanged) {
                val bundle = Bundle().apply { putAll(bundleOf("product_id" to sub.productId)) }
                Firebase.analytics.logEvent("PREMIUM_PLAN_SELECT_PRODUCT", bundle)
            }
            if (sub.hasFreeTrial()) {
                // A non-numeric freeTrialDays falls back to 3 days, e.g. "7" gives 7 but "" gives
                // 3. The plan name's first letter is lowercased, so "Yearly" becomes "yearly"
                // after the price.
                val totalTrialDays = sub.freeTrialDays.toIntOrNull() ?: 3
                binding.tvPurchaseGuideline.text = getString(
                    R.string.premium_plan_subscription_selected_trial_policy,
                    totalTrialDays,
                    "${sub.price} ${sub.name.replaceFirstChar { it.lowercase(Locale.getDefault()) }}"
                )
                binding.btnSubscribe.text = getString(R.string.premium_plan_subscribe_button_with_trial)
            } else {
                binding.btnSubscribe.setText(R.string.premium_plan_subscribe_button)
                if (sub.isDiscounted) {
                    val fullPrice = sub.price
                    val billingUnit = formatBillingPeriod(resources, sub.billingPeriod)
                    // With more than one intro cycle, e.g. 3, the period text includes the cycle
                    // count and the pay-as-you-go prompt is used; with 1 or fewer, a plain period
                    // and the pay-upfront prompt.
                    val price = if (sub.introPriceCycles > 1) {
                        formatBillingPeriodWithCycles(resources, sub.subscriptionPeriod, sub.introPriceCycles)
                    } else {
                        formatBillingPeriod(resources, sub.subscriptionPeriod)
                    }
                    val promptRes = if (sub.introPriceCycles > 1) {
                        R.string.premium_plan_prompt_pay_as_you_go
                    } else {
                        R.string.premium_plan_prompt_pay_upfront
                    }
                    // Format arguments are the recurring price, the period text held in price, and
                    // the full price over its billing unit, e.g. "$9.99/month".
                    binding.tvPurchaseGuideline.text = getString(
                        promptRes,
                        sub.recurringPrice, price, "$fullPrice/$billingUnit"
                    )
                } else {
                    binding.tvPurchaseGuideline.text = getString(R.string.premium_plan_prompt_cancel_anytime)
                }
            }
        }

        binding.tvTermAndPolicy.setOnClickListener(ActivityClickListener(this, 3))
        binding.tvRestore.setOnClickListener(ActionClickListener(this, 1))

        binding.rvSubscription.apply {
            adapter = this@PremiumPlanActivity.adapter
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }

        lifecycleScope.launch {
            // Collectors are cancelled when the activity drops below STARTED and relaunched when
            // it starts again, so the carousel also pauses while hidden.
            repeatOnLifecycle(Lifecycle.State.STARTED) {

                launch {
                    // Best product ids come from remote plan config; a null productId becomes an
                    // empty string, and a null config leaves the list null, so no plan is
                    // preselected.
                    provideViewModel().subscriptionPlans.collect { planList ->
                        adapter.bestProductIds = AppConfig.premiumPlans()
                            ?.filter { it.isBest == true }
                            ?.map { it.productId.orEmpty() }
                        adapter.plans = planList
                        // Preselects the first plan whose id is marked best; if none matches,
                        // selectedPlan is null and the subscribe button does nothing.
                        adapter.selectedPlan = planList.firstOrNull {
                            adapter.bestProductIds?.contains(it.productId) == true
                        }
                        adapter.notifyDataSetChanged()
                        adapter.selectedPlan?.let { adapter.onPlanSelected(it, false) }
                        adapter.notifyDataSetChanged()

                        // Waits 200 ms so the rebound list has laid out before scrolling to the
                        // top.
                        binding.scrollView.postDelayed({
                            binding.scrollView.fullScroll(View.FOCUS_UP)
                        }, 200)
                    }
                }

                launch {
                    provideViewModel().purchaseEvents.collect { event ->
                        // branches follow the declaration order of the purchase event enum
                        when (event.ordinal) {
                            // Ordinals 0 and 2 both show progress, with an empty title and a
                            // processing title; any ordinal above 4 is ignored.
                            0 -> showProgressDialogWithTitle("")

                            1 -> dismissActiveDialog()

                            2 -> {
                                showProgressDialogWithTitle(getString(R.string.label_purchase_processing))
                            }

                            3 -> handlePurchaseFail()

                            4 -> onPurchaseSuccess()
                        }
                    }
                }

                launch {
                    while (true) {
                        delay(3000)
                        // With the two backdrop images, page 0 moves to 1 and page 1 wraps to 0; a
                        // missing adapter is treated as two pages. Only page 0 or 1 is ever
                        // chosen.
                        val count = binding.backdropPager.adapter?.itemCount ?: 2
                        val next = if (binding.backdropPager.currentItem == count - 1) 0 else 1
                        binding.backdropPager.currentItem = next
                    }
                }
            }
        }

        // Observers are registered before the first value is set below, so the initial state is
        // applied at once.
        provideViewModel().planUiState.observe(this, planStateObserver())
        provideViewModel().redirectBack.observe(this, redirectBackScreenObserver())
        // An active trial gives state 2, which keeps the plan group visible but hides the
        // subscribe button; any other case gives state 1 with the button shown.
        provideViewModel().planUiState.setValue(
            if (SubscriptionStatus.isTrialActive()) PremiumViewModel.PlanUiState(
                subState = 2,
                currentSub = SubscriptionStatus.currentSubscription()
            )
            else PremiumViewModel.PlanUiState(
                subState = 1,
                currentSub = SubscriptionStatus.currentSubscription()
            )
        )
    }

    private fun handlePurchaseFail() {
        // The failure event carries the selected product id and is skipped when no plan is
        // selected; the dialog appears either way.
        adapter.selectedPlan?.let {
            val bundle = Bundle().apply { putAll(bundleOf("product_id" to it.productId)) }
            Firebase.analytics.logEvent("POPUP_PURCHASED_FAILED", bundle)
        }
        showConfirmDialog2(
            title = getString(R.string.popup_purchase_failed_title),
            content = getString(R.string.popup_purchase_failed_body),
            onConfirm = {}
        )
    }

    private fun launchPurchaseScreen() {
        // No plan selected means no purchase starts.
        adapter.selectedPlan?.let { provideViewModel().purchase(this, it) }
    }

    /** The purchase went through: the screen shows the purchased state, and its caller gets RESULT_OK. */
    private fun onPurchaseSuccess() = setResult(RESULT_OK)

    /**
     * Only an explicit true finishes the activity; false and null are ignored.
     */
    private fun redirectBackScreenObserver() = Observer<Boolean?> { data ->
        if (data == true) finish()
    }

    private fun planStateObserver() = Observer<PremiumViewModel.PlanUiState> { planUiState ->
        val isPurchased = planUiState.subState == 3
        binding.groupPlan.visibility = if (isPurchased) View.GONE else View.VISIBLE
        binding.groupPurchased.visibility = if (isPurchased) View.VISIBLE else View.GONE
        binding.btnSubscribe.visibility = if (planUiState.subState == 1) View.VISIBLE else View.GONE
    }

    class BackdropAdapter : RecyclerView.Adapter<BackdropAdapter.BackdropViewHolder>() {

        /**
         * Two fixed images, so the carousel always has two pages.
         */
        private val backdropImages = listOf(
            R.drawable.bg_premium_image_1,
            R.drawable.bg_premium_image_2
        )

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BackdropViewHolder {
            return BackdropViewHolder(
                LayoutInflater
                    .from(parent.context)
                    .inflate(
                        R.layout.view_premium_backdrop,
                        parent,
                        false
                    )
            )
        }

        override fun onBindViewHolder(holder: BackdropViewHolder, position: Int) {
            (holder.image as ImageView).setImageResource(backdropImages[position])
        }

        override fun getItemCount(): Int {
            return backdropImages.size
        }

        class BackdropViewHolder(val image: View) : RecyclerView.ViewHolder(image)
    }
}
