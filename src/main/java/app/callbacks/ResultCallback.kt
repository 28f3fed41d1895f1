/*
 * Listener told whether an operation ended in success or failure.
 */
package app.callbacks

interface ResultCallback {

    fun onSuccess()

    fun onFailure()
}
