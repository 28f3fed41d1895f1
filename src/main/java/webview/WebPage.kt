/*
 * Pages that openWebPage hands to WebViewActivity.newPageIntent to pick what to show.
 */
package webview

enum class WebPage {
    TERMS,
    POLICY,
    PAYMENT,
}
