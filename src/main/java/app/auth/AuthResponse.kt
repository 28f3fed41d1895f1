/*
 * Four extension functions pull the auth token out of Google and Huawei login and registration
 * mutation results, and all four use the same logic.
 */
package app.auth

import pl.lanvovio.dietandtraining.GoogleAuthMutation
import pl.lanvovio.dietandtraining.GoogleRegisterMutation
import pl.lanvovio.dietandtraining.HuaweiAuthMutation
import pl.lanvovio.dietandtraining.HuaweiRegisterMutation
import pl.lanvovio.dietandtraining.data.exceptions.ClientAuthException

// Each extractor returns the token of a successful result and throws when the result carries an error.
@Throws(ClientAuthException::class)
fun GoogleAuthMutation.Data.extractGoogleAuthToken(): String? {
    // The inner return leaves the whole function from inside let, and when response() or result()
    // is null the safe calls skip let, so the function returns null.
    return response()?.result()?.let {
        return when {
            // Success is checked before error, so a result that carries both gives the token
            // instead of throwing, and a success whose token is null gives null.
            it.success() != null -> it.success()?.token()
            it.error() != null -> throw ClientAuthException()
            else -> null
        }
    }
}

@Throws(ClientAuthException::class)
fun GoogleRegisterMutation.Data.extractGoogleRegisterToken(): String? {
    return response()?.result()?.let {
        return when {
            it.success() != null -> it.success()?.token()
            it.error() != null -> throw ClientAuthException()
            else -> null
        }
    }
}

@Throws(ClientAuthException::class)
fun HuaweiAuthMutation.Data.extractHuaweiAuthToken(): String? {
    // The Huawei variants keep the same null handling and success-before-error order as the Google
    // ones above.
    return response()?.result()?.let {
        return when {
            it.success() != null -> it.success()?.token()
            it.error() != null -> throw ClientAuthException()
            else -> null
        }
    }
}

@Throws(ClientAuthException::class)
fun HuaweiRegisterMutation.Data.extractHuaweiRegisterToken(): String? {
    return response()?.result()?.let {
        return when {
            it.success() != null -> it.success()?.token()
            it.error() != null -> throw ClientAuthException()
            else -> null
        }
    }
}
