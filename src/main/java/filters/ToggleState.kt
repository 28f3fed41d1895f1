/*
 * A two-state switch value; toggle in ToggleStateKt flips it between ON and OFF.
 */
package filters

enum class ToggleState {
    ON, OFF
}
