package ui.systembars

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.ext.showLongToast
import app.generated.BuildConfig
import com.afollestad.materialdialogs.MaterialDialog
import ui.systembars.SystemBarsStyler.SystemBarsHelper

/**
 * Base of every screen activity (app.mvp.PresenterActivity, base.mvvm.BaseActivity): system bar
 * styling through [SystemBarsStyler], the soft keyboard, a progress dialog and the messages that
 * fragments show through their host.
 */
abstract class BaseActivity : AppCompatActivity(), SystemBarsStyler {

    /**
     * Shown by showProgress; null while no progress is shown.
     */
    private var progressDialog: MaterialDialog? = null

    /**
     * Enabled while back navigation is disabled, so it consumes the back press.
     */
    private val backBlocker = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {}
    }
    private var backBlockerAdded = false

    /**
     * The application context, used to look up the app component.
     */
    fun appContext(): Context = applicationContext

    override fun getInsetsController(): WindowInsetsControllerCompat? =
        window?.let { WindowCompat.getInsetsController(it, it.decorView) }

    /**
     * Height of the status bar in pixels: the window's status bar inset once the window has
     * insets, else the platform's status bar dimension.
     */
    val statusBarHeight: Int
        get() {
            val insets = window?.decorView?.let { ViewCompat.getRootWindowInsets(it) }
            if (insets != null) return insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            val resId = resources.getIdentifier("status_bar_height", "dimen", "android")
            return if (resId != 0) resources.getDimensionPixelSize(resId) else 0
        }

    /**
     * Height of the action bar while it is showing, else 0.
     */
    val toolbarHeight: Int
        get() = supportActionBar?.takeIf { it.isShowing }?.height ?: 0

    fun setStatusBarColor(@ColorRes color: Int) {
        SystemBarsHelper.setStatusBarColor(this, color)
    }

    fun setNavigationBarColor(@ColorRes color: Int) {
        window?.let {
            it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            it.navigationBarColor = ContextCompat.getColor(this, color)
        }
    }

    /**
     * A light status bar has dark icons.
     */
    fun setLightStatusBar(isLight: Boolean) {
        SystemBarsHelper.setAppearanceLightStatusBars(this, isLight)
    }

    /**
     * Dark icons on both the status bar and the navigation bar.
     */
    fun setDarkSystemBarIcons(dark: Boolean) {
        getInsetsController()?.let {
            it.isAppearanceLightStatusBars = dark
            it.isAppearanceLightNavigationBars = dark
        }
    }

    /**
     * The status bar turns transparent and [view] gets the system bar insets as margins.
     */
    fun setTransparentStatusBar(view: View, dark: Boolean) {
        SystemBarsHelper.applyInsetsPadding(this, view, true)
        setLightStatusBar(dark)
    }

    /**
     * Shows the system bars again with the default dark navigation bar and light status bar icons.
     */
    fun resetSystemBars() {
        SystemBarsHelper.showSystemBars(this)
        setDarkNavigationBar()
        setLightStatusBar(false)
    }

    /**
     * The content stops drawing behind the system bars, which are shown again.
     */
    fun removeFullscreen() {
        window?.let { WindowCompat.setDecorFitsSystemWindows(it, true) }
        SystemBarsHelper.showSystemBars(this)
    }

    fun setSystemBarsVisible(visible: Boolean) {
        if (visible) SystemBarsHelper.showSystemBars(this) else SystemBarsHelper.enableImmersiveMode(this)
    }

    /**
     * Whether hidden system bars come back on a touch; otherwise only a swipe shows them, for a
     * while.
     */
    fun canToggleTouch(enabled: Boolean) {
        getInsetsController()?.systemBarsBehavior =
            if (enabled) WindowInsetsControllerCompat.BEHAVIOR_DEFAULT
            else WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    /**
     * Disabled back navigation hides the action bar's up button and ignores the back press.
     */
    fun setBackNavigationEnabled(enabled: Boolean) {
        if (!backBlockerAdded) {
            onBackPressedDispatcher.addCallback(this, backBlocker)
            backBlockerAdded = true
        }
        backBlocker.isEnabled = !enabled
        supportActionBar?.setDisplayHomeAsUpEnabled(enabled)
    }

    /**
     * With [enabled] the content draws behind the system bars (see the styler's
     * enableFullscreenWithSystemBars); without it the content fits between the bars again.
     */
    fun enableFullscreenWithSystemBars(enabled: Boolean) {
        if (enabled) enableFullscreenWithSystemBars() else removeFullscreen()
    }

    /**
     * Both the status bar and the navigation bar get [color] as their background.
     */
    fun setSystemBarsBackground(@ColorRes color: Int) {
        setStatusBarColor(color)
        setNavigationBarColor(color)
    }

    /**
     * The navigation bar's icons suit its current background: dark icons on a light bar, light
     * icons on a dark one.
     */
    fun setNavigationBarAppearance() {
        val color = window?.navigationBarColor ?: return
        getInsetsController()?.isAppearanceLightNavigationBars = ColorUtils.calculateLuminance(color) > 0.5
    }

    /**
     * The status bar's icons suit its current background: dark icons on a light bar, light icons
     * on a dark one.
     */
    fun setStatusBarAppearance() {
        val color = window?.statusBarColor ?: return
        setLightStatusBar(ColorUtils.calculateLuminance(color) > 0.5)
    }

    fun setWindowBackground(@DrawableRes background: Int) {
        window?.setBackgroundDrawableResource(background)
    }

    /**
     * The activity's title.
     */
    fun updateText(text: String) {
        title = text
    }

    fun setToolbarVisible(visible: Boolean) {
        if (visible) supportActionBar?.show() else supportActionBar?.hide()
    }

    fun showSoftKeyboard(view: View) {
        // The keyboard is requested only if the view took focus.
        if (view.requestFocus()) {
            (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                ?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    fun hideSoftKeyboard() {
        // Without a focused view there is no window token, so nothing is hidden.
        val focused = currentFocus ?: return
        (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(focused.windowToken, 0)
        focused.clearFocus()
    }

    /**
     * Shows an indeterminate progress dialog that the user cannot cancel; a second call while it
     * shows does nothing.
     */
    open fun showProgress() {
        if (progressDialog?.isShowing == true) return
        progressDialog = MaterialDialog.Builder(this)
            .progress(true, 0)
            .cancelable(false)
            .show()
    }

    open fun hideProgress() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    open fun showErrorMessage(message: String) {
        showLongToast(message)
    }

    open fun showErrorRes(resId: Int) {
        showErrorMessage(getString(resId))
    }

    open fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    open fun clearError() {}

    open fun clearLoading() {}

    open fun refreshView() {}

    open fun finishView() {}

    /**
     * A long press on the app version (settings) opens the debug menu, in test-environment builds
     * only. Returns whether the press was consumed.
     */
    fun handleLongClick(): Boolean {
        if (!BuildConfig.TEST_ENVIRONMENT) return false
        // By name, so this base does not depend on the debug screen.
        startActivity(Intent().setClassName(this, "pl.lanvovio.dietandtraining.ui.debug.DebugActivity"))
        return true
    }

    override fun onDestroy() {
        // A dialog left showing would leak the window.
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroy()
    }
}
