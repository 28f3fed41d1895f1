package menu

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The WebViewClient of the app's web screens: it reports page loads to its listener and hands
 * every link the page follows back to the listener, which decides how to load it (documents open
 * in a viewer, other hosts outside the app).
 */
abstract class NavigationBase(private val listener: Companion.Listener) : WebViewClient() {

    /** The route paths this navigation shows as menu entries. */
    abstract val items: List<String>

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        listener.onLoadingStarted()
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        listener.onConnectionRestored()
        listener.updateTitleFromPage()
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url?.toString() ?: return false
        if (url.substringBefore('?').endsWith(".pdf", ignoreCase = true)) {
            listener.onOpenDocument(url)
        } else {
            listener.onLoadUrl(url)
        }
        return true
    }

    companion object {
        interface Listener {
            fun onLoadingStarted()

            fun onConnectionRestored()

            fun updateTitleFromPage()

            fun onOpenDocument(url: String)

            fun onLoadUrl(url: String)
        }
    }
}
