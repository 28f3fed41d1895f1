package ui.systembars

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.ViewCompat
import app.generated.ColorRes

/**
 * Interface for system bars styling operations.
 */
interface SystemBarsStyler {

    /**
     * Set navigation bar to the specific color, for a dark navigation bar
     */
    fun setDarkNavigationBar(color: Int = ColorRes.darkNavigationBar): Unit? =
        getWindow()?.let { window ->
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.navigationBarColor = ContextCompat.getColor(window.context, color)
            getInsetsController()?.setAppearanceLightNavigationBars(false)
            // Explicit Unit keeps the result non-null whenever a window exists, even if there is
            // no insets controller; null then means only "no window".
            Unit
        }

    /**
     * Lets the content draw behind the system bars; below API 30 also sets the bar colors
     */
    fun enableFullscreenWithSystemBars(
        navigationBarColorRes: Int = ColorRes.fullscreenNavigationBar,
        systemBarColorRes: Int = ColorRes.fullscreenSystemBar,
    ): Unit? =
        getWindow()?.let { window ->
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                // Colors are set only below API 30 (R); on R and later this method leaves the bar
                // colors unchanged.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.navigationBarColor = ContextCompat.getColor(window.context, navigationBarColorRes)
                window.statusBarColor = ContextCompat.getColor(window.context, systemBarColorRes)
            }
            WindowCompat.setDecorFitsSystemWindows(window, false)
            getInsetsController()?.let { controller ->
                controller.hide(WindowInsetsCompat.Type.navigationBars())
                // show transient bars by swipe
                controller.setSystemBarsBehavior(2)
            }
        }

    /**
     * Set navigation bar to the specific color with light mode
     */
    fun setLightNavigationBar(color: Int = ColorRes.lightNavigationBar): Unit? =
        getWindow()?.let { window ->
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // Below API 26 (O) the color argument is ignored and the fallback color is always
            // used.
            window.navigationBarColor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContextCompat.getColor(window.context, color)
            } else {
                ContextCompat.getColor(window.context, ColorRes.lightNavigationBarFallback)
            }
            // Passes true where setDarkNavigationBar passes false; the two methods differ only in
            // color and this flag.
            getInsetsController()?.setAppearanceLightNavigationBars(true)
            Unit
        }

    /**
     * May return null; every method that needs the window then does nothing and returns null.
     */
    fun getWindow(): Window?
    fun getInsetsController(): WindowInsetsControllerCompat?

    object SystemBarsHelper {

        /**
         * Show system bars
         */
        fun showSystemBars(systemBarsStyler: SystemBarsStyler) {
            // Shows the same bar set that enableImmersiveMode and enableDrawBehindSystemBars hide.
            systemBarsStyler.getInsetsController()?.show(
                WindowInsetsCompat.Type.navigationBars()
            )
        }

        /**
         * Configure system bars for immersive content
         * Hides the system bars with transient behavior
         */
        fun enableImmersiveMode(systemBarsStyler: SystemBarsStyler) {
            // Does not need a window, so it still runs when getWindow() returns null.
            systemBarsStyler.getInsetsController()?.let { controller ->
                controller.hide(WindowInsetsCompat.Type.navigationBars())
                controller.setSystemBarsBehavior(
                    // show transient bars by swipe
                    2
                )
            }
        }

        /**
         * Prepare UI for drawing behind system bars
         */
        fun enableDrawBehindSystemBars(systemBarsStyler: SystemBarsStyler): Unit? =
            systemBarsStyler.getWindow()?.let { window ->
                WindowCompat.setDecorFitsSystemWindows(window, false)
                // Same steps as enableImmersiveMode, but skipped entirely when there is no window.
                systemBarsStyler.getInsetsController()?.let { controller ->
                    controller.hide(WindowInsetsCompat.Type.navigationBars())
                    controller.setSystemBarsBehavior(
                        // show transient bars by swipe
                        2
                    )
                }
            }

        /**
         * Set status bar color
         */
        fun setStatusBarColor(systemBarsStyler: SystemBarsStyler, color: Int): Unit? =
            systemBarsStyler.getWindow()?.let { window ->
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = ContextCompat.getColor(window.context, color)
            }

        /**
         * Sets the appearance of status bar icons to be light or dark.
         */
        fun setAppearanceLightStatusBars(systemBarsStyler: SystemBarsStyler, isLight: Boolean) {
            // Strictly greater than R, so API 30 itself takes the legacy flag path.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                // Above Android 11 (API 30)
                systemBarsStyler.getInsetsController()?.setAppearanceLightStatusBars(isLight)
            } else {
                // For older APIs
                val window = systemBarsStyler.getWindow() ?: return
                setLightStatusBarFlag(window, isLight)
            }
        }

        /**
         * Set or clear the light status bar flag
         */
        private fun setLightStatusBarFlag(window: Window, lightBarStatus: Boolean) {
            // Leaves the flags unchanged if the decor view is null.
            val decorView = window.decorView ?: return
            // Only the light-status-bar bit changes; all other visibility flags are kept, e.g. 0x0
            // with true gives 0x2000.
            decorView.systemUiVisibility = if (lightBarStatus) {
                // Light status bar flag
                decorView.systemUiVisibility or android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                decorView.systemUiVisibility and android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }

        /**
         * Apply system window insets as margins to allow for system bars space
         * @param view The view to apply the margins to
         */
        fun applyInsetsPadding(
            systemBarsStyler: SystemBarsStyler,
            view: View, applyTop: Boolean,
        ): Unit? =
            systemBarsStyler.getWindow()?.let { window ->
                // For edge-to-edge, we do NOT add system bar padding
                WindowCompat.setDecorFitsSystemWindows(window, false)

                // Let the window draw the system bar backgrounds
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

                // Make status bar transparent
                window.statusBarColor = Color.TRANSPARENT

                // Just apply insets as margins without changing background colors
                ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
                    val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                    // topMargin uses the cutout's top when it is positive, else systemBars' top:
                    // cutout 0 and bars 24 give 24; cutout 32 gives 32.
                    val cutout = insets.getInsets(WindowInsetsCompat.Type.displayCutout())
                    val topMargin =
                        if (cutout.top > 0) cutout.top else systemBars.top

                    // Unchecked cast; throws ClassCastException if the view's layout params are
                    // not MarginLayoutParams.
                    val layoutParams =
                        view.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.leftMargin = systemBars.left
                    if (applyTop) layoutParams.topMargin = topMargin
                    layoutParams.bottomMargin = systemBars.bottom
                    layoutParams.rightMargin = systemBars.right
                    // Reassigning the params makes the view lay out again with the new margins.
                    view.layoutParams=layoutParams
                    WindowInsetsCompat.CONSUMED
                }
            }
    }
}
