/*
 * Callbacks that set, optionally animate, or hide the wellbeing level display.
 */
package app.diary

interface WellbeingListener {
    fun updateWellbeing(level: WellbeingLevel?, animate: Boolean)
    fun hideWellbeing()
}
