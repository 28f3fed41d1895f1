/*
 * Declares an abstract coroutine use case that runs on the IO dispatcher and produces a String
 * from a Params pair of subscription id and return URL; subclasses supply the actual work.
 */
package accesssettings

import app.usecase2.CoroutineUseCase
import kotlinx.coroutines.Dispatchers

internal abstract class CheckoutUrlUseCase protected constructor() :
    CoroutineUseCase<String, CheckoutUrlUseCase.Params>(Dispatchers.IO) {
    class Params(private val subscriptionId: Int, private val returnUrl: String) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Params) return false
            val params = other
            if (subscriptionId != params.subscriptionId) return false
            if (returnUrl != params.returnUrl) return false
            return true
        }

        override fun hashCode(): Int {
            // Built from the same two fields equals compares, so equal Params hash alike; e.g.
            // subscriptionId 2 gives 62 plus returnUrl's hash.
            return subscriptionId * 31 + returnUrl.hashCode()
        }

        override fun toString(): String {
            return "Params(subscriptionId=$subscriptionId, returnUrl=$returnUrl)"
        }
    }
}
