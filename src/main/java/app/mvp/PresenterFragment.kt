/*
 * Base fragment acting as an MVP view: attachPresenter registers it and onDestroyView detaches it,
 * so the presenter is tied to the fragment's view rather than the fragment itself. Error, message
 * and refresh calls are forwarded to the host when it is a BaseActivity and dropped otherwise. It
 * also offers keyboard-layout listening, keyboard and system bar helpers, and a custom toast.
 */
package app.mvp

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import app.databinding.FrameTextBinding2
import app.ext.hideKeyboard
import app.ext.showKeyboard
import app.generated.LayoutIds

import backpress.BackPressListener

import navigation.NavigationView

import ui.animation.KeyboardVisibilityListener
import ui.animation.ScreenAnimations
import ui.systembars.BaseActivity

/**
 * Base [Fragment] implementing [MvpView] for use with a [Presenter].
 *
 * @param T the view type the attached presenter works with.
 */
open class PresenterFragment<T>(layoutId: Int = 0) : Fragment(layoutId),
    MvpView, BackPressListener {
    private var layoutListener: KeyboardVisibilityListener? = null

    fun addLayoutListener(callback: (KeyboardVisibilityListener.KeyboardState) -> Unit) {
        // Only the newest listener is kept in layoutListener, and removeLayoutListener removes
        // that one.
        layoutListener = KeyboardVisibilityListener(requireActivity(), callback)
        activity?.run {
            val decor = this.window?.decorView
            decor?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
        }
    }

    private var presenter: Presenter<T>? = null

    /**
     * Hosting activity as a [NavigationView], or null if it is not one.
     *
     */
    protected var activityCallbacks: NavigationView? = null
        private set

    fun attachPresenter(presenter: Presenter<T>) {
        this.presenter = presenter
        presenter.attachView(this as T)
    }

    protected open fun setupViews() {}

    /**
     * A fragment whose view is rebuilt stays detached until attachPresenter is called again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.detachView(this as T)
    }

    override fun showErrorRes(resId: Int) {
        // Shown only while added and resumed; reading resources on a detached fragment would
        // throw.
        if (isAdded && isResumed) {
            val baseActivity = this.baseActivity
            if (baseActivity != null) {
                val errorMsg = resources.getString(resId)
                baseActivity.showErrorMessage(errorMsg)
            }
        }
    }

    override fun finishView() {
    }

    override fun clearLoading() {
    }

    override fun showError(error: String) {
        if (isAdded && isResumed) {
            baseActivity?.showErrorMessage(error)
        }
    }

    /**
     * Unlike showError this has no added or resumed check; it clears the current error before
     * showing the new one.
     */
    override fun showErrorResId(resId: Int) {
        baseActivity?.run {
            clearError()
            val errorMsg = getString(resId)
            showErrorMessage(errorMsg)
        }
    }

    override fun hideProgress() {}
    override fun refreshView() {
        baseActivity?.refreshView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // A clickable root consumes touches, so they do not reach views beneath this fragment.
        view.isClickable = true
    }

    override fun showMessage(message: String) {
        baseActivity?.showMessage(message = message)
    }

    override fun clearError() {
        baseActivity?.clearError()

    }

    override val baseActivity: BaseActivity?
        get() = activity as? BaseActivity

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set once here and stays null when the host is not a NavigationView.
        activityCallbacks = activity as? NavigationView
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        return ScreenAnimations.createAnimation(enter, nextAnim, this)
    }

    fun initHost() {
        hideKeyboard()
    }

    fun bindViewLifecycle(view: View) {
        showKeyboard(view)
    }

    fun removeLayoutListener() {
        activity?.run {
            val decor = this.window?.decorView
            decor?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        }
    }

    fun resetHostView() {
        baseActivity?.resetSystemBars()
    }

    fun showToast(resMessage: Int) {
        // The empty-text toast gets an inflated layout as its view, and since attachToRoot is
        // false the parent only supplies layout params.
        val infoToast: Toast = Toast.makeText(activity, "", Toast.LENGTH_LONG)
        val binding: FrameTextBinding2 =
            DataBindingUtil.inflate(
                layoutInflater,
                LayoutIds.TOAST,
                infoToast.view?.parent as? ViewGroup,
                false
            )

        binding.textView.text = getString(resMessage)
        infoToast.view = binding.frameLayout
        infoToast.show()
    }
}
