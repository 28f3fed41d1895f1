/*
 * Start-screen presenter built on BasePurchasePresenter. At app launch it marks the start state in
 * preferences, and when ready it shows the current language code on the view. It replaces billing
 * setup with an analytics log.
 */
package app.onboarding3

import javax.inject.Inject

import account.AccountManager
import pl.lanvovio.dietandtraining.architecture.billing.BillingDelegate
import app.locale.LanguageManager
import network.PreferencesWrapper
import com.apollographql.apollo.ApolloClient
import app.routing.HostManager

class OnboardingPresenter @Inject constructor(
        accountManager: AccountManager,
        billingDelegate: BillingDelegate,
        languageManager: LanguageManager,
        prefs: PreferencesWrapper,
        apolloClient: ApolloClient,
        hostManager: HostManager
) : BasePurchasePresenter(
        accountManager,
        billingDelegate,
        languageManager,
        prefs,
        apolloClient,
        hostManager
){

    override fun onAppLaunched(firstLaunch: Boolean) {
        super.onAppLaunched(firstLaunch)
        // Written after the base launch handling, so it is set on every launch whatever
        // firstLaunch is.
        getPrefs().putBoolean("pref_user_start_state",true)
    }

    override fun onReady() {
                // A lang of "en" is shown as "EN"; when no view is attached, nothing happens.
                view?.showError2(getLanguageManager().language.lang.uppercase())
    }

    override fun initBilling() {
                // Does not call the base implementation; it only logs SyncPricingAction.
                logEvent(SyncPricingAction())
            }
    }
