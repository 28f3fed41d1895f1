package widgets

import java.text.DecimalFormat

/**
 * Durations in whole seconds as the player shows them: minutes unpadded, seconds two digits, so
 * 65 gives "1:05" and 0 gives "0:00".
 */
object TimeFormatter {

    fun format(seconds: Int): String = "${seconds / 60}:${DecimalFormat("00").format(seconds % 60)}"
}

/** These seconds as [TimeFormatter] shows them. */
fun Int.format(): String = TimeFormatter.format(this)
