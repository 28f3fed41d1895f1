/*
 * Drives a tabbed main screen for MainNavigationView: it builds the menu entries, keeps two stacks
 * (navStack of tab switches for back navigation and history of route changes, newest first) and
 * decides which tab, web page, badge or error the view shows. Route changes arrive through
 * pushRouteChange and popRouteChange, and deep links through openDeepLink; both map paths onto
 * menu entries by url, or open a plain web page when no entry matches. initialize must run after a
 * view is attached, because it starts billing with the view's activity and loads the menu that
 * every index lookup reads. As BillingDelegate.Listener it sends fetched or consumed purchases on
 * to the purchase repository and the view. Subclasses supply announcement fetching,
 * post-initialization work and the welcome popup.
 */
package app.dashboard

import android.net.Uri
import android.text.TextUtils
import android.webkit.URLUtil
import com.appsflyer.AppsFlyerLib
import account.AccountManager
import app.analytics2.AnalyticsStore
import data.messages.MessageRepository
import app.data2.DietApiClient
import app.generated.ResourceIds
import app.locale.LanguageManager
import app.menu.MenuBuilder
import app.menu.MenuKeys
import app.mvp.BasePresenter
import app.routing.HostManager
import app.routing.KnowledgeRoutes
import app.usecase.LoadUserUseCase
import announcement.AbstractAnnouncement
import navigation3.MenuEntry
import navigation3.RouteChange
import navigation3.TabChange
import network.PreferencesWrapper
import payment.PurchaseRepository
import pl.lanvovio.dietandtraining.architecture.billing.BillingDelegate
import pl.lanvovio.dietandtraining.architecture.billing.PurchaseModel
import pl.lanvovio.dietandtraining.core.model.Message
import pl.lanvovio.dietandtraining.core.model.Url
import pl.lanvovio.dietandtraining.core.model.wrapper.AdvertisingIdResponse
import timber.log.Timber
import app.generated.AppConfig
import java.net.URL
import java.net.MalformedURLException
import java.util.LinkedList
import java.util.Stack
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy

