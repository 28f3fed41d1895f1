/*
 * Receives AppsFlyer deep-link results and hands a found link's route to the injected callback as
 * a Uri. A not-found result, or any other status, is reported through Logger as an
 * AppsflyerException and nothing is routed.
 */
package deeplink

import android.net.Uri
import logging.Logger
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import pl.lanvovio.dietandtraining.architecture.exception.AppsflyerException

class DeepLinkHandler(
    private val deepLinkCallback: (Uri) -> Unit
) : DeepLinkListener {

    override fun onDeepLinking(deepLinkResult: DeepLinkResult) {
        when (deepLinkResult.status) {
            DeepLinkResult.Status.FOUND -> {
                Logger.debug("AppsFlyer - Deep link found")
                val deepLink = deepLinkResult.deepLink
                Logger.debug("AppsFlyer - The DeepLink data is: $deepLink")

                val deepLinkStr: String? = deepLink?.deepLinkValue
                Logger.debug("AppsFlyer - The DeepLink will route to: $deepLinkStr")
                // When the deep link or its deepLinkValue is null, the method returns without
                // calling the callback.
                if (deepLinkStr == null) return

                // Routes are expected to start with a slash
                val deepLinkStrNormalized = if (!deepLinkStr.startsWith('/')) {
                    "/$deepLinkStr"
                } else {
                    deepLinkStr
                }

                // For example, "workout/5" becomes "/workout/5" and is parsed as that path, while
                // "/workout/5" passes through unchanged.
                deepLinkCallback(Uri.parse(deepLinkStrNormalized))
            }

            DeepLinkResult.Status.NOT_FOUND ->
                Logger.report(AppsflyerException("AppsFlyer - Deep link not found"))

            else -> {
                // Any status other than FOUND and NOT_FOUND lands here, and the result's error
                // object is embedded in the reported message.
                val deepLinkError = deepLinkResult.error
                Logger.report(AppsflyerException("AppsFlyer - There was an error getting Deep Link data: $deepLinkError"))
            }
        }
    }
}
