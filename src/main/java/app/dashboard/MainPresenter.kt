package app.dashboard

import javax.inject.Inject

import account.AccountManager
import announcement.AbstractAnnouncement
import app.achievement.ExtraParams
import app.analytics2.AnalyticsStore
import app.data2.DietApiClient
import app.dayplan.usecase.GetDayPlansUseCase
import app.locale.LanguageManager
import app.menu.MenuKeys
import app.routing.HostManager
import app.usecase.LoadUserUseCase
import app.usecase2.UseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import logging.Logger
import data.messages.MessageRepository
import network.PreferencesWrapper
import notification.NotificationParameter
import payment.PurchaseRepository
import pl.lanvovio.dietandtraining.architecture.billing.BillingDelegate
import pl.lanvovio.dietandtraining.architecture.billing.PurchaseModel
import pl.lanvovio.dietandtraining.core.model.Message

/**
 * The dashboard's presenter: the tab navigation of NavigationPresenter plus what the dashboard
 * asks of it directly (purchases to confirm, page changes, push parameters, messages).
 */
class MainPresenter @Inject constructor(
    messagesService: MessageRepository,
    userService: DietApiClient,
    preferences: PreferencesWrapper,
    accountManager: AccountManager,
    productService: PurchaseRepository,
    billingDelegate: BillingDelegate,
    languageManager: LanguageManager,
    hostManager: HostManager,
    analyticsStore: AnalyticsStore,
    getLoggedUser: LoadUserUseCase,
    private val getAchievements: GetDayPlansUseCase,
) : NavigationPresenter(
    messagesService,
    userService,
    preferences,
    accountManager,
    productService,
    billingDelegate,
    languageManager,
    hostManager,
    analyticsStore,
    getLoggedUser,
) {

    /**
     * No announcement is queued for the dashboard; the achievements granted and not seen yet are
     * fetched, and the dashboard shows them.
     */
    override fun fetchAnnouncement(): AbstractAnnouncement? {
        addDisposable(getAchievements(UseCase.NoParams())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ if (it.isNotEmpty()) (view as? ExtendedNavigationView)?.showTabs(it) }, { Logger.error(it) }))
        return null
    }

    override fun onInitialized() {
        refresh()
    }

    /**
     * Runs two seconds after the dashboard's first load when no announcement is due. No welcome
     * popup is defined for this app, so nothing is shown.
     */
    override fun showWelcomePopup() {
    }

    /**
     * The purchase the user confirmed in the dialog is consumed, then activated on the server.
     */
    fun confirmPurchase(purchaseModel: PurchaseModel) {
        consumePurchase(purchaseModel)
    }

    /**
     * isWebPage tells whether the selected page is the web folder.
     */
    fun onPageSelected(isWebPage: Boolean, position: Int) {
        onTabVisible(isWebPage, position)
    }

    /**
     * The tab that a date (or a refresh of the tabs) selects: the daily plan.
     */
    fun defaultTabPosition(): Int = indexOfType(MenuKeys.PLAN)

    /**
     * A push with a deep link opens it; other parameters are left to the dashboard's own
     * handling (tab, url, date).
     */
    internal fun handleParameters(params: ExtraParams): Boolean {
        val deepLink = params.getParam(NotificationParameter.DEEP_LINK.key) ?: return false
        openDeepLink(deepLink, params.getParam(NotificationParameter.TITLE.key))
        return true
    }

    /**
     * The message is marked read (the badge follows) and its page opened.
     */
    fun onMessageClicked(message: Message) {
        markMessageRead(message)
        message.url?.takeIf { it.isNotEmpty() }?.let { openDeepLink(it, message.title) }
    }
}
