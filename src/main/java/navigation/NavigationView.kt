/*
 * UI contract for the navigation screen: progress and refresh indicators, error display, entering
 * and leaving fullscreen, and resetting system bars.
 */
package navigation

import android.view.View

interface NavigationView {

    fun showProgress(isVisible: Boolean, progress: Int)

    fun setRefreshing(isRefreshing: Boolean)

    fun showError()

    fun hideProgress()

    fun onEnterFullscreen(view: View?)

    fun onCloseFullscreen(view: View)

    fun onResetSystemBars()

}
