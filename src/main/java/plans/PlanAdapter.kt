package plans

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.BillingPlan
import ixvelio.app.remove.R
import util.formatBillingPeriod

/**
 * The premium screen's plan list: one row per plan with its name and price, the remote config's
 * best plans marked, the selected plan highlighted. A tap selects the plan and tells
 * [onPlanSelected] (with true when the selection changed).
 */
class PlanAdapter(
    val onPlanSelected: (plan: BillingPlan, isSelectChanged: Boolean) -> Unit
) : RecyclerView.Adapter<PlanAdapter.PlanViewHolder>() {

    /** Product ids of the plans the remote config marks as best; null when it names none. */
    var bestProductIds: List<String>? = null

    var plans: List<BillingPlan> = emptyList()

    @JvmField
    var selectedPlan: BillingPlan? = null

    override fun getItemCount(): Int = plans.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanViewHolder =
        PlanViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_premium_plan, parent, false))

    override fun onBindViewHolder(holder: PlanViewHolder, position: Int) {
        val plan = plans[position]
        val resources = holder.itemView.resources
        holder.name.text = plan.name
        holder.price.text = if (plan.billingPeriod.isEmpty()) plan.price
        else "${plan.price}/${formatBillingPeriod(resources, plan.billingPeriod)}"
        // With bestProductIds null, no row shows the badge.
        holder.best.visibility = if (bestProductIds?.contains(plan.productId) == true) View.VISIBLE else View.GONE
        // Matching uses equals, so a plan equal to selectedPlan is highlighted even as another
        // instance.
        holder.itemView.isSelected = plan == selectedPlan
        holder.itemView.setOnClickListener {
            val changed = plan != selectedPlan
            selectedPlan = plan
            // Rebinds every row so the previously selected one loses its highlight.
            notifyDataSetChanged()
            // Called after selectedPlan is updated; tapping the selected row again passes false.
            onPlanSelected(plan, changed)
        }
    }

    class PlanViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * !! makes a layout without this id fail when the holder is created, not at bind.
         */
        val name: TextView = view.findViewById<TextView>(R.id.tvPlanName)!!
        val price: TextView = view.findViewById<TextView>(R.id.tvPlanPrice)!!
        val best: TextView = view.findViewById<TextView>(R.id.tvPlanBest)!!
    }
}
