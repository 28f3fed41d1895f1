/*
 * Callbacks the debug presenter drives: setters receive values to display, show methods switch
 * indicators or present content, and on methods report finished actions.
 */
package app.debug

import app.mvp.MvpView

interface DebugView : MvpView {
    fun setHostName(hostUrl: String)
    fun setHostUrl(hostUrl: String)
    fun showLogsLoading()
    fun showPreferences(preferences: String)
    fun showCustomHost()
    fun showDefaultHost()
    fun showNotification(title: String?, content: String?, imageResId: Int)
    fun onTokenCleared()
    fun onLogsCleared()
    fun showLogs(logs: String)
    fun showCustomHostUrl()
    fun showDefaultHostUrl()
    fun showCrashTriggered()
    fun showNotificationScheduled()
    /**
     * Receives the stored web view URL preview flag.
     */
    fun setWebViewUrlPreview(showInLog: Boolean)
    fun setAnalyticsLiveLogging(enabled: Boolean)
    fun onRefreshRequested()
}
