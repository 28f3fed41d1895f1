/*
 * Drives the welcome screen for a WelcomeView: purchase checks, launch bookkeeping, deep-link
 * routing, language switching and routing from the continue button. initBilling registers the
 * presenter with the BillingDelegate and sends fetched subscription purchases into
 * handlePurchases. The result of that check is kept in hasActivePurchase, which onContinueClicked
 * reads later. onReady, supplied by subclasses, is posted one second after initBilling. Most
 * methods reach the screen through view and its baseActivity. initBilling, destroyBilling and both
 * registration checks throw when either of these is gone.
 */
package app.onboarding3

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import account.AccountManager
import app.ext.startActivityAndFinish
import app.generated.AppConfig
import app.info.AppVersionInfo
import app.locale.AppLanguage
import app.locale.LanguageManager
import app.mvp.BasePresenter
import app.pricing3.DefaultPricingForwardingRequest
import app.pricing3.SpecialOfferForwardingRequest
import promotion.OfferKind
import app.routing.HostManager
import deeplink2.DeepLinkParams
import com.apollographql.apollo.ApolloClient
import di.ApolloProvider
import network.PreferencesWrapper
import pl.lanvovio.dietandtraining.architecture.billing.BillingDelegate
import pl.lanvovio.dietandtraining.architecture.billing.PricingPrefetchWorker
import pl.lanvovio.dietandtraining.architecture.billing.PurchaseModel
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import androidx.preference.PreferenceManager

