/*
 * Hosts a dashboard made of a bottom navigation bar, a ViewPager of tab pages, and an overlay
 * container for fragments pushed on top of them. A MainPresenter attached in onViewCreated drives
 * it. The presenter supplies menu entries through setMenuItems, which builds both the navigation
 * items and the pager adapter, and then calls the view methods here to switch tabs, set badges and
 * steer the web page. Launch arguments built by newInstance are read when the presenter calls
 * observeLoading, and decide whether a parameter set, deep link, tab or date is handled first.
 * Back presses go to the overlay, then the current page, then the presenter.
 */
package app.dashboard

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import announcement.AnnouncementBase
import autoclear.autoCleared
import backpress.BackPressListener
import com.afollestad.materialdialogs.MaterialDialog
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem
import app.achievement.ExtraParams
import app.ext.hideKeyboard
import app.ext.invisible
import app.ext.show
import fonts.FontLoader
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import app.menu.MenuKeys
import app.routing.KnowledgeRoutes
import app.mvp.PresenterFragment
import navigation3.MenuEntry
import navigation3.RouteChange
import notification.NotificationParameter
import app.generated.AppConfig
import pl.lanvovio.dietandtraining.R
import pl.lanvovio.dietandtraining.architecture.billing.PurchaseModel
import pl.lanvovio.dietandtraining.core.model.Message
import pl.lanvovio.dietandtraining.databinding.FragmentDashboardBinding
import pl.lanvovio.dietandtraining.ui.announcement.container.BaseAnnouncementActivity
import pl.lanvovio.dietandtraining.ui.pricing.PricingActivity
import profile.wrapper.ProfileWrapperFragmentListener
import theme.ThemeColors
import viewbinding.fragmentViewBinding
import javax.inject.Inject
import webview.BaseWebViewFragment
import webview.WebViewCallbacks
import webview.WebViewFragment

