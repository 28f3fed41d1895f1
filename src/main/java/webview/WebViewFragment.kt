/*
 * Fragment built only through factories that pack its settings into an arguments Bundle under
 * string keys, which any reader must spell the same way.
 */
package webview

import android.os.Bundle
import pl.lanvovio.dietandtraining.ui.webview.WebViewActivity
import widgets.ResourceStrings

class WebViewFragment : BaseWebViewFragment() {

    override val webViewClient: WebViewNavigation
        get() = WebViewNavigation(this)

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        (activity as? WebViewActivity)?.setFitsSystemWindows(true)
    }

    companion object {

        fun newInstance(url: String, hideToolbar: Boolean): WebViewFragment {
            return WebViewFragment().apply {
                // Writes only URL and toolbar flag; no title or close mode is set here.
                setArguments(Bundle().apply {
                    putString("ARG_URL", url)
                    putBoolean("ARG_HIDE_TOOLBAR", hideToolbar)
                })
            }
        }

        /**
         * Resolves the title from the resource id right away and uses CloseMode.NONE.
         */
        fun newInstanceWithTitleRes(url: String, titleRes: Int): WebViewFragment {
            return newInstanceWithMenuIcon(
                url = url,
                title = ResourceStrings.getString(titleRes),
                menuIcon = BaseWebViewFragment.CloseMode.NONE
            )
        }

        fun newInstanceWithMenuIcon(
            url: String,
            title: String,
            menuIcon: BaseWebViewFragment.CloseMode
        ): WebViewFragment {
            return WebViewFragment().apply {
                setArguments(Bundle().apply {
                    putString("ARG_URL", url)
                    putString("ARG_TITLE", title)
                    // The close mode is stored as a Parcelable under ARG_IS_MODAL.
                    putParcelable("ARG_IS_MODAL", menuIcon)
                })
            }
        }
    }
}
