/*
 * Asks the application's connectivity service for the active network and reports online only when
 * that network's capabilities include internet access.
 */
package widgets

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import pl.lanvovio.dietandtraining.BaseApplication

/** Whether the device has a network connection right now. */
object NetworkState {

    fun isOnline(): Boolean {
        val manager = BaseApplication.getInstance()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
        // A missing service, active network or capabilities each answers false rather than
        // throwing.
        val network = manager.activeNetwork ?: return false
        val capabilities = manager.getNetworkCapabilities(network) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
