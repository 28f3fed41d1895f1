/*
 * Routing contract: attach binds it to an Activity, and register accepts a Callback2 listener.
 */
package app.ui.flow

import android.app.Activity

interface Router {

    fun attach(activity: Activity)

    fun register(callback: Callback2)
}
