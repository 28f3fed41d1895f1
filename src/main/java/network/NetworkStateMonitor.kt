/*
 * Forwards connectivity changes to registered listeners, calling `onConnected` or `onDisconnected`
 * depending on which interface each listener implements. System registration is tied to the
 * listener set: the first listener added triggers it and removing the last one undoes it. Below
 * API 24 (N), a `ConnectionReceiver` broadcast receiver listens for `CONNECTIVITY_ACTION` and
 * calls back into `onConnectionChanged`. On N and above, the default-network callback delivers
 * `onAvailable`, `onLost` and `onUnavailable` directly. `isConnected` always reads the static
 * state kept by `ConnectionReceiver`.
 */
package network

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import androidx.annotation.RequiresApi
import logging.Logger
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.core.ConnectionReceiver
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

class NetworkStateMonitor: ConnectivityManager.NetworkCallback(),
        ConnectionReceiver.Companion.ConnectionListener {

    /**
     * The set is backed by a `ConcurrentHashMap`, so iterating it while dispatching does not throw
     * if listeners are added or removed at the same time; duplicates collapse into one entry.
     */
    private var listeners = Collections.newSetFromMap(ConcurrentHashMap<Listeners.Listener, Boolean>())
   /**
    * Created lazily, so the receiver object is only built when the pre-N path or the unregister
    * path touches it.
    */
   private val connectionReceiver by lazy { ConnectionReceiver() }

    @RequiresApi(Build.VERSION_CODES.N)
    private fun registerNetworkCallback() {
        val cm = BaseApplication.application().applicationContext
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Makes this object the default-network callback, so the system calls its `onAvailable`,
        // `onLost` and `onUnavailable` overrides.
        cm.registerDefaultNetworkCallback(this)
    }

    private fun registerReceiver() {
        /**
         * Registers BroadcastReceiver to track network connection changes.
         */
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)

        BaseApplication.application().applicationContext.registerReceiver(connectionReceiver, filter)
        // Subscribes to the receiver so that its changes reach `onConnectionChanged` below.
        connectionReceiver.addListener(this)
    }

    private fun unregisterNetworkCallback() {
        try {
            val cm = BaseApplication.application().applicationContext
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // `ConnectivityManager` throws `IllegalArgumentException` when the callback is not
            // registered; here that is logged instead of crashing.
            cm.unregisterNetworkCallback(this)
        } catch (ex: IllegalArgumentException) {
            Logger.error(ex)
        }
    }

    private fun unregisterReceiver() {
        /**
         * Unregisters the BroadcastReceiver that tracks network connection changes.
         */

        BaseApplication.application().applicationContext.unregisterReceiver(connectionReceiver)
        connectionReceiver.removeListener(this)
    }

    /**
     * Pre-N entry point. Each listener gets only the call matching its interface, and a listener
     * that implements neither gets nothing.
     */
    override fun onConnectionChanged(connected: Boolean) {
        for (listener in listeners) {
            if (connected) {
                when (listener) {
                    is Listeners.OnConnected -> {
                        listener.onConnected()
                    }
                }
            } else {
                when (listener) {
                    is Listeners.OnDisconnected -> {
                        listener.onDisconnected()
                    }
                }
            }
        }
    }

    companion object Listeners {
        /**
         * Marker type only; a listener must also implement `OnConnected` or `OnDisconnected` to
         * receive any call.
         */
        interface Listener

        interface OnConnected : Listener {
            fun onConnected()
        }

        interface OnDisconnected : Listener {
            fun onDisconnected()
        }
    }

    /**
     * Only the add that brings the set from 0 to 1 listener registers with the system. For
     * example, adding A registers (size 1), and adding B leaves size 2 with no further
     * registration.
     */
    fun addListener(listener: Listeners.Listener) {
        if (listeners.contains(listener)) {
            return
        }
        listeners.add(listener)
        if (listeners.size == 1) {
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                registerReceiver()
            } else {
                registerNetworkCallback()
            }
        }
    }

    fun removeListener(listener: Listeners.Listener) {
        // Returns early if the listener was not present or if others remain, so only the removal
        // that empties the set unregisters.
        if (!listeners.remove(listener) || listeners.isNotEmpty()) {
            return
        }
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            unregisterReceiver()
        } else {
            unregisterNetworkCallback()
        }
    }

    @RequiresApi(Build.VERSION_CODES.N)
    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        listeners.forEach {
            if (it is Listeners.OnConnected) {
                it.onConnected()
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.N)
    override fun onLost(network: Network) {
        super.onLost(network)
        listeners.forEach {
            if (it is Listeners.OnDisconnected) {
                it.onDisconnected()
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.N)
    override fun onUnavailable() {
        super.onUnavailable()
        listeners.forEach {
            if (it is Listeners.OnDisconnected) {
                it.onDisconnected()
            }
        }
    }

    /**
     * Reads the static flag from `ConnectionReceiver`, not from this object's callbacks.
     */
    val isConnected: Boolean
        get() {
            return ConnectionReceiver.isConnected
        }
}
