package webchrome

import android.view.View

/**
 * Lets a page show its video fullscreen: the custom view goes to the hosting activity when it
 * implements [Host]; without a host the request is refused.
 */
class WebChromeClient(private val host: Host?) : android.webkit.WebChromeClient() {

    interface Host {
        fun showFullscreenView(view: View)

        fun hideFullscreenView()
    }

    private var customViewCallback: CustomViewCallback? = null

    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        if (host == null || view == null) {
            callback?.onCustomViewHidden()
            return
        }
        customViewCallback = callback
        host.showFullscreenView(view)
    }

    override fun onHideCustomView() {
        host?.hideFullscreenView()
        customViewCallback?.onCustomViewHidden()
        customViewCallback = null
    }
}
