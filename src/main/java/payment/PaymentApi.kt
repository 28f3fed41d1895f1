package payment

import eu.c_2
import eu.e_2
import eu.o_2
import kg.l_2
import pl.lanvovio.dietandtraining.core.model.BuyProductResponse

interface PaymentApi {

    @e_2
    @o_2("payment/pay-by-mobile-app")
    fun payByMobileApp(
        @c_2("productId") sku: String,
        @c_2("receipt") purchaseToken: String,
        @c_2("transactionId") transactionId: String,
        @c_2("subscriptionId") subscriptionId: String?
    ): l_2<BuyProductResponse>

}
