/*
 * Adds two things to the general pricing presenter: when billing resumes it logs the pricing
 * screen event, and when a product tag is set it subscribes to a remote flag that shows or hides
 * the rating view. All constructor dependencies pass straight to PricingPresenter.
 */
package paywall

import javax.inject.Inject

import account.AccountManager
import app.analytics2.PurchaseAnalytics
import app.dynamiclink.DynamicLinkParams
import app.pricing.screen.PricingScreen
import listeners.SessionListener
import app.locale.LanguageManager
import pl.lanvovio.dietandtraining.architecture.billing.PaymentDelegate
import network.PreferencesWrapper
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class RatingPresenter @Inject constructor(
    crashReporter: SessionListener,
    paymentDelegate: PaymentDelegate,
    prefs: PreferencesWrapper,
    accountManager: AccountManager,
    pricingAnalyticEventsLogger: PurchaseAnalytics,
    languageManager: LanguageManager,
    remoteConfigProvider: DynamicLinkParams
) : PricingPresenter(
    crashReporter,
    paymentDelegate,
    prefs,
    accountManager,
    pricingAnalyticEventsLogger,
    languageManager,
    remoteConfigProvider
) {

    override fun resumeBilling() {
        super.resumeBilling()
        // Logged only after the base resume has run.
        logEvent(PricingScreen)
    }

    override fun setProductTag(productTag: String?) {

        super.setProductTag(productTag)

        // The flag is read on the IO scheduler but delivered on the main thread, because
        // showRating and hideRating touch views. The safe call skips the update if no view is
        // attached. Each call to setProductTag adds another subscription.
        val disposable = getRemoteConfigProvider().flag
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { isVisible ->

                if (isVisible) {
                    view?.showRating()
                } else {
                    view?.hideRating()
                }
            }

        // Registers the subscription with the base presenter's disposables instead of keeping it
        // here.
        addDisposable(disposable)
    }
}
