/*
 * Tracks network connectivity: the companion offers an on-demand check through the
 * application-wide connectivity service, while the receiver computes the same
 * connected-or-connecting flag on each connectivity broadcast and pushes it to registered
 * listeners.
 */
package pl.lanvovio.dietandtraining.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import pl.lanvovio.dietandtraining.BaseApplication

class ConnectionReceiver : BroadcastReceiver() {

    private val listeners = ArrayList<ConnectionListener>()

    companion object {

        val isConnected: Boolean
            get() {
                val cm = BaseApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                val activeNetwork: NetworkInfo? = cm?.activeNetworkInfo
                // A missing service or no active network both yield false.
                return activeNetwork?.isConnectedOrConnecting == true
            }

        interface ConnectionListener {

            fun onConnectionChanged(isConnected: Boolean)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            val cm =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
            val isConnected: Boolean =
                activeNetwork?.isConnectedOrConnecting == true
            // Listeners are called in the order they were added; one added twice is notified
            // twice, and removeListener drops only one occurrence.
            listeners.forEach {
                it.onConnectionChanged(isConnected)
            }
        }
    }

    fun addListener(listener: ConnectionListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: ConnectionListener) {
        listeners.remove(listener)
    }
}
