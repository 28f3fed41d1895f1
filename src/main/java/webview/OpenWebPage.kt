package webview

import android.content.Context
import pl.lanvovio.dietandtraining.ui.webview.WebViewActivity

/**
 * Opens one of the fixed web pages (terms, policy, payment info) in the app's web view screen.
 * Nothing happens without a context.
 */
fun openWebPage(page: WebPage, context: Context?) {
    context?.let { it.startActivity(WebViewActivity.newPageIntent(it, page)) }
}
