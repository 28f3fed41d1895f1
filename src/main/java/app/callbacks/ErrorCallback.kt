/*
 * Listener with separate reactions for retrying after an error and dismissing it.
 */
package app.callbacks

interface ErrorCallback {

    fun onRetry()

    fun onDismiss()
}
