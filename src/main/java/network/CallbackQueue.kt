package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import pl.lanvovio.dietandtraining.BaseApplication

/**
 * Holds one task to run when the connection comes back after it was lost (a web screen reloads
 * its page then). [clear] drops the task once the page has loaded.
 */
class CallbackQueue {

    private var task: (() -> Unit)? = null
    private var lost = false
    private var registered = false

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onLost(network: Network) {
            lost = true
        }

        override fun onAvailable(network: Network) {
            if (!lost) return
            lost = false
            task?.invoke()
        }
    }

    fun setCallback(callback: () -> Unit) {
        task = callback
        if (!registered) {
            connectivity()?.let {
                it.registerNetworkCallback(NetworkRequest.Builder().build(), networkCallback)
                registered = true
            }
        }
    }

    fun clear() {
        task = null
        if (registered) {
            connectivity()?.unregisterNetworkCallback(networkCallback)
            registered = false
        }
        lost = false
    }

    private fun connectivity(): ConnectivityManager? =
        BaseApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
}