abstract class BasePurchasePresenter(
        private val accountManager: AccountManager,
        private val billingDelegate: BillingDelegate,
        private val languageManager: LanguageManager,
        private val prefs: PreferencesWrapper,
        private val apolloClient: ApolloClient,
        private val hostManager: HostManager
) : BasePresenter<WelcomeView>(), BillingDelegate.Listener {

    private var isFirstLaunch: Boolean = false
    /**
     * Only a result from the consume check in handlePurchases sets this. An empty purchase list
     * leaves it as it was.
     */
    private var hasActivePurchase: Boolean = false

    /**
     * Runs on the main thread one second after initBilling, whether or not purchases have arrived
     * by then.
     */
    protected abstract fun onReady()

    /**
     * Empty hook for subclasses. It receives false for an empty purchase list, and otherwise the
     * exists() result of the consume check.
     */
    protected open fun onPurchaseStatusChanged(hasPurchase: Boolean) {

    }

    private fun handlePurchases(purchases: List<PurchaseModel>) {
        // With purchases present, the buttons are hidden while shouldConsumeSubscriptionPurchase
        // runs on the io scheduler. The first two callbacks show the buttons again. The third
        // callback, on the main thread, sets hasActivePurchase, calls the subclass hook and sets
        // pricing visibility.
        if (purchases.isNotEmpty()) {
            disposables.add(
                            billingDelegate.shouldConsumeSubscriptionPurchase()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .doOnSubscribe { onSubscriptionChecked(it) }
                                    .subscribeBy(
                            { view?.setButtonsVisible(true) },
                            { view?.setButtonsVisible(true) },
                            {
                                hasActivePurchase = it.exists()
                                onPurchaseStatusChanged(it.exists())
                                view?.setPricingVisible(it.exists())
                            }
                    )
            )
        } else {
            // Reports false to the hook but does not reset hasActivePurchase.
            onPurchaseStatusChanged(false)
        }
    }

    /**
     * These listener callbacks do nothing. Only onError reaches the view.
     */
    override fun onSubscriptionsPurchasesFetched() {
    }

    override fun onInAppPurchasesFetched() {
    }

    override fun onPurchaseSuccess(purchaseModel: PurchaseModel) {
    }

    override fun onPurchaseFailed() {
    }

    override fun onConsumeSuccess(purchaseModel: PurchaseModel) {
    }

    private fun schedulePricingPrefetch() {
        // Needs the activity's application context, so nothing is scheduled without a view and
        // activity.
        val context: Context? = view?.baseActivity?.applicationContext
        context?.let {
            val pricingRequest = OneTimeWorkRequest.Builder(PricingPrefetchWorker::class.java)
                    .build()
            // Unique work under one name with REPLACE: a new request replaces any pending or
            // running one, so repeated launches keep a single prefetch.
            WorkManager.getInstance(it)
                    .enqueueUniqueWork(
                            "pricing_prefetch_worker",
                            ExistingWorkPolicy.REPLACE,
                            pricingRequest
                    )
        }
    }

    override fun onConsumeFailed() {
    }

    override fun onError(errorMessage: String) {
        view?.showError(errorMessage)
    }

    /**
     * Runs from doOnSubscribe, so the buttons hide before the consume check starts. The disposable
     * is not used.
     */
    private fun onSubscriptionChecked(disposable: Disposable) {
        view?.setButtonsVisible(false)
    }

    fun isUserRegistered(): Boolean {
        // Stored registration flag, or false when the key is absent. Throws if the view or its
        // activity is gone.
        return PreferenceManager.getDefaultSharedPreferences(view?.baseActivity!!)
                .getBoolean("pref-user-registered", false)
    }

    private fun isUserRegisteredPref(): Boolean {
        // True whenever the key was ever written, whatever its value. This lets onContinueClicked
        // tell a stored false apart from a missing key.
        return PreferenceManager.getDefaultSharedPreferences(view?.baseActivity!!)
                .contains("pref-user-registered")
    }

    /**
     * The fragment passes its language-just-changed extra as isAppVersionChanged. Every call
     * records the version name and build time and clears the special-offer flag. Only a true flag
     * also updates the Apollo endpoint and queues the pricing prefetch.
     */
    internal open fun onAppLaunched(isAppVersionChanged: Boolean) {
        prefs.putString("pref_app_version_name", AppVersionInfo.getVersionName())
        prefs.putLong("pref_app_version_code_v2", AppVersionInfo.getBuildTime())
        prefs.putBoolean("pref_special_offer_shown", false)

        if (isAppVersionChanged) {
            logInstallEvent()
            schedulePricingPrefetch()
        }
    }

    internal fun routeDeepLink() {
        // Params and action must be read before the extra is removed; otherwise no action would
        // ever be found. PRICING and SPECIAL_OFFER open pricing with the same params, while any
        // other or missing action does nothing.
        val deepLinkParams = getDeepLinkParameters()
        val dynamicAction = getDynamicAction()
        // The link is used once: a second Start screen of the same launch finds no action.
        view?.baseActivity?.intent?.removeExtra("extra_dynamic_action")
        when (dynamicAction) {
            OfferKind.PRICING -> view?.openPricing(DefaultPricingForwardingRequest(deepLinkParams))
            OfferKind.SPECIAL_OFFER -> view?.openPricing(
                    SpecialOfferForwardingRequest(
                            deepLinkParams
                    )
            )
            else -> {}
        }
    }

    internal fun setFirstLaunch(isFirstLaunch: Boolean) {
        this.isFirstLaunch = isFirstLaunch
    }

    /**
     * Accessors that let subclasses reach the private constructor properties.
     */
    protected fun getLanguageManager(): LanguageManager {
        return languageManager
    }

    protected fun getPrefs(): PreferencesWrapper {
        return prefs
    }

    internal open fun showLanguageDialog() {
        // LoadLanguagesAction is logged before the dialog opens, and ShowLanguageDialogAction
        // right after it opens, not after a choice. The chosen language is applied, then
        // startActivityAndFinish runs with the language-changed intent. If no activity is present
        // when the callback runs, nothing happens.
        logEvent(LoadLanguagesAction())
        view?.showLanguages(languageManager.language, AppConfig.countries) {
            view?.baseActivity?.let { activity ->
                applyLanguageFrom(activity, it)
                activity.startActivityAndFinish(
                        WelcomeFragment.createLanguageChangedIntent(activity.baseContext)
                )
            }
        }
        logEvent(ShowLanguageDialogAction())
    }

    internal fun onLoginClicked() {
        // Logs the tap, then calls hideTutorial, which the fragment uses to open the login screen.
        logEvent(OpenLoginAction())
        view?.hideTutorial()
    }

    internal open fun onContinueClicked() {
        logEvent(RouteStartAction())
        // The stored-flag check runs only when a purchase is active. Example: active purchase with
        // the flag stored true goes to startOnboarding. Active purchase with the flag stored false
        // goes to showNextStep, which opens registration. No active purchase, or no stored flag,
        // also goes to startOnboarding.
        if (hasActivePurchase && isUserRegisteredPref()) {
            if (isUserRegistered()) {
                view?.startOnboarding()
            } else {
                view?.showNextStep()
            }
        } else {
            view?.startOnboarding()
        }
    }

    private fun applyLanguageFrom(
            activity: AppCompatActivity,
            language: AppLanguage
    ) {
        languageManager.wrapWithLanguage(activity, language)
        logEvent(ApplyLanguageAction())
    }

    internal open fun initBilling() {
        billingDelegate.init(view?.baseActivity!!, this)
        // The fragment calls this on every resume, so registration repeats and a new onReady is
        // posted each time.
        billingDelegate.subscriptionPurchasesListener = { handlePurchases(it) }
        Handler(Looper.getMainLooper()).postDelayed({ onReady() }, 1000)
    }

    internal open fun destroyBilling() {
        billingDelegate.destroy(view?.baseActivity!!, this)
    }

    private fun getDeepLinkParameters(): DeepLinkParams? {
        return view?.baseActivity?.intent?.getParcelableExtra("extra_deep_link_parameters")
    }

    private fun getDynamicAction(): OfferKind? {
        val serializable = view?.baseActivity?.intent
                ?.getSerializableExtra("extra_dynamic_action")
        // An extra of any other type, or no extra, gives null.
        if (serializable != null && serializable is OfferKind) {
            return serializable
        } else {
            return null
        }
    }

    private fun logInstallEvent() {
        // Only hands the client and host manager to ApolloProvider.updateApolloEndpoint; nothing
        // is logged here.
        ApolloProvider.updateApolloEndpoint(apolloClient, hostManager)
    }

    internal open fun finishActivity() {
        // Used by the fragment's back handling. It finishes the host activity when one is
        // attached.
        view?.baseActivity?.finish()
    }
}
