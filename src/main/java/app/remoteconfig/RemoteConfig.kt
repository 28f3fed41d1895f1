/*
 * Defines remote configuration fetching: subclasses implement fetch with an expiration duration
 * and report messages to a Listener.
 */
package app.remoteconfig

import app.dynamiclink.DynamicLinkParams

abstract class RemoteConfig {

    companion object

    interface Listener {
        fun onMessage(message: String)
    }

    lateinit var remoteConfigProvider: DynamicLinkParams

    abstract fun fetch(listener: RemoteConfig.Listener, expirationDuration: Long)
}
