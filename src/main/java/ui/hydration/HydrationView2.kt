/*
 * Actions a hydration view supports: increase, decrease and reset.
 */
package ui.hydration

interface HydrationView2 {
    fun onIncrease()
    fun onDecrease()
    fun onReset()
}
