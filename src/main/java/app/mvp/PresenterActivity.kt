package app.mvp

import ui.systembars.BaseActivity

/**
 * Base [BaseActivity] implementing [MvpView] for use with a [Presenter].
 *
 * @param T the view type the attached presenter works with.
 */
open class PresenterActivity<T> : BaseActivity(), MvpView {
    private var presenter: Presenter<T>? = null

    fun attachPresenter(presenter: Presenter<T>) {
        this.presenter = presenter
        // The cast to T is unchecked at runtime, so the subclass itself must implement T.
        presenter.attachView(this as T)
    }

    override fun onDestroy() {
        // Detaching before super.onDestroy() makes the presenter drop this view while the activity
        // still exists.
        presenter?.detachView(this as T)
        super.onDestroy()
    }

    override fun hideProgress() {
    }

    override fun showError(error: String) {
        showErrorMessage(error)
    }

    override fun showErrorResId(resId: Int) {
        val error = getString(resId)
        showErrorMessage(error)
    }

    /**
     * The return type is narrowed to PresenterActivity.
     */
    override val baseActivity: PresenterActivity<*>
        get() = this
}
