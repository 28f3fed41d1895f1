/*
 * Provides the base screen for choosing a paid plan, and serves as the PricingScreen view for an
 * injected presenter. onCreate injects dependencies, requires the host activity to implement
 * YearlyPricingListener, and sends every system back press to presenter.checkSpecialOffer instead
 * of popping the screen. onViewCreated attaches the presenter and then hands it the product tag
 * argument. onResume and onDestroyView resume and release billing. Presenter callbacks end in an
 * error dialog, finishing the activity with OK, opening the dashboard, finishing it plainly, or
 * telling the host that the offer was accepted.
 */
package paywall

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import app.ext.finishWithOk
import app.mvp.PresenterFragment
import app.analytics2.AnalyticsTracker
import app.locale.LanguageManager
import features.FeatureToggles
import javax.inject.Inject
import listeners.SessionListener
import com.afollestad.materialdialogs.MaterialDialog
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.R
import pl.lanvovio.dietandtraining.ui.navigation.BaseNavigationActivity

abstract class PricingFragment(@LayoutRes layoutId: Int = 0) : PresenterFragment<PricingScreen>(layoutId), PricingScreen {

    @Inject
    lateinit var presenter: RatingPresenter

    @Inject
    lateinit var featureToggles: FeatureToggles

    @Inject
    lateinit var analyticsLogger: AnalyticsTracker

    @Inject
    lateinit var crashReporter: SessionListener

    @Inject
    lateinit var languageManager: LanguageManager

    /**
     * Holds whatever dialog is assigned through loadingDialog; it stays null until a caller sets
     * it.
     */
    private var navigator: MaterialDialog? = null

    private lateinit var listener: YearlyPricingListener

    override val hostActivity: Activity
        get() = requireActivity()

    override val titleRes get() = R.string.pricing_title

    override fun hideProgress() {
    }

    private fun bindListener() {
        // Any failure of the cast is rethrown as a ClassCastException naming the activity, so a
        // wrongly hosted fragment fails in onCreate rather than later in showSpecialOffer.
        listener = try {
            requireActivity() as YearlyPricingListener
        } catch (ex: Exception) {
            throw ClassCastException(requireActivity().toString() + " must implement YearlyPricingListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If no component is returned, nothing is injected, and the first read of a lateinit field
        // such as presenter throws UninitializedPropertyAccessException.
        val component = BaseApplication.getComponentFrom(requireContext())
        component?.injectBsSection(this)
        bindListener()
        // The callback starts enabled and is registered with this fragment as lifecycle owner, so
        // it only takes effect while the fragment is started; the presenter then chooses between
        // closing the screen and showing the offer.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                presenter.checkSpecialOffer()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is attached first so that it already has a view when the product tag is
        // handed over.
        attachPresenter(presenter)
        // requireArguments throws when the fragment has no arguments; a missing key yields null,
        // which the presenter treats as a request to look the tag up remotely.
        val productTag = requireArguments().getString("extra_product_tag", null)
        presenter.setProductTag(productTag)
    }

    override var loadingDialog: MaterialDialog?
        get() = navigator
        set(navigator) {
            this.navigator = navigator
        }

    /**
     * If extra_back_to_previous_view is true, the host finishes with OK, or nothing happens when
     * baseActivity is null; otherwise the dashboard is started on top.
     */
    open fun navigateBack() {
        if (shouldNavigateBack()) {
            val baseActivity = this.baseActivity
            if (baseActivity != null) {
                baseActivity.finishWithOk()
            }
        } else {
            val context = requireContext()
            startActivity(BaseNavigationActivity.newIntentForDashboard(context))
        }
    }

    private fun shouldNavigateBack(): Boolean {
        return activity != null && requireArguments().getBoolean("extra_back_to_previous_view", false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 7009 is the in-app purchase request code
        if (requestCode == 7009) {
            presenter.handlePurchaseResult(resultCode, data)
        }
    }

    private fun showErrorDialog(message: String) {
        val activity = hostActivity
        // Skips the dialog while the activity is finishing, because a dialog shown over a window
        // being torn down can fail to attach.
        if (!activity.isFinishing) {
            AlertDialog.Builder(activity).setTitle(R.string.error_dialog_title).setMessage(message).show()
        }
    }

    override fun showTransactionFailed() {
        val message = getString(R.string.label_transaction_failed)
        showErrorDialog(message)
    }

    override fun showLoadError() {
        val message = getString(R.string.pricing_empty_list_error)
        showErrorDialog(message)
    }

    override fun onDestroyView() {
        // Billing is released before super.onDestroyView, while the fragment is still in its view
        // state.
        presenter.destroyBilling()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        presenter.resumeBilling()
    }

    /**
     * The nullable result lets the caller tell "finished with OK" (Unit) from "no activity to
     * finish" (null).
     */
    override fun onBackClicked(): Unit? {
        val baseActivity = this.baseActivity
        return if (baseActivity != null) {
            baseActivity.finishWithOk()
        } else {
            null
        }
    }

    override fun onContinueClicked(): Unit? {
        navigateBack()
        return Unit
    }

    /**
     * The item is recorded before the purchase starts, so a later purchase success can be matched
     * to it.
     */
    protected fun selectAndPurchase(sku: String, shouldConsume: Boolean, item: ProductOption) {
        presenter.setSelectedItem(item)
        presenter.startPurchase(sku, shouldConsume)
    }

    override fun showSpecialOffer() {
        // listener is bound in onCreate, so this call is only valid after onCreate has run.
        listener.onOfferAccepted()
    }

    override fun hideLoading() {
        // empty
    }

    override fun showPricingContent() {
        // empty
    }

    override fun hideLoadingIndicator() {
        // empty
    }

    override fun showOfferTag(str: String?) {
        // empty
    }

    override fun closeScreen() {
        // Unlike onBackClicked, this finishes the activity without the OK result.
        requireActivity().finish()
    }

    companion object {
        interface YearlyPricingListener {
            fun onOfferAccepted()
        }
    }
}
