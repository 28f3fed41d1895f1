/*
 * Use case that reads the debug web view URL preview preference, false when never set.
 */
package webview

import javax.inject.Inject

import app.usecase2.UseCase
import network.PreferencesWrapper

class WebViewUrlPreviewFlag @Inject constructor(private val preferences: PreferencesWrapper) : UseCase<Boolean, Unit>() {

    override fun run(params: Unit): Boolean {
        return preferences.getBoolean("pref_debug_web_view_url_preview", false)
    }
}
