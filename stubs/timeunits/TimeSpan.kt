// Stand-in for kotlin.time.Duration under the name the code uses: parse (ISO 8601 or Kotlin's own
// form, as Duration.parse) gives the raw value, here whole milliseconds; toDays is inWholeDays.
package timeunits

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

class TimeSpan private constructor() {
    companion object {
        /**
         * Returns whole milliseconds, not Duration's encoded raw value; toDays here reads them
         * back.
         */
        fun parse(value: String): Long = Duration.parse(value).inWholeMilliseconds

        @JvmStatic
        fun toDays(rawValue: Long): Long = rawValue.milliseconds.inWholeDays
    }
}
