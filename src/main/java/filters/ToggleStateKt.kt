/*
 * Returns the opposite state and leaves the receiver unchanged.
 */
package filters

fun ToggleState.toggle(): ToggleState {
    return when (this) {
        ToggleState.ON -> ToggleState.OFF
        ToggleState.OFF -> ToggleState.ON
    }
}
