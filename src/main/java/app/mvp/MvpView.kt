package app.mvp

import ui.systembars.BaseActivity

/**
 * Class contains methods that each View should implement
 *
 */
interface MvpView {
    fun showErrorRes(resId: Int)
    fun clearLoading()
    fun hideProgress()
    fun showError(error: String)
    fun showMessage(message: String)
    fun clearError()
    fun showErrorResId(resErrorId: Int)
    fun refreshView()
    fun finishView()
    /**
     * Null when no BaseActivity hosts the view, as in PresenterFragment.
     */
    val baseActivity: BaseActivity?
}
