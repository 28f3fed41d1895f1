/*
 * Hosts the app's screens in a single activity: a NavigationViewModel publishes state, which
 * drives a splash overlay, and effects, which open screens as fragments in the main container, or
 * start an external activity and finish. System-bar changes requested through the NavigationView
 * callbacks are not applied at once. They are queued in a buffered channel, and that channel is
 * drained only after the splash has faded out. onCreate must inject dependencies, wire up the
 * views and start observing before sending the Init event. Companion factories build the launch
 * intents whose extras openDashboard reads back.
 */
package pl.lanvovio.dietandtraining.ui.navigation

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.transition.Scene
import androidx.transition.TransitionManager
import backpress.BackPressListener
import app.dashboard.BaseDashboardFragment
import app.ext.addTransitionEndListener
import app.ext.hide
import app.ext.invisible
import app.ext.show
import app.ext.startActivityAndFinish
import javax.inject.Inject
import app.locale.LanguageManager
import logging.Logger
import base.mvvm.BaseActivity
import navigation.NavigationEffect
import navigation.NavigationEvent
import navigation.NavigationListener
import navigation.NavigationScreen
import navigation.NavigationState
import navigation.NavigationView
import navigation.NavigationViewModel
import app.onboarding3.WelcomeFragment
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.databinding.ActivityNavigationBinding
import resources.R
import viewbinding.activityViewBinding
import webview.WebViewFragment
import androidx.transition.Fade
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

abstract class BaseNavigationActivity : BaseActivity(), NavigationView, NavigationListener {

    /**
     * Each variant maps to one system-bar helper in runPostSplashJobs; values carry only what that
     * helper needs.
     */
    private sealed interface UiEffect {
        object ResetEffect : UiEffect
        object ApplySystemBarsEffect : UiEffect
        data class NavigationBarColor(val light: Boolean, val alternativeColor: Int) : UiEffect
        data class StatusBarIconTint(val dark: Boolean) : UiEffect
        data class TransparentStatusBar(val dark: Boolean) : UiEffect
    }

    protected val binding by activityViewBinding(ActivityNavigationBinding::inflate)

    private val viewModel by viewModels<NavigationViewModel> { viewModelFactory }
    /**
     * Effects sent here wait in the buffer until runPostSplashJobs starts collecting;
     * receiveAsFlow hands each value to one collector only.
     */
    private val effects = Channel<UiEffect>(Channel.BUFFERED)

    @Inject
    lateinit var languageManager: LanguageManager

    /**
     * The main fragment is made invisible rather than hidden, and the supplied view is moved into
     * the fullscreen container; onCloseFullscreen must receive that same view to undo this.
     */
    override fun onEnterFullscreen(view: View?) {
        binding.fragmentMain.invisible()
        supportActionBar?.hide()
        binding.fullscreenContainer.addView(view)
        binding.fullscreenContainer.show()
    }

    override fun onCloseFullscreen(view: View) {
        binding.fragmentMain.show()
        supportActionBar?.show()
        binding.fullscreenContainer.removeView(view)
        binding.fullscreenContainer.hide()
    }

    override fun onResetSystemBars() {
        schedulePostSplashJob(UiEffect.ResetEffect)
    }

    override fun showProgress(light: Boolean, alternativeColor: Int) {
        schedulePostSplashJob(UiEffect.NavigationBarColor(light, alternativeColor))
    }

    override fun setRefreshing(dark: Boolean) {
        schedulePostSplashJob(UiEffect.StatusBarIconTint(dark))
    }

    /**
     * Screen state and navigation effects are collected from onCreate; a refresh request starts
     * another collection of both.
     */
    override fun onRefreshRequested() {
        observeViewModel()
    }

    override fun showError() {
        schedulePostSplashJob(UiEffect.ApplySystemBarsEffect)
    }

