/*
 * Starts WebViewActivity for this page; returns null and starts nothing when context is null.
 */
package webview

import android.content.Context
import pl.lanvovio.dietandtraining.ui.webview.WebViewActivity

fun WebPage.openWebPage(context: Context?): Unit? {
    return context?.let {
        context.startActivity(WebViewActivity.newPageIntent(context, this))
    }
}
