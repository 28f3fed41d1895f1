/*
 * Receives messages from page JavaScript through its @JavascriptInterface methods and forwards
 * them to a WebBridgeListener. onReceiveMessage parses the JSON text into a PostMessage and
 * dispatches on its action string, while callNativeApp passes its arguments straight on. WebView
 * calls these methods on its own background thread, so listener calls arrive there as well.
 */
package webview

import android.webkit.JavascriptInterface
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import logging.Logger
import navigation3.RouteChange
import pl.lanvovio.dietandtraining.ui.webview.model.PostMessage

open class WebViewBridge(private val listener: Companion.WebBridgeListener) {

    @JavascriptInterface
    fun onReceiveMessage(message: String) {
        val parser = JsonParser()
        // Malformed JSON makes the parser throw, so such a message reaches no listener.
        val json = parser.parse(message)
        // The TypeToken subclass carries PostMessage as the target type for Gson.
        val postMessage = Gson().fromJson<PostMessage>(json, PostMessageTypeToken().type)

        // An action matching no constant, or a null action, falls through with no listener call.
        when (postMessage.action) {
            ACTION_ROUTE_CHANGED -> {
                // The payload becomes a RouteChange and is logged before the listener sees it.
                val routeChange = RouteChange.fromPayload(postMessage.payload)
                Logger.e("Route changed. Path: ${routeChange.path}, tab: ${routeChange.tabIdentifier}, title: ${routeChange.pageTitle}")
                listener.onRouteChanged(routeChange)
            }
            ACTION_REQUEST_APP_INFO -> {
                listener.onRequestAppInfo()
            }
            ACTION_LOGOUT -> listener.onForcedLogout()
            ACTION_REMOVE_LAST_ROUTE -> listener.onRemoveLastRoute()
            ACTION_VIDEO_STARTED -> listener.onVideoStarted()
        }
    }

    @JavascriptInterface
    fun callNativeApp(url: String, tab: String) {
        listener.onNativeCall(url, tab)
    }

    class PostMessageTypeToken : TypeToken<PostMessage>()

    companion object {

        const val ACTION_ROUTE_CHANGED = "route_changed"
        const val ACTION_REQUEST_APP_INFO = "request_app_info"
        const val ACTION_RESPONSE_APP_INFO = "response_app_info"
        const val ACTION_LOGOUT = "forced_logout"
        const val ACTION_REMOVE_LAST_ROUTE = "remove_last_route"
        const val ACTION_VIDEO_STARTED = "video_started"

        interface WebBridgeListener {
            fun onRouteChanged(routeChange: RouteChange)

            fun onRequestAppInfo()

            fun onForcedLogout()

            fun onRemoveLastRoute()

            fun onVideoStarted()

            /**
             * callNativeApp always passes a non-null url.
             */
            fun onNativeCall(url: String, tab: String)
        }
    }
}
