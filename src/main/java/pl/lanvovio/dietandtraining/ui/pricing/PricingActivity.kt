/*
 * Concrete pricing screen that supplies the offer fragment for special offers and sets the status
 * bar colour after the base setup. One intent factory carries a forwarding request and sets the
 * back flag to false. The other carries only the back flag, so the base activity passes a null
 * request to the presenter.
 */
package pl.lanvovio.dietandtraining.ui.pricing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import pricing.offer.OfferFragmentBase
import pricing.offer.OfferTheme
import pl.lanvovio.dietandtraining.R
import app.pricing3.ForwardingRequest

class PricingActivity : BasePricingActivity() {

    companion object IntentFactory {
        fun createIntent(context: Context, forwardingRequest: ForwardingRequest): Intent {
            val intent = Intent(context, PricingActivity::class.java)
            with(intent) {
                putExtra("extra_back_to_previous_view", false)
                putExtra("extra_forwarding_request", forwardingRequest)
            }
            return intent
        }

        /**
         * Without a forwarding request extra, getForwardingRequest returns null for this intent.
         */
        fun createBackIntent(context: Context, backToPreviousView: Boolean = false): Intent {
            val intent = Intent(context, PricingActivity::class.java)
            intent.putExtra("extra_back_to_previous_view", backToPreviousView)
            return intent
        }
    }

    override fun showPaymentFragment(showTransition: Boolean, theme: OfferTheme?, productTag: String) {
        supportFragmentManager.beginTransaction().run {
            // Zero means no animation, so showTransition false gives setCustomAnimations(0, 0).
            setCustomAnimations(if (showTransition) R.anim.fragment_enter else 0, if (showTransition) R.anim.fragment_exit else 0)
            add(R.id.pricing_container, OfferFragmentBase.create(isBackToPreviousView(), productTag, theme))
            commitAllowingStateLoss()
        }
        // Hides the progress bar shown by the base onCreate before the pricing request.
        hideProgress()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so it takes effect after the base setup, including the
        // fullscreen call.
        setStatusBarColor(R.color.status_bar)
    }
}