    /**
     * Injection runs before super.onCreate so languageManager and the factory used by the lazy
     * viewModel are ready before anything reads them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        BaseApplication.componentOf(appContext())?.injectNavigation(this)
        super.onCreate(savedInstanceState)

        //drop launch data when the activity is recreated
        if(savedInstanceState != null) clearLaunchIntent()
        initLanguage()
        setContentView(binding.root)
        enableFullscreenWithSystemBars()
        observeViewModel()
        viewModel.sendEvent(NavigationEvent.Init(intent))
    }

    /**
     * Forwards the result to every fragment of the activity's own manager; nested child fragments
     * are not reached from here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.fragments.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }

    /**
     * Below API 23 the override configuration is dropped entirely.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    /**
     * Only a fragment implementing BackPressListener that returns true consumes the press;
     * otherwise default back handling runs.
     */
    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.fragmentMain)
        //inform child fragment about press
        if (fragment !is BackPressListener || !fragment.onBackPressed()) super.onBackPressed()
    }

    /**
     * Open so subclasses can handle more screen types; any type not listed throws, and an External
     * screen with a null intent does nothing.
     */
    protected open fun navigateTo(screen: NavigationScreen) {
        when (screen) {
            is NavigationScreen.Dashboard -> openDashboard(screen)
            is NavigationScreen.Start -> openDeepLink(screen)
            is NavigationScreen.WebView2 -> openUrl(screen)
            is NavigationScreen.External -> screen.intent?.let { startExternalActivity(it) }
            else -> throw UnsupportedOperationException("Undefined screen: ${screen::class.simpleName}")
        }
    }

    /**
     * A tab extra in the launch intent overrides the screen: with intent tab "a" and screen tab
     * "b", the fragment gets "a", and subscreen and itemId stay null. Only a missing tab extra
     * lets the screen supply all three.
     */
    private fun openDashboard(screen: NavigationScreen.Dashboard) {
        val date = intent.getStringExtra("EXTRA_DASHBOARD_DATE")
        var tab = intent.getStringExtra("EXTRA_DASHBOARD_TAB")

        var subscreen: String? = null
        var itemId: String? = null
        if (tab == null) {
            tab = screen.tab
            subscreen = screen.subscreen
            itemId = screen.itemId
        }

        // putAll overwrites equal keys, so deep link params win over intent extras of the same
        // name.
        val params = Bundle().apply {
            //params passed by intent
            intent.extras?.let { putAll(it) }
            //params passed by deep link
            screen.deepLinkParams?.toBundle()?.let { putAll(it) }
        }
        val fragment = BaseDashboardFragment.newInstance(params, date, tab, subscreen, itemId)
        showScreen(fragment, screen)
    }

    /**
     * The action and params are written onto the activity's own intent, so later reads of intent
     * see them until clearLaunchIntent wipes them on recreation.
     */
    private fun openDeepLink(it: NavigationScreen.Start) {
        //store action and params in the launch intent
        intent.putExtra("extra_dynamic_action", it.action)
        it.params?.let { params -> intent.putExtra("extra_deep_link_parameters", params) }
        val fragment = WelcomeFragment.newFragment()
        showScreen(fragment, it)
    }

    private fun openUrl(screen: NavigationScreen.WebView2) {
        val fragment = WebViewFragment.newInstance(screen.url, true)
        showScreen(fragment, screen)
    }

    /**
     * A visible screen clears the whole back stack and is not added to it, so back leaves it;
     * other screens are pushed under their class name. Top-level screens replace every fragment in
     * the container, while others remove only the current one before adding.
     */
    protected fun showScreen(fragment: Fragment, screen: NavigationScreen) {
        if (screen.isVisible()) supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        supportFragmentManager.beginTransaction().apply {
            if (!screen.isVisible()) addToBackStack(fragment.javaClass.name)
            applyScreenAnimation(screen.transition)
            if (screen.isTopLevel()) replace(R.id.fragmentMain, fragment)
            else {
                supportFragmentManager.findFragmentById(R.id.fragmentMain)?.let { remove(it) }
                add(R.id.fragmentMain, fragment)
            }
        }.commit()
    }

    /**
     * Arguments are enter, exit, popEnter, popExit; SLIDE_UP reuses its exit animation for
     * popEnter, and other transitions leave animations unset.
     */
    protected fun FragmentTransaction.applyScreenAnimation(animation: NavigationScreen.Transition): FragmentTransaction = apply {
        when (animation) {
            NavigationScreen.Transition.SLIDE_UP -> {
                setCustomAnimations(
                    R.anim.slideUpEnter,
                    R.anim.slideUpExit,
                    R.anim.slideUpExit,
                    R.anim.slideUpPopExit
                )
            }
            NavigationScreen.Transition.SLIDE_LEFT -> {
                setCustomAnimations(
                    R.anim.slideLeftEnter,
                    R.anim.slideLeftExit,
                    R.anim.slideLeftPopEnter,
                    R.anim.slideLeftPopExit
                )
            }
            else -> {}
        }
    }

    private fun startExternalActivity(intent: Intent) {
        startActivityAndFinish(intent)
    }

    /**
     * Empties extras, action, data and flags, so Init and openDashboard read no stale launch data
     * after recreation; openDashboard then falls back to the screen's tab.
     */
    private fun clearLaunchIntent() {
        intent.replaceExtras(Bundle())
        intent.action = ""
        intent.data = null
        intent.flags = 0
    }

    private fun initLanguage() {
        languageManager.wrapWithLanguage(this, languageManager.language)
    }

    /**
     * Returns early when splash visibility already matches isLoading, so repeated states cause no
     * fade. Example: isLoading false with the splash visible hides the splash with a fade, and
     * when the fade ends the queued post-splash jobs start.
     */
    private fun applySplashState(state: NavigationState) {
        val isLoading = state.isLoading
        if (isLoading == (binding.fragmentSplash.visibility == View.VISIBLE)) return

        // The main fragment is excluded so only the splash fades; TransitionManager.go captures
        // the scene before the visibility change below.
        val transition = Fade().also {
            it.excludeTarget(binding.fragmentMain, true)
            it.addTransitionEndListener { if(!isLoading) runPostSplashJobs() }
        }
        TransitionManager.go(Scene(binding.sceneRoot), transition)
        if (isLoading) binding.fragmentSplash.show() else binding.fragmentSplash.hide()
    }

    /**
     * State and effects use separate coroutines so one flow never waits on the other;
     * repeatOnLifecycle cancels both on stop and restarts them on start.
     */
    private fun observeViewModel() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                Logger.info("Start collecting...")
                viewModel.state.collect {
                    Logger.log("received: $it")
                    applySplashState(it)
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                Logger.info("Start collecting...")
                viewModel.effects.collect {
                    Logger.log("received: $it")
                    handleNavigationEvent(it)
                }
            }
        }
    }

    /**
     * Until this first runs, schedulePostSplashJob values only accumulate; they are then applied
     * in send order.
     */
    private fun runPostSplashJobs() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                Logger.info("Start collecting...")
                effects.receiveAsFlow().collect {
                    Logger.log("received: $it")
                    when (it) {
                        UiEffect.ResetEffect -> resetSystemBars()
                        UiEffect.ApplySystemBarsEffect -> enableFullscreenWithSystemBars()
                        is UiEffect.StatusBarIconTint -> setLightStatusBar(it.dark)
                        is UiEffect.NavigationBarColor -> {
                            // A light bar with a non-zero alternative color uses that color, and a
                            // light bar with 0 uses the default light bar. A dark bar ignores the
                            // color: (false, 5) still gives the dark bar.
                            if (it.light && it.alternativeColor != 0) setNavigationBarColor(it.alternativeColor)
                            else if(it.light) setLightNavigationBar()
                            else setDarkNavigationBar()
                        }
                        is UiEffect.TransparentStatusBar -> setTransparentStatusBar(binding.root, it.dark)
                    }
                }
            }
        }
    }

    /**
     * Only OpenScreen is acted on; every other effect is ignored here.
     */
    private fun handleNavigationEvent(it: NavigationEffect) {
        when (it) {
            is NavigationEffect.OpenScreen -> navigateTo(it.screen)
            else -> {}
        }
    }

    /**
     * Sending in a new coroutine keeps callers non-suspending; a pending send is cancelled with
     * lifecycleScope.
     */
    private fun schedulePostSplashJob(job: UiEffect) {
        lifecycleScope.launch { effects.send(job)   }
    }

    /**
     * Every factory targets NavigationActivity and sets date and tab extras, which may be null. A
     * null tab lets openDashboard take the tab, subscreen and item from the screen, so
     * newIntentWithDefaults defers all three.
     */
    companion object NavigationIntentFactory {
        fun newIntentForDashboard(context: Context, date: String? = null, tab: String? = null): Intent = Intent(context, NavigationActivity::class.java).apply {
            putExtra("EXTRA_DASHBOARD_DATE", date)
            putExtra("EXTRA_DASHBOARD_TAB", tab)
        }

        fun newIntentForDate(context: Context, date: String?): Intent {
            return newIntentForDashboard(context, date)
        }

        fun newIntentWithDefaults(context: Context): Intent {
            return newIntentForDashboard(context)
        }
    }
}
