package app.onboarding3

import account.AccountManager
import pl.lanvovio.dietandtraining.architecture.billing.BillingDelegate
import app.locale.LanguageManager
import network.PreferencesWrapper
import com.apollographql.apollo.ApolloClient
import app.routing.HostManager
import app.mvp.attachBillingAction

class OnboardingPresenter(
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
        // Set on every launch, first or not, after the base class has handled it.
        prefs.putBoolean("pref_user_start_state",true)
    }

    override fun onReady() {
                super.onReady()
                // The upper-cased current language code reaches firstButton through showError2.
                view?.showError2(languageManager.language2.lang.uppercase())
    }

    /**
     * Replaces the base billing setup with a single SyncPricingAction; super is not called.
     */
    override fun initBilling() {
                attachBillingAction(SyncPricingAction())
            }
    }
