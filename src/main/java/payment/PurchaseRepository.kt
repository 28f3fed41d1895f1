/*
 * Reports a completed store purchase to the payment endpoint, running the Retrofit call under the
 * base repository's scheduler handling.
 */
package payment

import app.data.RetrofitApiRepository
import io.reactivex.Observable
import io.reactivex.Scheduler
import pl.lanvovio.dietandtraining.architecture.billing.PurchaseModel
import pl.lanvovio.dietandtraining.core.model.BuyProductResponse
import retrofit2.Retrofit

class PurchaseRepository(
    scheduler: Scheduler,
    retrofit: Retrofit,
    api: Class<PaymentApi>
) : RetrofitApiRepository<PaymentApi>(scheduler, retrofit, api) {

    fun purchase(purchaseModel: PurchaseModel): Observable<BuyProductResponse> {
        // The token and transaction id must be non-null, or this throws before any request is
        // made; the subscription id may be null.
        return applySchedulers(service().payByMobileApp(
            purchaseModel.sku,
            purchaseModel.purchaseToken!!,
            purchaseModel.transactionId!!,
            purchaseModel.subscriptionId
        ))
    }

}
