/*
 * Pricing screen that attaches PricingPresenter and lets it choose which paywall fragment goes
 * into the pricing container. On first creation it shows the progress bar and asks the presenter
 * for pricing, passing the optional forwarding request and the back-to-previous flag from the
 * intent. The presenter answers through one of the view's show methods, each of which adds a
 * fragment and hides the progress bar. Fragments call back through the listener interfaces; an
 * accepted offer, for example, asks the presenter for the special offer. Activity results are
 * forwarded to the fragment in the container, and finish plays a closing animation.
 */
package pl.lanvovio.dietandtraining.ui.pricing

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import javax.inject.Inject
import com.afollestad.materialdialogs.MaterialDialog
import app.mvp.PresenterActivity
import pricing.offer.OfferTheme
import paywall.PaywallFragment
import paywall.PricingFragment
import paywall.PricingTheme
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.R
import pl.lanvovio.dietandtraining.databinding.ActivityPricingBinding
import pl.lanvovio.dietandtraining.ui.pricing.modern.BaseModernPricingFragment
import pl.lanvovio.dietandtraining.ui.pricing.modern.ModernPricingFragment
import app.pricing3.DisplayStyle
import app.pricing3.ForwardingRequest
import app.pricing3.PlanPeriod
import app.pricing.screen.PricingPresenter
import app.pricing.screen.PricingView
import viewbinding.activityViewBinding

abstract class BasePricingActivity : PresenterActivity<PricingView>(), PricingFragment.Companion.YearlyPricingListener,
    PricingView, BaseModernPricingFragment.Companion.StandardPricingListener {

    companion object

    @Inject
    lateinit var presenter: PricingPresenter

    /**
     * This is null until loadingDialog is set.
     */
    private var pricingState: MaterialDialog? = null

    private val binding: ActivityPricingBinding by activityViewBinding(ActivityPricingBinding::inflate)

    abstract fun showPaymentFragment(showTransition: Boolean, theme: OfferTheme?, productTag: String)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before attachPresenter, because reading the lateinit presenter before injection
        // throws.
        BaseApplication.componentOf(appContext())?.injectPricing(this)

        setContentView(binding.root)
        attachPresenter(presenter)
        setupToolbar()
        enableFullscreenWithSystemBars()
        // Progress is shown before the request. One of the show callbacks hides it later. A
        // recreated activity keeps the paywall fragment that the fragment manager restored.
        if (savedInstanceState == null) {
            showProgress()
            presenter.showPricing(getForwardingRequest(), isBackToPreviousView())
        }
    }

    /**
     * Backs the view's dialog property with the private field; nothing else in this class reads or
     * writes that field.
     */
    override var loadingDialog: MaterialDialog?
        get() = pricingState
        set(loadingDialog) {
            pricingState = loadingDialog
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the result on to the fragment occupying the container; if the container is empty,
        // nothing further happens.
        supportFragmentManager.findFragmentById(R.id.pricing_container)?.onActivityResult(requestCode, resultCode, data)
    }

    private fun getForwardingRequest(): ForwardingRequest? {
        // Null when the intent has no forwarding request, as with intents built without one.
        return intent.getParcelableExtra("extra_forwarding_request")
    }

    private fun setupToolbar() {
        binding.toolbar.let {
            it.setNavigationOnClickListener(::onNavigationClicked)
        }
    }

    override val titleRes: Int get() = R.string.pricing_title

    override val hostActivity: Activity get() = this

    override fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        binding.progressBar.visibility = View.GONE
    }

    private fun onNavigationClicked(view: View) {
        finish()
    }

    override fun showSpecialOffer(showTransition: Boolean, theme: OfferTheme, productTag: String) {
        showPaymentFragment(showTransition, theme, productTag)
    }

    override fun showPricingTheme(theme: PricingTheme, productTag: String) {
        supportFragmentManager.beginTransaction().run {
            // Uses add, not replace, so any fragment already in the container stays underneath the
            // new one.
            add(R.id.pricing_container, PaywallFragment.createFragment(isBackToPreviousView(), theme, productTag))
            // Allows the commit even if the presenter responds after the activity saved its state;
            // in that case the transaction may be missing after restoration.
            commitAllowingStateLoss()
        }
        hideProgress()
    }

    override fun showPaywall(selectedPlan: DisplayStyle) {
        supportFragmentManager.beginTransaction().run {
            add(
                R.id.pricing_container,
                ModernPricingFragment.create(isBackToPreviousView(), selectedPlan, PlanPeriod.MODERN)
            )
            commitAllowingStateLoss()
        }
        hideProgress()
    }

    protected fun isBackToPreviousView(): Boolean {
        // A missing extras bundle and a missing key both give false.
        return if (intent.extras != null) {
            intent.extras!!.getBoolean("extra_back_to_previous_view", false)
        } else {
            false
        }
    }

    override fun onOfferAccepted() {
        presenter.showSpecialOffer()
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so the closing animation replaces the default transition.
        this.overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_close_exit)
    }
}