abstract class NavigationPresenter constructor(
        private val messagesService: MessageRepository,
        private val userService: DietApiClient,
        protected val preferences: PreferencesWrapper,
        private val accountManager: AccountManager,
        private val productService: PurchaseRepository,
        protected val billingDelegate: BillingDelegate,
        private val languageManager: LanguageManager,
        private val hostManager: HostManager,
        private val analyticsStore: AnalyticsStore,
        getLoggedUser: LoadUserUseCase
) : BasePresenter<MainNavigationView>(), BillingDelegate.Listener {

    /**
     * Set by markResetPending and cleared by resetNavigation; onTabVisible only resets while it is
     * true.
     */
    private var isReloadScheduled = false
    /**
     * Route changes, newest at the head: push, peek and poll act on the front, and pollLast drops
     * the oldest.
     */
    protected val history = LinkedList<RouteChange>()
    /**
     * Guards the one-time part of initialize, so analytics, advertising ids and the loading
     * observer are set up once per presenter.
     */
    private var wasInitialized: Boolean = false
    /**
     * Replaced by loadMenu on every initialize; every tab position and index lookup refers to this
     * list.
     */
    private var menuItems: List<MenuEntry> = emptyList()
    private var messages: List<Message> = emptyList()
    /**
     * Tab positions in the order they were switched to; navigateBack pops from it.
     */
    private val navStack = Stack<TabChange>()


    init {
        // The loaded user is not used here; the subscription only triggers loading at construction
        // and logs failures.
        addDisposable(getLoggedUser(Unit).subscribe({}, { Timber.e(it, "Failed loading the user") }))
    }

    private fun trackSession() {
        analyticManager.setUserProperties(accountManager, languageManager.language.toString())
    }

    private fun sendAdvertisingId() {
        // Once the flag is stored, later calls return at once, so the ids are sent only until one
        // upload completes.
        if (preferences.contains("pref-is-sent-advertising-id-v2")) {
            return
        }
        // Without an attached view or activity there is no context, and nothing is sent.
        val context = view?.baseActivity?.applicationContext ?: return

        val observable = Observable.fromCallable {
            val googleValue = analyticsStore.getAdvertisingId(context)
            val appsFlyerValue = AppsFlyerLib.getInstance().getAppsFlyerUID(context)
            // Both lookups run inside the callable on the io scheduler, not on the calling thread.
            Pair(googleValue, appsFlyerValue)
        }.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap { googleAdvertisingIdPair ->
                    Observable.zip(
                            userService.updateAdvertisingId("google-advertising-id", googleAdvertisingIdPair.first!!).toObservable(),
                            userService.updateAdvertisingId("appsflyer-advertising-id", googleAdvertisingIdPair.second!!).toObservable()
                    ) { t1: AdvertisingIdResponse, t2: AdvertisingIdResponse ->
                        Pair(t1, t2)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())

        addDisposable(
                observable.subscribeBy(
                        ::handleError3,
                        {
                            // subscribeBy takes onError, onComplete, onNext in that order, so this
                            // is the completion handler: the flag is stored only after both
                            // uploads finish, and an error leaves it unset for the next
                            // onViewReady.
                            preferences.putBoolean("pref-is-sent-advertising-id-v2", true)
                        },
                        {}))
    }

    private fun indexOfHomeTab(): Int {
        // Returns -1 when the menu has no ROOT entry; callers compare this against tab positions.
        return indexOfType(MenuKeys.ROOT)
    }

    open fun refresh() {
        updateNavigationState()
    }

    override fun detachView(view: MainNavigationView) {
        // Billing is released with the view's activity before the base class detaches the view.
        billingDelegate.destroy(view.baseActivity!!, this)
        super.detachView(view)

    }

    open fun initialize() {
        // Throws if no view or activity is attached, so initialize may only be called while a view
        // is present.
        billingDelegate.init(view!!.baseActivity!!, this)

        loadMenu()

        observeMessages()
        // This and the steps above run on every call; only the steps after the guard are limited
        // to the first call.
        onInitialized()

        if (wasInitialized) {
            return
        }

        wasInitialized = true
        onViewReady()


        // Each time loading reports false, a new delayed announcement is scheduled.
        view?.observeLoading { if (!it) scheduleInitialAnnouncement() }
    }

    // Waits two seconds on the main thread before the initial announcement is handled
    private fun scheduleInitialAnnouncement() {
        addDisposable(Completable.complete()
                .delay(2000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { showInitialAnnouncement() })
    }

    private fun showInitialAnnouncement() {
        // The returned announcement is discarded; since shouldShowAnnouncement returns false, the
        // welcome popup follows.
        fetchAnnouncement()
        if (!shouldShowAnnouncement(null)) {
            showWelcomePopup()
        }
    }

    private fun scrollToTabType(type: String) {
        // Creates the fragment of the first entry whose analyticsName equals type.
        for ((pos, item) in menuItems.withIndex()) {
            if (item.analyticsName == type) {
                view?.createFragment(pos)
                return
            }
        }


        // An unknown type falls back to the last menu entry; with an empty menu this passes -1.
        view?.createFragment(menuItems.size - 1)
    }


    protected open fun onViewReady() {

        trackSession()
        sendAdvertisingId()


    }

    open fun navigateBack(): Boolean {
        // Back is not handled when no tab switch has been recorded.
        if (navStack.size <= 0) {
            return false
        }

        // The top entry is removed even when this method then returns false.
        val reversed = popTabChange()

        val menuItemsCount = menuItems.size

        val displayedPosition = reversed.displayedTabChange?.tabPosition ?: -1

        // With only one recorded switch there is nothing below it, displayedPosition becomes -1
        // and back is left to the caller.
        if (displayedPosition < 0 || displayedPosition >= menuItemsCount) {
            return false
        }

        val removedItem: MenuEntry = menuItems[reversed.removedTabChange.tabPosition]
        val displayedItem: MenuEntry = menuItems[reversed.displayedTabChange!!.tabPosition]

        // An entry with a url counts as WEB_FOLDER, so two different web tabs compare as equal
        // kinds.
        val removed: String = if (removedItem.url.length == 0) {
            removedItem.analyticsName
        } else
            MenuKeys.WEB_FOLDER

        val displayed: String = if (displayedItem.url.length == 0) {
            displayedItem.analyticsName
        } else
            MenuKeys.WEB_FOLDER


        // Example: going back from one web tab to another reloads the url in place; going from a
        // web tab to a native one, or between native tabs, shows the tab by its name instead.
        if (removed == MenuKeys.WEB_FOLDER &&
                removed == displayed) {

            showUrlInTab(displayedItem.url, reversed.displayedTabChange!!.tabPosition)
        } else {
            view?.showTabAt(displayed, reversed.displayedTabChange!!.tabPosition)
            view?.setCurrentTab(reversed.displayedTabChange!!.tabPosition)
        }

        return true
    }

    private fun popTabChange(): RemoveTabChange {
        val removedTabChange = navStack.pop()
        val displayedTabChange = if (navStack.size > 0) navStack.peek() else null
        return RemoveTabChange(removedTabChange, displayedTabChange)
    }

    private fun showUrlInTab(url: String, tabPosition: Int?) {
        // Showing a web tab starts a fresh route history.
        history.clear()
        if (tabPosition != null) {
            view?.setCurrentTab(tabPosition)
        }
        view?.showTitle(url)
    }

    /**
     * When applicated has been restored from background on any internal activity
     * reset application to splash screen with empty history
     */
    open fun onTabVisible(isSelected: Boolean, tabPosition: Int) {
        if (isSelected) {
            if (isReloadScheduled) {
                resetNavigation()
            }
        }
    }

    /**
     * Drops the newest route and reopens the title of the one now on top, if it has one; on an
     * empty history poll returns null and only the state refresh runs.
     */
    open fun popRouteChange() {
        history.poll()

        if (!history.isEmpty()) {
            if (history.first.pageTitle.length > 0) {
                view?.openTab(history.first.pageTitle)
            }
        }
        updateNavigationState()
    }

    protected fun popRoutesUntil(endpoint: String) {

        // findLast returns the oldest matching route; indexOf gives its distance from the head.
        // Example: history [C, B, A] with A matching pops three routes, leaving an empty history;
        // no match pops nothing.
        val routeChange = history.findLast { it.path.endsWith(endpoint) }
        var itemsCount = 0

        routeChange?.let { routeChange ->
            itemsCount = history.indexOf(routeChange) + 1

        }
        for (i in 0 until itemsCount) {
            popRouteChange()
        }
    }


    open fun pushRouteChange(routeChange: RouteChange) {
        if (routeChange.pageTitle.length > 0) {
            view?.openTab(routeChange.pageTitle)
        }
        // The first route is stored without any routing decision or state refresh.
        if (history.isEmpty()) {
            history.push(routeChange)
            return
        }

        var currentRoute = history.peek()

        // A route whose path matches the current one by KnowledgeRoutes is not routed again, only
        // recorded.
        if (currentRoute == null ||
                !with(KnowledgeRoutes) { routeChange.path.matchesPath(currentRoute.path) }) {

            // The home tab on top of navStack gets the url-based handling in handleTabRoute; any
            // other case, including no recorded tab, uses showRouteIfChanged.
            if (navStack.isEmpty() || navStack.peek().tabPosition != indexOfHomeTab()) {
                showRouteIfChanged(routeChange)
            } else {
                handleTabRoute(routeChange)
            }
        }

        // History keeps at most 30 routes
        if (history.size > 30) {
            // The trim runs before the push, so it checks the size before the new route is added.
            history.pollLast()
        }

        // Compared with equals, so the same route arriving twice in a row is stored once.
        if (history.peek() != routeChange) {
            history.push(routeChange)
        }
        updateNavigationState()
    }

    override fun onInAppPurchasesFetched() {
        // Errors are logged; each emitted result with a purchase is passed to the view.
        addDisposable(billingDelegate.shouldConsumeInAppPurchase().subscribeBy(
                { Timber.e(it, "onInAppPurchasesFetched() - Failed fetching products") },
                {},
                { purchaseResult ->
                    if (purchaseResult.exists()) {
                        view?.onPurchaseSelected(purchaseResult.purchase!!)
                    }
                }))
    }

    override fun onSubscriptionsPurchasesFetched() {

    }

    override fun onPurchaseSuccess(purchaseModel: PurchaseModel) {

    }

    override fun onPurchaseFailed() {

    }


    override fun onConsumeSuccess(purchaseModel: PurchaseModel) {
        handlePurchase(purchaseModel)
    }

    override fun onConsumeFailed() {

    }

    override fun onError(errorMessage: String) {
        view?.showError(errorMessage)
    }

    /**
     * subscribeBy order is onError, onComplete, onNext: a failed purchase call passes the model
     * back to onPurchaseSelected, while each emitted result clears stored purchases and shows
     * loading.
     */
    private fun handlePurchase(y: PurchaseModel) {
        addDisposable(
                productService.purchase(y).subscribeBy(
                {
                    view?.onPurchaseSelected(y)
                },
                {},
                {
                    billingDelegate.clearPurchases()
                    view?.showLoading()
                }))
    }

    abstract fun fetchAnnouncement(): AbstractAnnouncement?

    private fun shouldShowAnnouncement(announcement: AbstractAnnouncement?): Boolean {
        return false
    }

    fun indexOfType(type: String): Int {
        // Returns the first matching position, or -1 when no entry has that analyticsName.
        return menuItems.indexOfFirst {
            it.analyticsName == type
        }
    }

    fun indexOfSpecialTab(): Int {
        return indexOfType(MenuKeys.TRAININGS)
    }

    private fun loadMenu() {
        menuItems = MenuBuilder.buildMenu(languageManager.language).menuEntries
        view?.setMenuItems(menuItems)
    }

    private fun observeMessages() {
        // When AppConfig is disabled, messages stay empty and the badge is never updated.
        if (!AppConfig.isEnabled) {
            return
        }
        addDisposable(
                messagesService.loadNotifications().subscribeBy(
                {
                    handleError3(it)
                },
                {},
                {
                    // Kept so markMessageRead can update and recount it later.
                    messages = it
                    updateUnreadBadge(messages)
                }))
    }

    private fun updateUnreadBadge(messages: List<Message>) {
        val unreadCount = countUnreadMessages(messages)
        val homeTabIndex = indexOfHomeTab()

        // With no home tab, only the stored count is updated.
        if (homeTabIndex >= 0) {
            if (unreadCount > 0) {
                // Example: 3 unread messages and home at index 0 call scrollToPosition(3, 0); zero
                // unread selects the home tab instead.
                view?.scrollToPosition(countUnreadMessages(messages), homeTabIndex)
            } else {
                view?.selectTab(homeTabIndex)
            }
        }

        preferences.putInt("pref-notificaiton-unread-count", unreadCount)
    }

    private fun countUnreadMessages(messages: List<Message>): Int {
        return messages.count { !it.isRead }
    }

    open fun markMessageRead(message: Message) {
        // Marks the cached entry with the same id; an unknown id changes nothing, but the badge is
        // recounted anyway.
        messages.firstOrNull { it.id == message.id }?.setRead()
        updateUnreadBadge(messages)
    }

    private fun updateNavigationState() {

        // Counts routes whose tabIdentifier equals that of the last (oldest) entry. Example:
        // history [x on tabA, y on tabB, z on tabA] counts 2, so the view shows an error instead
        // of refreshing.
        val isSame = history.filter {
            it.tabIdentifier == history.lastOrNull()?.tabIdentifier
        }.size >= 2


        if (!history.isEmpty() && isSame) {
            view?.showError()
        } else {
            view?.refresh()
        }
    }

    /**
     * Handle routing differently when we are on home tab
     */
    private fun handleTabRoute(routeChange: RouteChange) {
        // Acts only when some menu url matches the path; otherwise the route is just recorded by
        // the caller.
        val found: Boolean = menuItems.any {
            with(KnowledgeRoutes) { it.url.matchesPath(routeChange.path) }
        }

        if (found) {

            val isDifferent = isDifferentRoute(
                    routeChange.tabIdentifier,
                    history.peek()?.path,
                    routeChange.path
            )

            if (isDifferent) {
                showRoute(routeChange.tabIdentifier, routeChange.path)
            } else {
                view?.showBadge(ResourceIds.sameRouteMessage)
            }
            // Runs both when the route is shown and when the same-route badge is shown.
            view?.showEmptyState()
        }
    }

    private fun showRouteIfChanged(routeChange: RouteChange) {

        var isDifferentTab = false

        // We are in non special tab and we should check if that tab was loaded yet
        if (!navStack.isEmpty() &&
                menuItems[navStack.peek().tabPosition].url.length > 0 && navStack.peek().tabPosition != indexOfType(routeChange.tabIdentifier)) {
            isDifferentTab = true
        }

        val areRoutesDifferent = isDifferentRoute(
                routeChange.tabIdentifier,
                history.peek()?.path,
                routeChange.path
        )

        // We are in the different tab
        if (isDifferentTab && areRoutesDifferent) {
            showRoute(routeChange.tabIdentifier, routeChange.path)
        }
    }

    open fun showRoute(tabIdentifier: String?, path: String?) {
        // No path: switch to the tab by identifier; a null identifier then does nothing.
        if (path == null || TextUtils.isEmpty(path)) {
            tabIdentifier?.let { identifier ->
                switchToTabType(identifier)
                scrollToTabType(identifier)
            }
        } else {
            // The identifier picks the tab to scroll to, and the path is the fallback when it is
            // null.
            val loadedUrl = tabIdentifier ?: path
            scrollToTabType(loadedUrl)
            view?.openWebPage(path)
        }
    }

    open fun consumePurchase(purchaseModel: PurchaseModel) {
        billingDelegate.consumePurchase(listOf(purchaseModel))
    }

    protected fun resetNavigation() {
        isReloadScheduled = false
        history.clear()
        view?.showSplash()
    }

    open fun openDeepLink(param: String, pageTitle: String?) {
        var endpoint = ""
        var url = param

        // Full http or https links keep their url and are routed by their path alone.
        if (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)) {
            try {
                val temp = URL(url)
                endpoint = temp.path
            } catch (e: MalformedURLException) {
                Timber.e(e, "Failed parsing the deep link")
                // A link that cannot be parsed is logged and dropped without opening anything.
                return
            }
        } else {
            // Example: "recipes/12" becomes endpoint "/recipes/12" and, being no valid url, loads
            // as frontUrl + "/recipes/12".
            if (!url.startsWith("/")) {
                url = "/$url"
            }
            endpoint = url
            url = resolveUrl(url)

        }
        openEndpoint(url, endpoint, pageTitle)
    }

    open fun clearHistory() {
        navStack.clear()
        history.clear()
    }


    open fun openExternalUrl(url: String) {
        val uri = Uri.parse(url)
        view?.openDeepLink(uri)
    }


    private fun openEndpoint(url: String, endpoint: String, title: String?) {
        // A link inside a tab's url opens that tab; anything else opens as a standalone web page
        // with the given title.
        val tabPosition = findTabPosition(endpoint)

        if (tabPosition != -1) {
            view?.createFragment(tabPosition)
            view?.showMessage2(url)
            view?.showTitle(url)
        } else {
            view?.openWebPage(url, title)
        }
    }

    private fun findTabPosition(endpoint: String): Int {
        for (i in 0 until menuItems.size) {
            // Case-sensitive prefix match on the first non-blank url. Example: an entry url
            // "/diet" matches "/diet/day/3" and also "/dietary".
            if (!menuItems[i].url.isBlank() && endpoint.startsWith(menuItems[i].url, false)) {
                return i
            }
        }
        return -1
    }

    private fun selectTab(position: Int) {
        // Out-of-range positions, including -1, are ignored.
        val menuEntry = menuItems.getOrNull(position) ?: return

        if (!TextUtils.isEmpty(menuEntry.url)) {
            showUrlInTab(menuEntry.resolvedUrl, position)
        } else {
            view?.showTabAt(menuEntry.analyticsName, position)
        }

        updateNavigationState()

        // Logs a screen event named after the tab for each selection.
        NamedAnalyticsScreen(menuEntry.analyticsName).let {
            logEvent(it, it.params)
        }

    }

    open fun selectTabById(id: String) {
        switchToTabType(id)
        scrollToTabType(id)

        val menuEntry = menuItems.firstOrNull { it.analyticsName == id }

        if (menuEntry != null && menuEntry.url.length != 0) {
            view?.showMessage2(
                    menuEntry.resolvedUrl
            )
        }
        // The tab change pushed through switchToTabType is discarded, so navigateBack returns
        // false until tabs are switched again.
        navStack.clear()
    }

    open fun selectTabAtIndex(position: Int) {
        switchTab(position)
    }

    open fun markResetPending() {
        this.isReloadScheduled = true
    }

    private fun switchToTabType(type: String) {
        // Only the first entry with that name is selected; an unknown type does nothing.
        for ((i, entry) in menuItems.withIndex()) {
            if (entry.analyticsName == type) {
                selectTabAtIndex(i)
                break
            }
        }
    }

    private fun isDifferentRoute(destinationTab: String, currentPath: String?, destinationPath: String): Boolean {
        // True when TabRegistry reports no match for the destination tab and paths.
        return !TabRegistry.matchesRoute(destinationTab, currentPath, destinationPath)
    }

    private fun resolveUrl(url: String): String {
        // Paths without a valid scheme are prefixed with the front host; full urls pass unchanged.
        return if (!URLUtil.isValidUrl(url)) {
            hostManager.frontUrl + url
        } else {
            url
        }
    }

    private fun switchTab(tabPosition: Int) {
        // Reselecting the tab on top of navStack records no new entry, but the tab is still shown
        // again.
        if (navStack.size == 0 || navStack.peek().tabPosition != tabPosition) {
            pushTabChange(tabPosition)
        }
        selectTab(tabPosition)
    }

    private fun pushTabChange(tabPosition: Int) {
        navStack.push(TabChange(tabPosition))
    }

    abstract fun onInitialized()

    abstract fun showWelcomePopup()

    /**
     * removedTabChange is the entry popped from navStack; displayedTabChange is the one now on
     * top, or null when the stack became empty.
     */
    data class RemoveTabChange(val removedTabChange: TabChange, val displayedTabChange: TabChange?)
}
