/*
 * Produces the screens to open from deep links by merging two sources. One is AppsFlyer unified
 * deep-link callbacks. The other is the launching Intent, which gives either its notification
 * deep-link extra or, when that extra is absent or blank, the dynamic link read from it. Every Uri
 * from either source is logged and passed to the DeepLinkResolver, and a null Intent leaves only
 * the AppsFlyer source.
 */
package deeplink2

import javax.inject.Inject

import android.content.Intent
import android.net.Uri
import androidx.core.net.toUri
import app.usecase2.UseCase
import deeplink.DeepLinkHandler
import com.appsflyer.AppsFlyerLib
import dynamiclinks.DynamicLinksProvider
import logging.Logger
import navigation.NavigationScreen
import notification.NotificationParameter
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge

class DeepLinkScreenUseCase @Inject constructor(
    private val dynamicLinksProvider: DynamicLinksProvider,
    private val deepLinkParser: DeepLinkResolver,
    private val appsflyer: AppsFlyerLib
) : UseCase<Flow<NavigationScreen>, Intent?>() {

    override fun run(params: Intent?): Flow<NavigationScreen> {
        return merge(subscribeUdlLinks(), params.outFlow())
    }

    private fun Intent?.outFlow(): Flow<NavigationScreen> = this?.let { intent ->
        val link = intent.getStringExtra(NotificationParameter.DEEP_LINK.key).takeIf {
            !it.isNullOrBlank()
        }
        link?.let {
            flow {
                Logger.d("got deeplink from intent $it")
                val uri = it.toUri()
                emit(uri.resolveUriToIntent())
            }
        } ?: dynamicLinksProvider.getDynamicLink(intent).filterNotNull().mapNotNull { it.link }.map { it.resolveUriToIntent() }
    } ?: emptyFlow()

    private fun subscribeUdlLinks(): Flow<NavigationScreen> {
        return callbackFlow {
            appsFlyerSubscribe()
            // Keeps the flow open until collection is cancelled, so AppsFlyer callbacks that
            // arrive later can still be sent.
            awaitClose {}
        }
    }

    private fun kotlinx.coroutines.channels.ProducerScope<NavigationScreen>.appsFlyerSubscribe() {
        appsflyer.subscribeForDeepLink(
            DeepLinkHandler {
                val res = it.resolveUriToIntent()
                // trySend does not suspend, and if the flow is already closed the result is
                // dropped.
                this.trySend(res)
            },
            // AppsFlyer deep link response timeout in milliseconds
            250L
        )
    }

    private fun Uri.resolveUriToIntent(): NavigationScreen {
        Logger.d("resolveUriToIntent to $this")
        return deepLinkParser.resolve(this)
    }

    companion object
}
