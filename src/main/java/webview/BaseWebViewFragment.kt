/*
 * Hosts a WebView that shows in-app web pages. URLs on known hosts load inside it with extra
 * headers, and other URLs go to external apps. onCreate reads the arguments for the first URL,
 * title and toolbar mode. onActivityCreated then builds the toolbar, configures the WebView and
 * loads that URL through loadPage, which records the current URL and title and switches between
 * the page and the no-internet layout. Page scripts reach the fragment through the bridge
 * registered as "Android", and replies go back through postMessage; route, navigation and
 * native-call events are forwarded to a host found in the parent fragment or the context.
 */
package webview

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.WebView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.transition.Fade
import androidx.transition.TransitionManager

import app.R
import account.AccountManager
import app.databinding.ButtonRowBinding
import app.databinding.WebViewBinding
import app.ext.hideKeyboard
import app.ext.hide
import app.ext.invisible
import app.ext.isNotNull
import app.ext.postMessage
import app.ext.show
import app.info.AppVersionInfo
import logging.Logger
import app.mvp.PresenterFragment
import app.auth.AuthApi
import app.routing.HostManager
import app.usecase3.ParamsHandler
import navigation3.RouteChange
import network.CallbackQueue
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.ui.pricing.PricingActivity
import webchrome.WebChromeClient
import webchrome.WebChromeListener
import widgets.NetworkState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.net.URI
import java.net.URISyntaxException

/**
 * Subclasses supply webViewClient, which setupWebView installs on the WebView. They may also
 * override showContent, showLoading and addJsInterface.
 */
