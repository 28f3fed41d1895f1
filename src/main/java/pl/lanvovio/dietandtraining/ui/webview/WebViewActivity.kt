/*
 * Hosts a web page inside a fragment, under a toolbar whose icon closes the screen and whose title
 * comes from the intent. The companion builds launch intents either from a raw URL or from a
 * WebPage value resolved to a site path. The fragment is added only on first creation, because
 * after recreation the fragment manager restores it itself.
 */
package pl.lanvovio.dietandtraining.ui.webview

import account.AccountManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import app.ext.show
import javax.inject.Inject
import logging.Logger
import app.mvp.MvpView
import app.mvp.PresenterActivity
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.R
import pl.lanvovio.dietandtraining.databinding.ActivityWebViewBinding
import app.routing.KnowledgeRoutes
import viewbinding.activityViewBinding
import webview.WebPage
import webview.WebViewFragment

class WebViewActivity : PresenterActivity<MvpView>() {

    @Inject
    lateinit var navigator: AccountManager

    private val binding by activityViewBinding(ActivityWebViewBinding::inflate)

    /**
     * Toggles whether the root layout is inset for the system bars.
     */
    fun setFitsSystemWindows(value: Boolean) {
        binding.root.fitsSystemWindows = value
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        // Below API 23 the override configuration is not applied
        if (Build.VERSION.SDK_INT < 23) {
            return
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependencies are injected before super.onCreate, which may already restore fragments.
        BaseApplication.componentOf(appContext())?.injectWebViewActivity(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        removeFullscreen()
        setLightStatusBar(true)

        initToolbar()
        if (savedInstanceState == null) loadUrlFromIntent()

    }

    private fun initToolbar() {
        binding.toolbar.apply {
            visible = true
            toolbarIcon.apply {
                setOnClickListener(::onToolbarIconClick)
                show()
            }
            // A missing title extra becomes an empty string.
            titleText.text = intent.getStringExtra(EXTRA_TITLE).orEmpty()
        }
    }

    private fun onToolbarIconClick(view: View) {
        finish()
    }

    private fun loadUrlFromIntent() {
        val url = intent.getStringExtra(EXTRA_URL) ?: return
        Logger.log("loading url: $url")
        // commitAllowingStateLoss avoids the exception thrown when the state is already saved, at
        // the cost that the transaction may be lost.
        supportFragmentManager.beginTransaction().add(R.id.fragment_container, WebViewFragment.newInstance(url, true)).commitAllowingStateLoss()
    }

    companion object {
        private const val EXTRA_URL = "extra-url"
        private const val EXTRA_TITLE = "extra-title"

        /**
         * The title defaults to empty, which leaves the toolbar title blank.
         */
        fun newIntent(context: Context, url: String, title: String = ""): Intent {
            return Intent(context, WebViewActivity::class.java).apply {
                putExtra(EXTRA_URL, url)
                putExtra(EXTRA_TITLE, title)
            }
        }

        /**
         * Maps each WebPage to its path and builds a full URL with the app component's URL
         * builder. If no component is available, the URL is empty.
         */
        fun newPageIntent(context: Context, page: WebPage): Intent {
            val url = BaseApplication.componentOf(context)?.urlBuilder()?.run {
                when (page) {
                    WebPage.TERMS -> buildUrl(KnowledgeRoutes.termsOfServicePath())
                    WebPage.POLICY -> buildUrl(KnowledgeRoutes.privacyPolicyPath())
                    WebPage.PAYMENT -> buildUrl(KnowledgeRoutes.paymentInfoPath())
                }

            }.orEmpty()

            return newIntent(context, url)
        }
    }
}
