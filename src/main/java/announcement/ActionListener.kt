/*
 * Callback that AnnouncementFragment fires when its left button is tapped.
 */
package announcement

interface ActionListener {

    fun onAction()
}
