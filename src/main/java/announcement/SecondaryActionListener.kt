/*
 * Callback fired when the optional right button is tapped.
 */
package announcement

interface SecondaryActionListener {

    fun onSecondaryAction()
}
