package webchrome

import menu.NavigationBase

/**
 * What a web screen answers to: the page-load callbacks of its WebViewClient and a request from
 * the page to leave the screen.
 */
interface WebChromeListener : NavigationBase.Companion.Listener {
    fun navigateBack()
}