abstract class BaseDashboardFragment :
    PresenterFragment<ExtendedNavigationView>(R.layout.fragment_dashboard),
    ExtendedNavigationView,
    WebViewCallbacks, ProfileWrapperFragmentListener {
    /**
     * Injected before onViewCreated uses it, since that method attaches and initializes the
     * presenter unconditionally.
     */
    @Inject
    lateinit var presenter: MainPresenter
    protected val binding by fragmentViewBinding(FragmentDashboardBinding::bind)
    /**
     * Stays null until setMenuItems runs, so every page lookup through it is null-safe and does
     * nothing before the menu arrives.
     */
    protected var pagerAdapter: MainTabsAdapter? = null
        private set
    /**
     * Main-thread handler created on first use; when the delegate clears it, pending callbacks are
     * removed, so a queued delayed tab switch is dropped with it.
     */
    protected val handler: Handler by autoCleared({ it.removeCallbacksAndMessages(null) }, { Handler(Looper.getMainLooper()) })
    /**
     * Holds the pending back-button update so a newer request can cancel the older one.
     */
    private var refreshJob: Job? = null

    companion object {
        /**
         * Maps a notification parameter to the argument key used by the handlers below; DEEP_LINK
         * and PARAMETERS have no argument key of their own.
         */
        private fun keyFor(param: NotificationParameter): String? =
            when (param) {
                NotificationParameter.TAB -> "extra_tab"
                NotificationParameter.URL -> "extra_url"
                NotificationParameter.TITLE -> "extra_title"
                NotificationParameter.ITEM_ID -> "extra_item_id"
                NotificationParameter.SUBSCREEN -> "extra_subscreen"
                NotificationParameter.DEEP_LINK, NotificationParameter.PARAMETERS -> null
            }

        /**
         * Copies notification extras into fragment arguments; an empty bundle leaves the target
         * untouched.
         */
        private fun copyArgs(target: Bundle, extras: Bundle) {
            if (extras.isEmpty) return
            // A ready-made ExtraParams is copied as is; otherwise the whole extras bundle is
            // wrapped in a new one, so non-empty extras always yield an "extra_parameters" entry.
            extras.getParcelable<ExtraParams>(NotificationParameter.PARAMETERS.key)?.let {
                target.putParcelable("extra_parameters", it)
            } ?: target.putParcelable("extra_parameters", ExtraParams(extras))
            // Only String values are copied, each under the key chosen by keyFor.
            NotificationParameter.values().forEach { p ->
                val k = keyFor(p)
                (extras[p.key] as? String)?.let { target.putString(k, it) }
            }
        }

        fun newInstance(
            params: Bundle?,
            date: String?,
            tab: String?,
            subscreen: String?,
            itemId: String?,
        ) = MainTabsFragment().apply {
            // This local bundle shadows the fragment's arguments property until it is assigned at
            // the end of the block.
            val arguments = Bundle()
            params?.let { copyArgs(arguments, it) }
            // Explicit values are written after the copied extras, so they win: a tab passed here
            // replaces any "extra_tab" taken from params.
            date?.let { arguments.putString("extra_date", date) }
            tab?.let { arguments.putString("extra_tab", tab) }
            subscreen?.let { arguments.putString("extra_subscreen", subscreen) }
            itemId?.let { arguments.putString("extra_item_id", itemId) }
            this.arguments = arguments
        }
    }
    open fun setCurrentTab2(index: Int) {
        // Passing false moves the selection without invoking the tab-selected listener, so
        // presenter.selectTabAtIndex is not called again.
        binding.bottomNavigation.setCurrentItem(index, false)
    }

    override fun setCurrentTab(index: Int) =
        setCurrentTab2(index)

    /**
     * Shows the overlay container and adds the fragment on top of the pager on the back stack;
     * onBackPressed treats any fragment found in this container as an overlay to close first.
     */
    protected fun replaceFragment(fragment: Fragment, animations: FragmentTransactionAnimSet) {
        binding.fcvContent.show()
        childFragmentManager.beginTransaction()
            .setCustomAnimations(
                animations.enter,
                animations.exit,
                animations.popEnter,
                animations.popExit,
            )
            .add(R.id.fcv_content, fragment)
            .addToBackStack(null)
            .commit()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Views are set up again each time the fragment becomes visible after being hidden.
        if (!hidden) setupViews()
    }

    /**
     * The result comes back through onActivityResult, which forwards it to every child fragment.
     */
    open fun showAnnouncement(announcement: AnnouncementBase, code: Int, vararg input: Parcelable) {
        startActivityForResult(
            BaseAnnouncementActivity.createIntent(requireContext(), announcement, *input),
            code,
        )
    }

    /**
     * Animation resources in the order setCustomAnimations expects: enter, exit, pop enter, pop
     * exit.
     */
    data class FragmentTransactionAnimSet(
        val enter: Int,
        val exit: Int,
        val popEnter: Int,
        val popExit: Int,
    )

    override fun setMenuItems(menu: List<MenuEntry>) {
        /**
         * Items are appended in menu order, and the adapter below is built from the same list.
         */
        menu.forEach {
            binding.bottomNavigation.addItem(
                AHBottomNavigationItem(
                    it.title,
                    it.icon,
                    R.color.navigation_item,
                ),
            )
        }

        /**
         * The adapter uses childFragmentManager, so the tab pages are child fragments that the
         * lookups below and onActivityResult can reach.
         */
        val adapter = MainTabsAdapter(childFragmentManager, requireContext(), menu)
        binding.viewPager.adapter = adapter
        pagerAdapter = adapter
    }

    override fun onPurchaseSelected(purchaseModel: PurchaseModel) {
        // The purchase is confirmed only when the user taps the positive button; dismissing the
        // dialog does nothing.
        MaterialDialog.Builder(requireContext())
            .title(R.string.purchase_dialog_title)
            .content(R.string.purchase_dialog_content)
            .positiveText(R.string.purchase_dialog_confirm)
            .onPositive { _, _ -> presenter.confirmPurchase(purchaseModel) }
            .show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideKeyboard()
        // The presenter is attached before the views are configured, and initialize runs only at
        // the end, so anything it triggers finds the listeners already installed.
        attachPresenter(presenter)

        val current = binding.bottomNavigation
        current.defaultBackgroundColor =
            TypedValue().let {
                // Resolves the theme attribute, following references, and uses the resulting value
                // as the bar's background colour.
                current.context.theme.resolveAttribute(R.attr.defaultBackground, it, true)
                it.data
            }
        current.setNotificationBackgroundColor(ContextCompat.getColor(current.context, R.color.notification_background))
        current.accentColor = ThemeColors.getColor(current.context, R.attr.accent, Color.GRAY)
        current.inactiveColor = ThemeColors.getColor(current.context, R.attr.inactive, Color.GRAY)
        current.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW)
        current.setOnTabSelectedListener { position, _ ->
            presenter.selectTabAtIndex(position)
            // Returning true lets the bar mark the tapped tab as selected.
            true
        }

        current.setTitleTypeface(FontLoader.load(current.context, AppConfig.yearField))

        // Keeps up to ten pages on each side of the current one alive, so fragment lookups by type
        // can find tab pages that are not on screen.
        binding.viewPager.offscreenPageLimit = 10
        binding.viewPager.addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageSelected(position: Int) {
                    val index = position
                    // Tells the presenter whether the newly selected page is a web page, and the
                    // activity title follows the page title when the adapter provides one.
                    presenter.onPageSelected(pagerAdapter?.getItem(position) is BaseWebViewFragment, position)
                    pagerAdapter?.getPageTitle(index)?.let {
                        activity?.title = it
                    }
                }
            }
        )

        presenter.initialize()
    }

    override fun observeLoading(onHandledIntent: (Boolean) -> Unit) {
        // Posted to the pager's message queue so the handling runs after work already queued for
        // the pager; the callback gets whether any launch argument was consumed.
        postOnPager { onHandledIntent(handleIntentExtras()) }
    }

    override fun onNavigateBack() {
        presenter.navigateBack()
    }

    override fun selectTab(position: Int) {
        if (binding.bottomNavigation.itemsCount > position) {
            // An empty string clears the badge on that tab; out-of-range positions are ignored.
            binding.bottomNavigation.setNotification("", position)
        }
    }

    override fun scrollToPosition(appIndex: Int, tabIndex: Int) {
        // Bottom navigation controls
        if (binding.bottomNavigation.itemsCount > tabIndex) {
            // The badge shows the number as text, so appIndex 3 puts "3" on the tab at tabIndex.
            binding.bottomNavigation.setNotification(appIndex.toString(), tabIndex)
        }
    }

    protected open fun openTabWithItem(
        tabId: String,
        itemId: String?,
        subscreenId: String?,
    ) {
        var tab = tabId
        // Only one leading slash is removed: "/profile" becomes "profile", while "//profile"
        // becomes "/profile".
        if (tab.startsWith("/")) {
            tab = tab.substring(1)
        }
        presenter.selectTabById(tab)
        // The tab's page opens the sub-screen (e.g. a deep link's hydration in the profile).
        subscreenId?.let { subscreen ->
            postOnPager {
                pagerAdapter?.fragmentManager?.fragments?.filterIsInstance<profile.wrapper.ProfileWrapperFragment>()
                    ?.firstOrNull()?.onSubScreenRequested(subscreen)
            }
        }
    }

    override fun openDeepLink(uri: Uri) {
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    private fun openDeepLinkWithTitle(url: String, title: String?) {
        presenter.openDeepLink(url, title)
    }

    private fun openUrlOnTab(
        url: String?,
        title: String,
    ) {
        val pager = binding.viewPager
        postOnPager {
            // The switch below is scheduled only when a web page was found and its
            // handleNavigation result is non-null.
            if (pagerAdapter?.fragmentManager?.fragments?.filterIsInstance<BaseWebViewFragment>()?.firstOrNull()
                    ?.let {
                        it.handleNavigation(url, title)
                    } != null
            ) {
                // After 250 ms the pager jumps without animation to the WEB_FOLDER page, if the
                // adapter knows one.
                handler.postDelayed({
                    pagerAdapter?.getPositionByType(MenuKeys.WEB_FOLDER)?.let {
                        pager.setCurrentItem(it, false)
                    }
                }, 250)
            }
        }
    }

    override fun onSupportRequested() {
        presenter.openDeepLink(KnowledgeRoutes.contactPath(), null)
    }

    override fun showError() {
        changeWebBackButtonVisibility(true)
    }

    override fun refresh() {
        changeWebBackButtonVisibility(false)
    }

    fun refreshCurrentTab() {
        postOnPager {
            // Shows the TRAININGS page while the bottom bar moves to the presenter's default
            // position.
            val key = MenuKeys.TRAININGS
            showTabAt(key, presenter.defaultTabPosition())
        }
    }

    override fun showTabAt(type: String, position: Int) {
        try {
            // The pager index comes from the page type and the bar index from the position
            // argument, so the two can differ; a missing or negative type index changes neither.
            pagerAdapter?.getPositionByType(type)?.takeIf { it >= 0 }?.let { index ->
                if (binding.viewPager.currentItem != index) {
                    binding.viewPager.setCurrentItem(index, false)
                }
                if (binding.bottomNavigation.currentItem != position) {
                    binding.bottomNavigation.setCurrentItem(position, false)
                }
            }
        } catch (e: IllegalStateException) {
            // An IllegalStateException thrown while switching is logged and not rethrown.
            Logger.error(e)
        }
    }

    private fun postOnPager(action: () -> Unit) {
        binding.viewPager.post { action() }
    }

    private fun changeWebBackButtonVisibility(folderState: Boolean) {
        // Cancel any pending update before scheduling a new one.
        refreshJob?.cancel()
        // Debounces the update: with the 100 ms delay, showError followed by refresh within that
        // window leaves only the hide call. The job runs in lifecycleScope, so it also ends when
        // the fragment's lifecycle is destroyed.
        refreshJob =
            lifecycleScope.launch {
                delay(100)
                if (folderState) {
                    pagerAdapter
                        ?.fragmentManager
                        ?.fragments
                        ?.filterIsInstance<WebViewFragment>()
                        ?.firstOrNull()
                        ?.showNavigationButton()
                } else {
                    pagerAdapter
                        ?.fragmentManager
                        ?.fragments
                        ?.filterIsInstance<WebViewFragment>()
                        ?.firstOrNull()
                        ?.hideNavigationButton()
                }
            }
    }

    override fun showTitle(url: String) {
        // Opens the URL on the web tab with an empty title.
        openUrlOnTab(url, "")
    }

    fun openUrlWithTitle(url: String?, title: String) {
        openUrlOnTab(url, title)
    }

    override fun loadUrl(url: String) {
        presenter.openExternalUrl(url)
    }

    override fun handleNativeCall(url: String, tab: String) {
        presenter.showRoute(tab, url)
    }

    override fun showSplash() {
        // This and the following page calls act on the first web page found and do nothing when
        // there is none.
        pagerAdapter?.fragmentManager?.fragments?.filterIsInstance<BaseWebViewFragment>()?.firstOrNull()?.showLoading()
    }

    fun updateTitle(title: String) {
        pagerAdapter?.fragmentManager?.fragments?.filterIsInstance<BaseWebViewFragment>()?.firstOrNull()?.updateTitle(title)
    }

    override fun showLoading() {
        // Shows the purchase-activated message through the base activity, if there is one.
        baseActivity?.showMessage(getString(R.string.label_purchase_activated))
    }

    private fun handleIntentExtras(): Boolean {
        // Without arguments nothing is handled and false is returned.
        val extras = arguments ?: return false
        val data = extras.getParcelable<ExtraParams>("extra_parameters")
        // A parameter set the presenter accepts takes precedence over all other launch arguments.
        if (data != null && presenter.handleParameters(data)) {
            return true
        }

        val url = extras.containsKey("extra_url")
        val tab = extras.containsKey("extra_tab")
        // A URL or tab key routes to handleTabExtras, which is tried before the date key.
        return if (url || tab) {
            handleTabExtras(extras)
            true
        } else if (extras.containsKey("extra_date")) {
            handleDateExtra(extras)
            true
        } else if (extras.containsKey("extra_url")) {
            handleUrlExtra(extras)
            true
        } else {
            false
        }
    }

    private fun handleTabExtras(extras: Bundle) {
        val url = extras.getString("extra_url")
        val title = extras.getString("extra_title")
        val tab = extras.getString("extra_tab")
        val itemId = extras.getString("extra_item_id")
        val subscreen = extras.getString("extra_subscreen")
        // When both a URL and a tab are present, only the URL is opened, as a deep link with the
        // optional title.
        if (url != null) {
            openDeepLinkWithTitle(url, title)
        } else if (tab != null) {
            openTabWithItem(tab, itemId, subscreen)
        }
    }

    private fun handleDateExtra(extras: Bundle) {
        val currentDate = extras.getString("extra_date")
        // The date's value is only checked for being non-empty; an empty or missing date changes
        // nothing.
        if (currentDate.isNullOrEmpty()) {
            return
        }
        val index = presenter.defaultTabPosition()
        if (index >= 0) {
            // A negative default position leaves the bar as it is.
            binding.bottomNavigation.currentItem = index
        }
    }

    private fun handleUrlExtra(extras: Bundle) {
        val url = extras.getString("extra_url")
        if (!url.isNullOrEmpty()) {
            showTitle(url)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results to every child fragment, both overlay fragments and pager pages, since
        // the adapter also uses childFragmentManager.
        childFragmentManager.fragments.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onMessageClicked(message: Message) {
        presenter.onMessageClicked(message)
    }

    override fun onRemoveLastRoute() {
        presenter.popRouteChange()
    }

    override fun onRouteChanged(routeChange: RouteChange) {
        presenter.pushRouteChange(routeChange)
    }

    override fun showMessage2(url: String) {
        pagerAdapter?.fragmentManager?.fragments?.filterIsInstance<BaseWebViewFragment>()?.firstOrNull()?.openUrl(url)
    }

    override fun onPricingRequested() {
        @Suppress("DEPRECATION")
        startActivityForResult(
            PricingActivity.createBackIntent(requireContext(), true),
            125,
        )
    }

    override fun createFragment(index: Int) {
        // Selects the tab without invoking the tab-selected listener, as in setCurrentTab2.
        binding.bottomNavigation.setCurrentItem(index, false)
    }

    override fun showBadge(index: Int) {
        showToast(index)
    }

    override fun onBackPressed(): Boolean {
        // Any overlay consumes the press, whatever handleBackInFragment reports.
        if (childFragmentManager.findFragmentById(R.id.fcv_content) != null) {
            handleBackInFragment()
            return true
        }
        val currentIndex = binding.viewPager.currentItem
        val currentFragment = pagerAdapter?.getFragment(currentIndex)

        // Next, the current page may consume the press if it implements BackPressListener.
        if (currentFragment is BackPressListener && currentFragment.onBackPressed()) {
            return true
        }
        // The presenter's navigation history comes next; the parent's handling applies only when
        // it has nothing to go back to.
        if (presenter.navigateBack()) {
            return true
        }

        return super.onBackPressed()
    }

    protected open fun handleBackInFragment(): Boolean {
        val currentFragment = childFragmentManager.findFragmentById(R.id.fcv_content)

        // A web handler that does not consume back pops the overlay and notifies the presenter.
        // Any other fragment is popped, the container hidden, and false reported.
        return if (currentFragment is BackPressListener) {
            if (!currentFragment.onBackPressed()) {
                childFragmentManager.popBackStackImmediate()
                presenter.refresh()
            }
            // When the listener consumes the press, nothing is popped and the container stays
            // visible.
            true
        } else {
            childFragmentManager.popBackStackImmediate()
            binding.fcvContent.invisible()
            false
        }
    }

    override fun onStop() {
        // The presenter is told before the parent's onStop runs.
        presenter.markResetPending()
        super.onStop()
    }
}
