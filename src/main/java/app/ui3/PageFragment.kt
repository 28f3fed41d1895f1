package app.ui3

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment

import app.generated.R2

import logging.Logger

import app.mvp.MvpView
import app.mvp.PresenterFragment

import base.mvvm.BaseFragment

/**
 * Base for pages that host child fragments in containerId(); the child manager keeps their back
 * stack local to this page.
 */
abstract class PageFragment<T : MvpView> : PresenterFragment<T>() {

    /**
     * @return - id of layout container
     */
    @IdRes
    abstract fun containerId(): Int

    /**
     * Adds new fragment to given container
     * @param fragment the fragment
     * @param addToBackStack true if fragment should be visible in backstack, false otherwise
     * @param tag the tag of fragment
     * @param animate if set to true adds animation when pushing page
     */
    protected fun addFragment(fragment: Fragment?, addToBackStack: Boolean,
                              tag: String? = null, animate: Boolean = true) {
        val transaction = childFragmentManager.beginTransaction()
        // With animation, pushes slide in from the right and pops slide back the other way.
        if (animate) {
            transaction.setCustomAnimations(
                    R2.anim.page_right_in,
                    R2.anim.page_left_out,
                    R2.anim.page_left_in,
                    R2.anim.page_right_out
            )
        } else {
            // Without animation, only the outgoing fragment fades; the enter and both pop
            // animations are 0 (none).
            transaction.setCustomAnimations(
                    0,
                    R2.anim.fade_out,
                    0,
                    0
            )
        }
        if (addToBackStack) {
            // fragment!! throws NullPointerException when fragment is null; the back stack entry
            // is named by tag, which may be null.
            transaction.add(containerId(), fragment!!, tag)
                    .addToBackStack(tag)
        } else {
            transaction.add(containerId(), fragment!!, tag)
        }
        // commit() is asynchronous, and here an IllegalStateException (e.g. after state is saved)
        // reaches the caller.
        transaction.commit()
    }

    /**
     * Replace current fragment in container
     * @param fragment the fragment
     * @param addToBackStack true if fragment should be visible in backstack, false otherwise
     * @param tag the tag of fragment
     * @param animate if set to true adds animation when pushing page
     */
    protected fun replaceFragment(fragment: Fragment?, addToBackStack: Boolean,
                                  tag: String? = null, animate: Boolean = true) {
        // An IllegalStateException from commit is logged and the replace is dropped; a null
        // fragment still throws.
        try {
            val transaction = childFragmentManager.beginTransaction()
            if (animate) {
                transaction.setCustomAnimations(
                        R2.anim.page_right_in,
                        R2.anim.page_left_out,
                        R2.anim.page_left_in,
                        R2.anim.page_right_out
                )
            } else {
                transaction.setCustomAnimations(
                        0,
                        R2.anim.fade_out,
                        0,
                        0
                )
            }
            if (addToBackStack) {
                transaction.replace(containerId(), fragment!!, tag)
                        .addToBackStack(tag)
            } else {
                transaction.replace(containerId(), fragment!!, tag)
            }

            transaction.commit()
        } catch (e: IllegalStateException) {
            Logger.d(e, "PageFragment:replaceFragment exception occurred")
        }
    }

    /**
     * POP top fragment from container
     */
    fun goBack() {
        // context is checked first because requireActivity() throws when detached; a dying
        // activity also skips the pop.
        if (context == null ||
                requireActivity().isDestroyed ||
                requireActivity().isFinishing) {
            return
        }
        try {
            // Pops synchronously, so backStackEntryCount drops before this returns.
            childFragmentManager.popBackStackImmediate()
        } catch (e: IllegalStateException) {
            Logger.d(e, "PageFragment:goBack exception occurred")
        }
    }

    /**
     * The visible child handles back first, then this page pops its own stack; false lets the
     * caller handle it.
     */
    override fun onBackPressed(): Boolean {
        if (dispatchBackToChild()) {
            return true
        }
        if (childFragmentManager.backStackEntryCount > 0) {
            goBack()
            return true
        }
        return false
    }

    private fun dispatchBackToChild(): Boolean {
        val currentChild = childFragmentManager.findFragmentById(containerId())
        // Only the two fragment base types can consume back; an empty container (null) or any
        // other type returns false.
        return (currentChild is PresenterFragment<*> && currentChild.onBackPressed()) ||
                (currentChild is BaseFragment && currentChild.onBackPressed())
    }
}
