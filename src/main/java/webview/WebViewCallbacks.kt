/*
 * Callbacks a web view screen exposes for loading URLs, native calls, back navigation and route
 * changes.
 */
package webview

import navigation3.RouteChange

interface WebViewCallbacks {
    fun loadUrl(url: String)
    fun handleNativeCall(url: String, tab: String)
    fun onNavigateBack()
    fun onRouteChanged(routeChange: RouteChange)
    fun onRemoveLastRoute()
}
