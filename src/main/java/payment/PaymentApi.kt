/*
 * Declares the form-encoded POST that reports a store purchase to the backend by product id,
 * receipt token, transaction id and optional subscription id.
 */
package payment

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import io.reactivex.Observable
import pl.lanvovio.dietandtraining.core.model.BuyProductResponse

interface PaymentApi {

    @FormUrlEncoded
    @POST("payment/pay-by-mobile-app")
    fun payByMobileApp(
        @Field("productId") sku: String,
        @Field("receipt") purchaseToken: String,
        @Field("transactionId") transactionId: String,
        @Field("subscriptionId") subscriptionId: String?
    ): Observable<BuyProductResponse>

}
