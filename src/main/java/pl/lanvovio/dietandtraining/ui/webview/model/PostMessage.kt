/*
 * Message holding an action name and an optional payload map, empty by default.
 */
package pl.lanvovio.dietandtraining.ui.webview.model

import java.util.HashMap

data class PostMessage(
        val action: String,
        val payload: HashMap<String, Any> = hashMapOf()
)
