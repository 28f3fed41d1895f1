package webview

import menu.NavigationBase

/**
 * Exposes no menu items to NavigationBase.
 */
class WebViewNavigation(listener: NavigationBase.Companion.Listener) : NavigationBase(listener) {
    override val items: List<String> = emptyList()
}
