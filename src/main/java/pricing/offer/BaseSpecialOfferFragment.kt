/*
 * Acts as the base for special-offer screens. It injects and attaches the presenter, asks it to
 * show the offer for the product tag from the arguments, and forwards resume events and purchase
 * results to it. When the presenter starts the countdown, a 59-second timer passes each tick to
 * the subclass through updateCountdown. After a purchase it finishes the host activity with OK or
 * opens the navigation activity, and it shows errors in an alert dialog.
 */
package pricing.offer

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import app.ext.finishWithOk
import app.mvp.PresenterFragment
import javax.inject.Inject
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.R
import pl.lanvovio.dietandtraining.ui.navigation.BaseNavigationActivity

abstract class BaseSpecialOfferFragment(@LayoutRes layout: Int = 0) : PresenterFragment<SpecialOfferView>(layout),
    SpecialOfferView {

  @Inject
  lateinit var presenter: SpecialOfferPresenter

  private var countDownTimer: CountDownTimer? = null

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    attachPresenter(presenter)
    // A missing tag reaches the presenter as null, but a missing arguments bundle makes
    // requireArguments throw.
    presenter.showSpecialOffer(requireArguments().getString("extra_product_tag", null))
  }

  override fun onDestroyView() {
    presenter.destroy()
    countDownTimer?.cancel()
    super.onDestroyView()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only results carrying request code 7009 are passed to the presenter.
    if (requestCode == 7009) {
      presenter.onPurchaseResult(resultCode, data)
    }
  }

  abstract fun updateCountdown(millis: Long)

  /**
   * Injection runs before super.onCreate, so the lateinit presenter is already set when later
   * lifecycle callbacks read it.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    BaseApplication.getComponentFrom(requireContext())?.inject(this)
    super.onCreate(savedInstanceState)
  }

  override fun onResume() {
    super.onResume()
    presenter.onResume()
  }

  override fun startCountdown() {
    startCountdownTimer()
  }

  private fun startCountdownTimer() {
    // Cancelling first keeps a single timer running if startCountdown is called more than once.
    countDownTimer?.cancel()
    // Ticks once per second and passes the remaining milliseconds, starting near 59000 and falling
    // by about 1000 on each tick.
    countDownTimer = object : CountDownTimer(COUNTDOWN_MILLIS, 1000L) {
      override fun onFinish() {
      }

      override fun onTick(millis: Long) {
        updateCountdown(millis)
      }

    }.also { it.start() }
  }

  /**
   * Returns false when there are no arguments, so requireArguments is never reached in that case.
   */
  private fun hasPreviousView() = arguments != null && requireArguments().getBoolean("extra_back_to_previous_view", false)

  override fun openPricing(): Unit? = navigateAfterPurchase()

  /**
   * Returns to the previous screen with OK when the arguments ask for it, and otherwise starts the
   * default navigation activity.
   */
  open fun navigateAfterPurchase() {
    if (hasPreviousView()) {
      baseActivity?.finishWithOk()
    } else {
      requireContext().let { BaseNavigationActivity.newIntentWithDefaults(it) }.also { startActivity(it) }
    }
  }

  override fun showError() {
    showErrorDialog(getString(R.string.error_generic_message))
  }

  override fun showTransactionFailed() {
    showErrorDialog(getString(R.string.label_transaction_failed))
  }

  private fun showErrorDialog(message: String) {
    // No dialog is shown when the activity is gone or already finishing.
    activity?.let {
      if (!it.isFinishing) {
        AlertDialog.Builder(it)
            .setTitle(R.string.error_dialog_title)
            .setMessage(message)
            .show()
      }
    }
  }

  override fun showNotLoggedIn() {
    baseActivity?.finishWithOk()
  }

  companion object {
    private const val COUNTDOWN_MILLIS = 59000L
  }
}
