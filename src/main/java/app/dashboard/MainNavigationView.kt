/*
 * View contract a presenter uses to drive the main navigation screen. It covers loading, empty and
 * error states, menu and tab selection, navigation to screens, web pages and deep links, and
 * badges.
 */
package app.dashboard

import android.net.Uri
import app.mvp.MvpView
import navigation3.MenuEntry
import pl.lanvovio.dietandtraining.architecture.billing.PurchaseModel

interface MainNavigationView : MvpView {

    fun showLoading()

    fun showEmptyState()

    fun createFragment(position: Int): Any

    fun setMenuItems(items: List<MenuEntry>)

    fun selectTab(index: Int)

    /**
     * The default empty title lets callers navigate without giving one.
     */
    fun navigateToScreen(screen: String, title: String = "")

    fun showTitle(title: String)

    fun onPurchaseSelected(purchase: PurchaseModel)

    fun openTab(tabId: String)

    fun showTabAt(tabId: String, index: Int)

    fun observeLoading(callback: (Boolean) -> Unit)

    fun setCurrentTab(index: Int)

    fun showError()

    fun scrollToPosition(position: Int, itemId: Int)

    fun refresh()

    fun showMessage2(message: String)

    fun showSplash()

    fun openWebPage(url: String, title: String? = null)

    fun openDeepLink(data: Uri)

    fun showBadge(index: Int)
}
