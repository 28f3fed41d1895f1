/*
 * Base fragment that wires in the injected ViewModel factory and the application component, and
 * gives subclasses a hook that runs once the view exists. Messages arrive as labeled items and are
 * shown as short toasts, after which the host activity's text is cleared. Every enter and exit
 * animation is delegated to ScreenAnimations.
 */
package base.mvvm

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import ui.animation.ScreenAnimations
import app.di2.AppComponent
import app.errors.LabeledItem
import javax.inject.Inject
import backpress.BackPressListener
import navigation.NavigationView
import pl.lanvovio.dietandtraining.BaseApplication

abstract class BaseFragment(@LayoutRes layoutId: Int = 0) : Fragment(layoutId), BackPressListener {

    //region Dependency Injection
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built on first read without locking, so it must be read on one thread while the fragment is
     * attached to an activity whose application is a BaseApplication.
     */
    protected val appComponent: AppComponent by lazy(LazyThreadSafetyMode.NONE) {
        (activity?.application as BaseApplication).appComponent
    }
    //endregion


    private var callbacks: NavigationView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewReady()
        // A clickable root consumes touches, so taps do not fall through to views underneath.
        view.isClickable = true
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    protected open fun onViewReady() {}
    protected open fun showMessage(item: LabeledItem?) {
        item?.let {
            it.label?.let { text ->
                Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
            }
        }
        // Runs even when the item or its label is null.
        hideView()
    }

    fun hideView() {
        hideViewWithVisibility(View.GONE)
    }

    // The visibility argument is not applied; only the activity's text is cleared.
    private fun hideViewWithVisibility(visibility: Int) {
        (activity as? ui.systembars.BaseActivity)?.apply {
            updateText("")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        callbacks = activity as? NavigationView
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        return ScreenAnimations.createAnimation(enter, nextAnim, this)
    }
}
