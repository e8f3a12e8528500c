package util

import android.content.res.Resources
import ixvelio.app.remove.R

// Play Billing's ISO 8601 billing periods ("P1W", "P3M", "P1Y" ...) as words for the premium
// screen's texts.

/** [period] as words: "week", "3 months", "year"; a period that can't be read as it is given. */
fun formatBillingPeriod(resources: Resources, period: String): String {
    val (count, unit) = parseBillingPeriod(period) ?: return period
    // For one unit, the leading count and space are cut from the quantity string: "1 week" gives
    // "week".
    return if (count == 1) resources.getQuantityString(unit, 1, 1).substringAfter(' ')
    else resources.getQuantityString(unit, count, count)
}

/** [cycles] times [period] as words: "3 months" for "P1M" and 3; "6 months" for "P2M" and 3. */
fun formatBillingPeriodWithCycles(resources: Resources, period: String, cycles: Int): String {
    val (count, unit) = parseBillingPeriod(period) ?: return period
    // Count times cycles must fit an Int; "P2M" with 3 cycles gives 6.
    val total = count * cycles
    return resources.getQuantityString(unit, total, total)
}

/** The count and the plurals resource of the unit of an ISO 8601 period; null if it has none. */
private fun parseBillingPeriod(period: String): Pair<Int, Int>? {
    // Trimmed and upper-cased first, so " p1w " matches; combined periods like "P1Y2M" or "PT1H"
    // don't, and come back as given.
    val match = Regex("""P(\d+)([DWMY])""").matchEntire(period.trim().uppercase()) ?: return null
    val count = match.groupValues[1].toInt()
    // Only D, W, M or Y can match, so else means Y.
    val unit = when (match.groupValues[2]) {
        "D" -> R.plurals.billing_period_days
        "W" -> R.plurals.billing_period_weeks
        "M" -> R.plurals.billing_period_months
        else -> R.plurals.billing_period_years
    }
    return count to unit
}
