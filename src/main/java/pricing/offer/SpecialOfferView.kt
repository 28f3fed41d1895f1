/*
 * Defines what the special-offer presenter can tell its screen to do: start the countdown, show a
 * product, report errors, and handle login, navigation and dismissal.
 */
package pricing.offer

import app.billing.ProductVariant.SaleProduct
import app.mvp.MvpView
import pl.lanvovio.dietandtraining.architecture.billing.SkuDetailsModel

interface SpecialOfferView : MvpView {

  fun startCountdown()

  fun showProduct(product: SaleProduct, sku: SkuDetailsModel)

  fun showTransactionFailed()

  fun showNotLoggedIn()

  fun openPricing(): Unit?

  fun showError()

  fun onDismiss()
}