abstract class BaseWebViewFragment : PresenterFragment<Any>(),
    WebViewBridge.Companion.WebBridgeListener, WebChromeListener {

    /**
     * Null before onCreateView, after onDestroyView, and when inflation failed and the fallback
     * layout is shown. Every use goes through safe calls, so view work does nothing in those
     * states.
     */
    var binding: WebViewBinding? = null
        private set

    /**
     * Set to the parent fragment when it implements WebViewCallbacks, otherwise to the context. It
     * stays null when neither does, and every forward to it is then skipped.
     */
    private var host: WebViewCallbacks? = null

    /**
     * Created in onCreateView. loadUrlInWebView clears it after each in-app load and asserts it is
     * non-null, so in-app loads must not run before the view is created.
     */
    private var callbackQueue: CallbackQueue? = null

    @Inject
    lateinit var hostManager: HostManager

    abstract val webViewClient: WebViewNavigation

    @Inject
    lateinit var checkWebViewUrlPreviewEnabled: WebViewUrlPreviewFlag

    @Inject
    lateinit var audioCapturedNotify: ParamsHandler

    @Inject
    lateinit var accountManager: AccountManager

    private val viewModel: WebViewModel by activityViewModels()

    /**
     * Set in onCreate from the arguments and read when the toolbar is built and the first page is
     * loaded.
     */
    private var initialUrl: String? = null

    private var initialTitle: String? = null

    private var hideToolbar: Boolean = false

    /**
     * retryLoad falls back to these when the WebView has no URL or the toolbar has no title.
     */
    private var currentUrl: String? = null

    private var currentTitle: String? = null

    /**
     * Pending delayed title write; each new title cancels the previous one.
     */
    private var titleJob: Job? = null

    /**
     * Built only on first access, so the token and user agent are those current at the first
     * in-app load. Because setupWebView runs before that load, the user agent already carries the
     * appended agent suffix. Without a token the authentication header is left out.
     */
    private val headersProvider: Map<String, String> by lazy {
        val headerMap = HashMap<String, String>()
        accountManager.token?.let { headerMap["X-Authentication"] = it }
        headerMap["X-MobileAppMode"] = "1"
        headerMap["User-Agent"] =
            "${binding?.webView?.settings?.userAgentString}"
        headerMap["X-Features"] = "training-restriction-acceptance"
        headerMap
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before extractArguments, which uses hostManager to turn ARG_ENDPOINT
        // into a URL.
        BaseApplication.getComponentFrom(requireContext())?.injectBaseWebViewFragment(this)
        extractArguments()
        findListener()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        callbackQueue = CallbackQueue()
        // If inflating the WebView layout throws, the error is logged and a button row linking to
        // the WebView store page is returned instead, leaving binding null.
        return try {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_web_view, container, false)
            parentFragment?.let { host?.onNavigateBack() }
            binding?.root
        } catch (exception: Exception) {
            Logger.error(exception, "An exception has occurred during WebView loading")
            ButtonRowBinding.inflate(inflater, container, false).apply {
                rowLayout.show()
                actionButton.setOnClickListener { openWebViewInPlayStore(it) }
            }.root
        }
    }

    /**
     * setupWebView must run before the load so that the client, the bridge and the extended user
     * agent are in place for the first page.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupToolbar()
        setupWebView()
        loadInitialPage()
    }

    /**
     * Returns true when the WebView stepped back in its own history, and in that case also tells
     * the host to drop its last route. Returns false when there is no history or no binding, which
     * leaves back handling to the caller.
     */
    override fun onBackPressed(): Boolean = binding?.webView?.canGoBack().also { canGoBack ->
        if (canGoBack == true) {
            binding?.webView?.goBack()
            host?.onRemoveLastRoute()
        }
    } == true

    override fun onConnectionRestored() {
        showContent()
    }

    override fun onLoadingStarted() {
        showLoading()
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    override fun onResume() {
        super.onResume()
        // Each resume registers, as the queue's callback, a reload of the current page that runs
        // on the UI thread.
        callbackQueue?.setCallback { postReloadTask() }
    }

    override fun onForcedLogout() {
        BaseApplication.requestLogout()
    }

    override fun navigateBack() {
        binding?.webView?.clearHistory()
        requireActivity().onBackPressed()
    }

    override fun onStart() {
        super.onStart()
        updateUrlPreview()
    }

    override fun onRequestAppInfo() {
        // The reply holds the os, the SDK level, the build time as appVersion and the auth token,
        // or an empty string when there is no token.
        sendBridgeMessage(
            "response_app_info", hashMapOf(
                "os" to "Android",
                "osVersion" to Build.VERSION.SDK_INT.toString(),
                "appVersion" to AppVersionInfo.getBuildTime().toString(),
                "authenticationToken" to accountManager.token.orEmpty()
            )
        )
    }

    override fun onDestroyView() {
        // binding is cleared first, so anything that runs afterwards, such as a bridge callback,
        // finds no views.
        binding = null
        viewModel.sendEffect(WebEffect.WebEffectDismiss)
        super.onDestroyView()
    }

    override fun onOpenDocument(url: String) {
        openInGoogleDocs(url)
    }

    override fun onVideoStarted() {
        audioCapturedNotify(Unit)
    }

    /**
     * The buy-diet tab opens pricing and waits for a result. Other URLs on a known host go to the
     * host together with the tab, and anything else is passed to the host's loadUrl.
     */
    override fun onNativeCall(url: String, tab: String) {
        when {
            tab == "buy-diet" -> requireActivity().startActivityForResult(
                PricingActivity.createBackIntent(BaseApplication.requireInstance()), 1335
            )
            hostManager.isKnownHost(url) -> activity?.runOnUiThread { openTabInHost(tab, url) }
            else -> host?.loadUrl(url)
        }
    }

    /**
     * Debounces titles: each call cancels the previous job, and only a title that survives 100 ms
     * is written on the main thread. For example, titles A then B sent 50 ms apart show only B. An
     * empty title returns early and leaves a pending one untouched.
     */
    fun updateTitle(title: String) {
        if (TextUtils.isEmpty(title)) return

        currentTitle = title
        titleJob?.cancel()

        titleJob = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            delay(100)
            withContext(Dispatchers.Main) {
                binding?.toolbarBinding?.titleText?.text = title
            }
        }
    }

    open fun showContent() {
        binding?.progressBar?.invisible()
        binding?.webView?.show()
    }

    open fun showLoading() {
        binding?.progressBar?.show()
        binding?.webView?.invisible()
    }

    private fun hideWebView() {
        binding?.webView?.hide()
    }

    private fun showWebView() {
        binding?.webView?.show()
    }

    fun openUrl(url: String) {
        loadPage(url, "")
    }

    /**
     * All full loads pass through here. When online, it shows the WebView, hides the no-internet
     * layout and loads. When offline, it takes the other branch, where the clearError override
     * shows the no-internet layout with its retry button.
     */
    private fun loadPage(url: String, title: String) {
        currentUrl = url
        currentTitle = title

        updateTitle(title)

        if (NetworkState.isOnline()) {
            showWebView()
            clearLoading()
            loadUrlInWebView(url)
        } else {
            hideWebView()
            showContent()
            clearError()
        }
    }

    private fun findListener() {
        host = parentFragment as? WebViewCallbacks ?: context as? WebViewCallbacks
    }

    private fun setupToolbar() {
        resetTitle()

        binding?.toolbarBinding?.let {
            // ARG_HIDE_TOOLBAR only hides the frame layout; setupCloseButton still runs
            // afterwards.
            val visibility = if (hideToolbar) View.GONE else View.VISIBLE
            it.frameLayout.visibility = visibility
        }

        setupCloseButton()
    }

    private fun resetTitle() {
        updateTitle(initialTitle ?: "")
    }

    private fun setupWebView() {
        // addJsInterface is called here so the bridge exists before the first load.
        binding?.webView?.apply {
            settings.apply {
                addJsInterface()
                javaScriptEnabled = true
                setCacheMode(WebSettings.LOAD_DEFAULT)
                setPluginState(WebSettings.PluginState.ON)
                domStorageEnabled = true
                useWideViewPort = true
                loadWithOverviewMode = true
                allowFileAccess = true
                allowFileAccessFromFileURLs = false
                allowUniversalAccessFromFileURLs = false
                userAgentString = "$userAgentString ${AuthApi.webviewAgent(BaseApplication.versionCode.toLong())}"
            }

            webViewClient = this@BaseWebViewFragment.webViewClient
            webChromeClient = WebChromeClient(activity as? WebChromeClient.Host)
        }

        // Content debugging is turned on only when the app's debuggable flag is set.
        try {
            WebView.setWebContentsDebuggingEnabled(
                (requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            )
        } catch (exception: Exception) {
            Logger.error(exception, "An exception has occurred during WebView loading")
        }
    }

    private fun setupCloseButton() {
        // A missing mode falls into the else branch, as BACK does: the toolbar gets
        // setVisible(false) and the navigation icon is shown. NONE only hides the icon and does
        // not change the toolbar's visibility.
        binding?.toolbarBinding?.let { toolbar ->
            when (requireArguments().getParcelable<CloseMode>(ARG_IS_MODAL)) {
                CloseMode.NONE -> hideNavigationButton()
                CloseMode.CANCEL -> {
                    toolbar.setVisible(true)
                    showNavigationButton()
                }
                else -> {
                    toolbar.setVisible(false)
                    showNavigationButton()
                }
            }
        }
    }

    /**
     * The url is placed into a docs viewer link. When no app can open it, the exception message
     * becomes the result, which the caller ignores.
     */
    private fun openInGoogleDocs(url: String) = try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://docs.google.com/gview?embedded=true&url=$url")))
    } catch (exception: ActivityNotFoundException) {
        exception.message
    }

    private fun openExternalUrl(url: String) {
        val externalIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        try {
            startActivity(externalIntent)
        } catch (exception: ActivityNotFoundException) {
            Logger.error(exception)
        }
    }

    private fun sendBridgeMessage(event: String, payload: HashMap<String, Any>) {
        // JavaScript interface calls arrive off the UI thread, so the post is moved onto it.
        // Nothing is sent when the activity or binding is gone.
        activity?.runOnUiThread { dispatchBridgeEvent(event, payload) }
    }

    private fun dispatchBridgeEvent(event: String, payload: HashMap<String, Any>) {
        binding?.webView?.postMessage(event, payload, hostManager.frontUrl)
    }

    private fun withQueryMarker(url: String): String = when {
        hostManager.isKnownHost(url) -> "$url${if (url.contains("?")) "&" else "?"}"
        else -> url
    }

    /**
     * Only known hosts load inside the WebView with the extra headers. Others go to an external
     * app and return early without clearing the queue.
     */
    private fun loadUrlInWebView(url: String) {
        if (!hostManager.isKnownHost(url)) {
            openExternalUrl(url)
            return
        }
        binding?.webView?.loadUrl(url, headersProvider)
        callbackQueue!!.clear()
    }

    /**
     * Tries the store app link first and falls back to the web store page when no app handles it.
     */
    private fun openWebViewInPlayStore(view: View) = try {
        val playStoreIntent = Intent(
            Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.webview")
        )

        startActivity(playStoreIntent)
    } catch (ex: ActivityNotFoundException) {
        val webViewPlayStoreUrl = "https://play.google.com/store/apps/details?id=com.google.android.webview"
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(webViewPlayStoreUrl)))
    }

    private fun postReloadTask() {
        requireActivity().runOnUiThread { reloadCurrentPage() }
    }

    /**
     * Reloads using the WebView's URL, or an empty string when it has none, and the title
     * currently shown in the toolbar.
     */
    private fun reloadCurrentPage() {
        binding?.let {
            val url = it.webView.url
            loadPage(url ?: "", it.toolbarBinding.titleText.text.toString())
        }
    }

    /**
     * Matches URLs with the chrome-error prefix; handleNavigation treats such pages as needing a
     * full load.
     */
    private fun isErrorPage(url: String) = url.startsWith("chrome-error")

    private fun updateUrlPreview() = binding?.urlPreview?.let { urlPreview ->
        when {
            checkWebViewUrlPreviewEnabled(Unit) -> urlPreview.show()
            else -> urlPreview.hide()
        }
    }

    private fun evaluateScript(script: String) = binding?.webView
        ?.evaluateJavascript(script, null)
        ?: Unit

    /**
     * Falls back from the WebView's URL to the last loaded URL and then to about:blank, so a retry
     * always has something to load.
     */
    fun retryLoad() {
        binding?.apply {
            val url = webView.url ?: currentUrl ?: "about:blank"
            val title = toolbarBinding.titleText.text?.toString() ?: currentTitle ?: ""

            loadPage(url, title)
        }
    }

    @Throws(URISyntaxException::class)
    private fun toPathWithQuery(url: String?): String {
        val uri = URI(url!!)
        var urlWithoutHost = uri.path

        if (uri.query != null && uri.query.isNotEmpty()) {
            urlWithoutHost = urlWithoutHost + "?" + uri.query
        }
        if (uri.fragment != null && uri.fragment.isNotEmpty()) {
            urlWithoutHost = urlWithoutHost + "#" + uri.fragment
        }

        return urlWithoutHost
    }

    private fun goToPageInWeb(url: String?) {
        // A null URL is ignored, and a malformed one is only logged.
        if (url == null) return
        try {
            // The path is quoted as a JS string literal so it cannot break out of the call
            runJavascript("window.goTo(${JSONObject.quote(toPathWithQuery(url))});")
        } catch (exception: URISyntaxException) {
            Logger.log(exception.toString())
        }
    }

    private fun runJavascript(text: String) {
        activity?.apply {
            runOnUiThread {
                evaluateScript(text)
            }
        }
    }

    fun handleNavigation(url: String?, title: String) {
        if (url != null && binding != null) {
            val isCurrentUrlEmpty = binding!!.webView.url.isNullOrEmpty()
            val isCurrentUrlOutside = !hostManager.isKnownHost(binding!!.webView.url)
            val isNewUrlOutside = !hostManager.isKnownHost(url)
            val isCurrentUrlError = binding!!.webView.url.isNotNull() && isErrorPage(binding!!.webView.url!!)

            if (isCurrentUrlEmpty || isCurrentUrlOutside || isNewUrlOutside || isCurrentUrlError) {
                loadUrlWithAppendedParams(url, title)
                return
            }
        }

        goToPageInWeb(url)
        updateTitle(title)
    }

    private fun loadUrlWithAppendedParams(url: String, title: String) {
        val newPage = when {
            url.contains("?") -> "&"
            else -> "?"
        }

        val completeUrl = "$url$newPage"

        loadPage(completeUrl, title)
    }

    private fun loadInitialPage() {
        initialUrl?.let { url ->
            loadPage(url, initialTitle ?: "")
        }
    }

    /**
     * ARG_URL takes precedence over ARG_ENDPOINT, which hostManager turns into a full URL. With
     * neither, initialUrl stays null and no first page loads. requireArguments throws when the
     * fragment has no arguments.
     */
    private fun extractArguments() = when (val bundle = requireArguments()) {
        else -> {
            val urlArg = bundle.getString(ARG_URL) ?: bundle.getString(ARG_ENDPOINT)?.let { hostManager.buildUrl(it) }
            initialUrl = urlArg
            initialTitle = bundle.getString(ARG_TITLE)
            hideToolbar = bundle.getBoolean(ARG_HIDE_TOOLBAR, false)
        }
    }

    /**
     * Deletes all web storage and all cookies, then flushes the cookie store.
     */
    fun clearWebData() {
        WebStorage.getInstance().deleteAllData()
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
    }

    /**
     * The script calls back through the Android bridge only when both the page's title function
     * and the bridge method exist. The preview text shows the current URL, which reads null when
     * the WebView has none.
     */
    override fun updateTitleFromPage() {
        // Asks the page for its title through the JS bridge
        runJavascript(
            "(typeof window.getMobileAppTitle == 'function' && typeof Android.updateTitle == 'function') ? Android.updateTitle(window.getMobileAppTitle()) : '';"
        )
        binding?.let {
            it.urlPreview.text = getString(
                R.string.web_view_url_preview,
                it.webView.url.toString()
            )
        }
    }

    /**
     * Fades in the no-internet layout and wires its retry button to retryLoad.
     */
    override fun clearError() {
        super.clearError()

        binding?.apply {
            val noInternetBinding = noInternetLayout
            TransitionManager.beginDelayedTransition(transitionRoot, Fade(Fade.IN))
            noInternetBinding.retryButton.setOnClickListener { onRetryClick(it) }
            noInternetBinding.root.show()
        }
    }

    /**
     * Fades out and hides the no-internet layout.
     */
    override fun clearLoading() {
        super.clearLoading()

        binding?.apply {
            TransitionManager.beginDelayedTransition(transitionRoot, Fade(Fade.OUT))
            noInternetLayout.root.hide()
        }
    }

    fun showNavigationButton() {
        binding?.toolbarBinding?.toolbarIcon?.show()
        binding?.toolbarBinding?.toolbarIcon?.setOnClickListener { onCloseClick(it) }
    }

    fun hideNavigationButton() {
        binding?.toolbarBinding?.toolbarIcon?.invisible()
        binding?.toolbarBinding?.toolbarIcon?.setOnClickListener(null)
    }

    private fun onRetryClick(view: View) {
        retryLoad()
    }

    private fun openTabInHost(tab: String, url: String) {
        host?.handleNativeCall(url, tab)
    }

    private fun notifyRouteChange(change: RouteChange) {
        host?.onRouteChanged(change)
    }

    /**
     * Bridge callbacks are moved to the UI thread before they reach the host.
     */
    override fun onRouteChanged(change: RouteChange) {
        activity?.runOnUiThread { notifyRouteChange(change) }
    }

    private fun navigateBackInHost() {
        host?.onRemoveLastRoute()
    }

    override fun onRemoveLastRoute() {
        activity?.runOnUiThread { navigateBackInHost() }
    }

    /**
     * Loads requested by the page get the separator from withQueryMarker and an empty title.
     */
    override fun onLoadUrl(url: String) {
        val finaliseUrl = withQueryMarker(url)
        loadPage(finaliseUrl, "")
    }

    /**
     * The page's scripts call this bridge under the name Android, as the script in
     * updateTitleFromPage does.
     */
    open fun addJsInterface() {
        binding?.webView?.addJavascriptInterface(WebViewBridge(this), "Android")
    }

    /**
     * In CANCEL mode the WebView history is cleared before the back press; other modes keep it.
     */
    private fun onCloseClick(v: View) {
        val mode = requireArguments().getParcelable<CloseMode>(ARG_IS_MODAL)

        if (mode == CloseMode.CANCEL)
            binding?.webView?.clearHistory()

        requireActivity().onBackPressed()
    }

    /**
     * Parcelable so it can be stored under ARG_IS_MODAL. It is written as its name and read back
     * with valueOf, so a name that matches no constant throws.
     */
    enum class CloseMode : Parcelable {
        NONE,
        CANCEL,
        BACK;

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
        }

        private class CloseModeCreator : Parcelable.Creator<CloseMode> {
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
            override fun newArray(size: Int): Array<out CloseMode?> = arrayOfNulls(size)
        }

        /**
         * Named CREATOR so the Parcelable machinery can find it.
         */
        companion object CREATOR : Parcelable.Creator<CloseMode> by CloseModeCreator()
    }

    companion object {
        const val ARG_URL = "ARG_URL"
        const val ARG_ENDPOINT = "ARG_ENDPOINT"
        const val ARG_TITLE = "ARG_TITLE"
        const val ARG_HIDE_TOOLBAR = "ARG_HIDE_TOOLBAR"
        const val ARG_IS_MODAL = "ARG_IS_MODAL"
    }
}
