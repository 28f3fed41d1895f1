/*
 * Listener contract with a single onFinished notification.
 */
package app.ui.flow

interface Callback2 {

    fun onFinished()
}
