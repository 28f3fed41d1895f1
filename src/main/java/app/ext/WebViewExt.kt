/*
 * Sends a message into the page loaded in an AdvancedWebView by evaluating a window.postMessage
 * call.
 */
package app.ext

import com.google.gson.Gson
import im.delight.android.webview.AdvancedWebView
import pl.lanvovio.dietandtraining.ui.webview.model.PostMessage

fun AdvancedWebView.postMessage(
    action: String,
    payload: HashMap<String, Any>,
    targetOrigin: String
) {
    val postMessage = PostMessage(action, payload)
    // The Gson JSON becomes a JavaScript object literal, and targetOrigin is placed between double
    // quotes as the second argument.
    evaluateJavascript(
        "window.postMessage(" + Gson().toJson(
            postMessage
        ) + ", \"" + targetOrigin + "\")",
        null
    )
}
