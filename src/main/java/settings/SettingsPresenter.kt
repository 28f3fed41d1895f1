package settings

import account.AccountManager
import network.PreferencesWrapper
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.core.model.Url
import app.device.UnregisterDeviceToken
import app.generated.BuildConfig
import app.generated.ResourceIds
import app.locale.LanguageManager
import app.menu.model.EndpointItem
import app.menu.model.MenuItem2
import app.menu.model.ScreenItem
import app.menu.model.ScreenType
import app.menu.model.SectionList
import app.menu.model.SectionsItem
import app.mvp.BasePresenter
import app.routing.HostManager
import app.settings.SettingsMenuFactory
import app.settings.SettingsScreen
import ui.drawer.LogoutItem
import io.reactivex.android.schedulers.AndroidSchedulers

abstract class SettingsPresenter(
    private val accountManager: AccountManager,
    private val preferences: PreferencesWrapper,
    private val hostManager: HostManager,
    private val languageManager: LanguageManager,
    private val unregisterCurrentDeviceToken: UnregisterDeviceToken,
) : BasePresenter<SettingsScreen>() {
    /**
     * Built once, on first access, with the language current at that time. Badge counts are
     * written into these same items, so the cached list holds them.
     */
    private val sectionsLazy: Lazy<SectionList> =
        lazy { SettingsMenuFactory.createItems(languageManager.language) }

    /**
     * Starting at 0 means a stored count of 0 skips the first refresh entirely.
     */
    private var lastUnreadCount = 0

    private fun updateEmail(email: String?) {
        email?.let {
            view?.showEmailLabel()
            view?.showEmail(email)
        } ?: run {
            view?.hideEmailLabel()
        }
    }

    fun setEmail(email: String?) {
        updateEmail(email)
        view?.showSections(sectionsLazy.value.sections)
    }

    /**
     * Any ScreenType except these four throws, for example INTERMITTENT_FASTING_REMINDERS, unless
     * a subclass overrides this.
     */
    protected open fun navigateToNativeScreen(item: ScreenType) {
        when (item) {
            ScreenType.MESSAGES -> view?.showMessages()
            ScreenType.ACCESS -> view?.showAccess()
            ScreenType.PRICING -> view?.showPricing()
            ScreenType.TRAINING_REMINDERS -> view?.showTrainingReminders()
            else -> throw UnsupportedOperationException("Native screen redirect not implemented")
        }
    }

    private fun handleMessageClick(item: ScreenItem) {
        logEvent(NativeScreenEvent(item.screen))
        navigateToNativeScreen(item.screen)
    }

    fun onItemClick(item: MenuItem2) {
        when (item) {
            is EndpointItem -> {
                val endpoint = Url(hostManager.buildUrl(item.endpoint))
                view?.openWebPage(endpoint, item.titleRes)
            }
            is SectionsItem -> {
                view?.showItemDetail(item.titleRes, item)
            }
            is ScreenItem -> {
                handleMessageClick(item)
            }
        }
    }

    fun logout() {
        view?.showLogout()
        // The device is removed with the session's token; the session ends once that answers.
        unregisterCurrentDeviceToken.run(Unit).observeOn(AndroidSchedulers.mainThread()).subscribe { BaseApplication.onLogout() }
        logEvent(LogoutItem)
    }

    private fun updateUnreadCount() {
        val newCount =
            preferences.getInt(
                "pref-notificaiton-unread-count",
                0
            )
        if (lastUnreadCount == newCount) return
        lastUnreadCount = newCount

        // Every MESSAGES item in every section gets the count; then the whole list is sent again.
        for (section in getSections().sections) {
            for (item in section.items.filterIsInstance<ScreenItem>()) {
                if (item.screen == ScreenType.MESSAGES) {
                    item.selection = newCount
                }
            }
        }
        view?.showSections(getSections().sections)
    }

    fun onScreenResumed() {
        updateUnreadCount()
        logEvent(SettingsScreenEvent)
    }

    /**
     * The first EndpointItem whose endpoint matches supplies only the title. The URL comes from
     * endpointToLoad. With no match, nothing opens.
     */
    fun openMenuEntry(menuEntryEndpoint: String, endpointToLoad: String) {
        for (section in getSections().sections) {
            for (item in section.items) {
                if (item is EndpointItem && item.endpoint == menuEntryEndpoint) {
                    val endpoint = Url(hostManager.buildUrl(endpointToLoad))
                    view?.openWebPage(endpoint, item.titleRes)
                    return
                }
            }
        }
    }

    fun logDeviceTokenIfTest() {
        // Outside the test environment this is a no-op.
        if (BuildConfig.TEST_ENVIRONMENT) {
            accountManager.deviceToken()
                .doOnSuccess {
                    view?.copyToClipboard("Device Token", it, ResourceIds.deviceTokenCopied)
                }
                .subscribe({ }, { })
        }
    }

    fun getSections(): SectionList = sectionsLazy.value

    fun onLogoutRequested() {
        view?.showLogoutDialog()
    }
}
