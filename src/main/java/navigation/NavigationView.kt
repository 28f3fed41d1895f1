package navigation

/**
 * Rendering calls for progress, refresh state and error feedback.
 */
interface NavigationView {

    fun showProgress(isVisible: Boolean, progress: Int)

    fun setRefreshing(isRefreshing: Boolean)

    fun showError()

    fun hideProgress()

}
