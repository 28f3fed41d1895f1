/*
 * Drives the debug screen: reads and overrides the API and front host URLs through HostManager,
 * stores two boolean debug flags, dumps preferences and logcat text, and handles the device token
 * through AccountManager. Every result goes to the nullable attached view, so with no view
 * attached the side effects still happen but nothing is shown. Override setters store the new
 * value and then refresh the custom/default indicator, while the reset methods clear the override
 * and show the default directly.
 */
package app.debug

import account.AccountManager
import app.generated.ResourceIds
import app.mvp.BasePresenter
import app.routing.HostManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.PreferencesWrapper

abstract class BaseDebugPresenter constructor(
    private val hostManager: HostManager,
    private val accountManager: AccountManager,
    private val preferences: PreferencesWrapper
) : BasePresenter<DebugView>() {
    /**
     * Compares the given URL with the default rather than rereading the manager, so storing an
     * override equal to the default still shows the default state.
     */
    private fun refreshHostUrlState(hostUrl: String?) {
        if (hostUrl != hostManager.defaultApiUrl) {
            view?.showCustomHostUrl()
        } else {
            view?.showDefaultHostUrl()
        }
    }

    private fun refreshHostNameState(hostUrl: String) {
        if (hostUrl != hostManager.defaultFrontUrl) {
            view?.showCustomHost()
        } else {
            view?.showDefaultHost()
        }
    }

    fun dumpPreferences() {
        val all = preferences.getAll()
        var s = ""
        for (key in all.keys) {
            val value = all[key]
            // Each entry becomes "key : value" followed by a blank line; an empty preference map
            // yields an empty string.
            s = s + key + " : " + value + "\n\n"
        }
        view?.showPreferences(s)
    }

    fun loadDebugState() {
        val apiUrl = hostManager.apiUrl
        view?.setHostUrl(apiUrl)
        refreshHostUrlState(apiUrl)
        val hostName = hostManager.frontUrl
        view?.setHostName(hostName)
        refreshHostNameState(hostName)
        // Load debug feature settings
        view?.setAnalyticsLiveLogging(
            preferences.getBoolean(
                PREF_ANALYTICS_LIVE_LOGGING,
                false
            )
        )
        view?.setWebViewUrlPreview(
            preferences.getBoolean(
                PREF_DEBUG_WEB_VIEW_URL_PREVIEW,
                false
            )
        )
    }

    fun selectHostUrl(hostUrl: String) {
        hostManager.setApiOverride(hostUrl)
        refreshHostUrlState(hostUrl)
    }

    fun resetHostUrl() {
        hostManager.clearApiOverride()
        // After clearing, the state is known to be the default, so the comparison helper is
        // skipped.
        view?.setHostUrl(hostManager.defaultApiUrl)
        view?.showDefaultHostUrl()
    }

    fun registerDeviceToken() {
        accountManager.deviceToken().doOnSuccess { showDeviceToken(it) }.subscribe({ }, { })
    }

    fun dumpLogs(showServiceCalls: Boolean, showAnalyticsFirebaseApiCalls: Boolean) {
        view?.showLogsLoading()
        // -d dumps the existing buffer and exits instead of streaming, and -v raw prints only
        // message text; tag filters are appended below.
        var command = "logcat -d -v raw"
        if (showServiceCalls) {
            command += " -s Analytics"
        }
        if (showAnalyticsFirebaseApiCalls) {
            command += " -s FA"
        }
        CoroutineScope(Dispatchers.Default).launch {
            val outputBuilder = StringBuilder()
            // The reader gets its own scope with a fresh Job, so it is cancelled explicitly below
            // rather than through the outer coroutine.
            val getLogsCoroutine = CoroutineScope(Job().plus(Dispatchers.IO)).launch {
                val process = Runtime.getRuntime().exec(command)
                process.inputStream.bufferedReader().useLines { lines ->
                    lines.forEach {
                        outputBuilder.append("${it}\n\n")
                    }
                }
            }
            // Let the reader collect output for a second, then stop it
            delay(1000)

            withContext(Dispatchers.Main) {
                // Joining after cancel waits until the reader coroutine has finished, so the
                // builder is read only after it stops appending.
                getLogsCoroutine.cancelAndJoin()
                view?.showLogs(outputBuilder.toString())
            }
        }
    }

    fun setCustomHostUrl(hostUrl: String) {
        hostManager.setFrontOverride(hostUrl)
        refreshHostNameState(hostUrl)
    }

    fun resetHostName() {
        hostManager.clearFrontOverride()
        view?.setHostName(hostManager.defaultFrontUrl)
        view?.showDefaultHost()
    }

    fun clearDeviceToken(deviceToken: String) {
        accountManager.removeDeviceToken(deviceToken)
        view?.onTokenCleared()
    }

    private fun showDeviceToken(deviceToken: String) {
        view?.showNotification("Device Token", deviceToken, ResourceIds.notificationIcon)
    }

    fun clearLogs() {
        view?.onLogsCleared()
    }

    fun setWebViewUrlPreviewEnabled(value: Boolean) {
        preferences.putBoolean(PREF_DEBUG_WEB_VIEW_URL_PREVIEW, value)
    }

    fun setAnalyticsLiveLogging(enabled: Boolean) {
        preferences.putBoolean(PREF_ANALYTICS_LIVE_LOGGING, enabled)
    }

    fun refresh() {
        view?.onRefreshRequested()
    }

    /**
     * Both keys are read in loadDebugState and written by the matching setters; absent keys read
     * as false.
     */
    companion object {
        private const val PREF_ANALYTICS_LIVE_LOGGING = "pref_analytics_live_logging"
        private const val PREF_DEBUG_WEB_VIEW_URL_PREVIEW = "pref_debug_web_view_url_preview"
    }
}
