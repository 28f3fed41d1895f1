/*
 * Abstract base for profile screens that combine a scrolling content layout with a sync section
 * and a toolbar carrying a notification badge. Subclasses supply the presenter, both layout ids
 * and openSubScreenImpl. On onCreate it takes its listener from the parent fragment. On
 * onCreateView it inflates the two bindings, and on onViewCreated it attaches the presenter and
 * asks it for the sync status. On onResume it starts the presenter's load. View callbacks from the
 * presenter either change the bindings or forward to the parent fragment's
 * ProfileFragmentListener.
 */
package profileevents

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ext.hide
import app.ext.show
import app.mvp.PresenterFragment
import fitness.FitnessCategory
import pl.lanvovio.dietandtraining.R
import app.databinding.ViewProfileSyncBinding
import app.databinding.ScrollContentBinding
import dashboard.DashboardView
import pl.lanvovio.dietandtraining.ui.sync.SynchronizationActivity
import widgets.BadgeDrawable
import androidx.transition.TransitionManager
import androidx.transition.Fade

abstract class ProfileSyncFragment : PresenterFragment<DashboardView>(), DashboardView {

    private var fragmentBinding: ScrollContentBinding? = null
    private var syncBinding: ViewProfileSyncBinding? = null

    abstract val presenter: ProfileSyncPresenter

    //region lifecycle
    override fun onDestroyView() {
        // Both bindings are cleared here, so binding-based callbacks that arrive after the view is
        // gone become no-ops through the ?. chains.
        fragmentBinding = null
        syncBinding = null
        super.onDestroyView()
    }

    override fun clearLoading() {
        super.clearLoading()
        // Needs the view to exist, because the !! throws once onDestroyView has cleared the
        // binding. The delayed transition on the root makes the header's visibility change below
        // animate as a fade.
        TransitionManager.beginDelayedTransition(fragmentBinding!!.rootLayout, Fade(2))
        fragmentBinding?.header?.root?.let {
            it.hide()
        }
    }

    override fun clearError() {
        super.clearError()
        // Same precondition as clearLoading. Here the fade accompanies showing the header again.
        TransitionManager.beginDelayedTransition(fragmentBinding!!.rootLayout, Fade(1))
        fragmentBinding?.header?.root?.let {
            it.show()
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachPresenter(presenter)
        // Runs once per view creation, unlike onStart in onResume, which runs on every return to
        // the screen.
        presenter.onSyncRequested()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initListener()
    }
    //endregion

    //region listener

    private lateinit var listener: Companion.ProfileFragmentListener

    protected fun initListener() {
        try {
            // A failed cast is rethrown as ClassCastException naming the parent, so a parent that
            // is null or of the wrong type fails in onCreate, before any listener call.
            listener = parentFragment as Companion.ProfileFragmentListener
        } catch (exception: Exception) {
            throw ClassCastException(
                "$parentFragment must implement ProfileFragmentListener"
            )
        }
    }
    //endregion

    //region result
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The same request code is used in startSyncActivity. RESULT_OK records that the prompt
        // was shown, while cancel or any other code goes to onSyncFailed, which logs the failure
        // and shows an error.
        if (requestCode == 2169) {
            if (resultCode == Activity.RESULT_OK) {
                presenter.markSyncPromptShown()
            } else {
                presenter.onSyncFailed(resultCode)
            }
        }
    }

    override fun startSyncActivity() {
        // Nothing is launched while the fragment has no context.
        context?.let {
            startActivityForResult(
                SynchronizationActivity.createIntent(
                    it,
                    FitnessCategory.ALL
                ), 2169
            )
        }
    }
    //endregion

    //region view actions

    override fun setUnreadCount(count: Int) {
        // Expects the notification menu icon to be a LayerDrawable that contains an ic_badge
        // layer.
        val badgeDrawable =
            fragmentBinding?.footer?.toolbar?.menu?.findItem(R.id.notificationItem)?.icon as LayerDrawable

        // Reuses the badge from an earlier call when that layer already holds a BadgeDrawable;
        // otherwise it creates a new one.
        val badge = when (val reuse = badgeDrawable.findDrawableByLayerId(R.id.ic_badge)) {
            is BadgeDrawable -> reuse
            else -> BadgeDrawable(requireContext())
        }

        badge.setCount(count)
        // mutate keeps the layer change from spreading to other users of the same drawable
        // resource, and invalidateSelf redraws the icon with the new count.
        badgeDrawable.mutate()
        badgeDrawable.setDrawableByLayerId(R.id.ic_badge, badge)
        badgeDrawable.invalidateSelf()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        fragmentBinding =
            DataBindingUtil.inflate(inflater, getContentLayoutId(), container, false)

        // The sync layout is attached straight into the content's scroll view, so only
        // fragmentBinding's root is returned to the framework.
        syncBinding = DataBindingUtil.inflate(
            inflater,
            getLayoutId(),
            fragmentBinding!!.scrollView,
            true
        )

        setupToolbar()
        setupSyncButton()

        return fragmentBinding!!.root
    }

    private fun setupToolbar() {
        // Skips setup when there is no base activity or the content layout has no footer toolbar.
        if (baseActivity == null || fragmentBinding?.footer == null) {
            return
        }

        fragmentBinding?.footer?.apply {

            titleText.setText(R.string.title_profile)

            toolbar.apply {
                inflateMenu(R.menu.menu_profile)

                setOnMenuItemClickListener {
                    when (it.itemId) {
                        // A tap on the notification item is handled by presenter.onSyncSuccess and
                        // consumed; every other item falls back to the fragment superclass's
                        // onOptionsItemSelected, whose result is returned.
                        R.id.notificationItem -> {
                            presenter.onSyncSuccess()
                            return@setOnMenuItemClickListener true
                        }
                    }

                    super.onOptionsItemSelected(it)
                }
            }
        }
    }
    //endregion

    abstract fun openSubScreenImpl(screen: String, title: String? = null)

    //region profile view
    override fun showHeader(name: String, left: Int?, middle: Int?, right: Int?) {
        syncBinding?.header?.setHeaderData(name, left, middle, right)
    }

    override fun showEmailComposer(email: String?, feedback: String?) {
        listener.showEmailComposer(
            email,
            feedback
        )
    }

    override fun showAvatarUrl(avatarUrl: String?) {
        listener.showAvatarUrl(avatarUrl)
    }

    /**
     * The title arrives as a string resource and is resolved here, because the listener takes a
     * plain string.
     */
    override fun openWebPage(url: String, titleRes: Int) {
        listener.openWebView(
            url,
            getString(titleRes)
        )
    }
    //endregion

    //region sync view
    override fun setSyncState(enabled: Boolean) {
        syncBinding?.syncView?.setData(enabled)
    }

    override fun showSyncView() {
        syncBinding?.syncView?.show()
    }

    override fun hideSyncView() {
        syncBinding?.syncView?.hide()
    }

    /**
     * Open so subclasses can rebind the header action button; by default it reloads the profile
     * through retryProfileLoad.
     */
    protected open fun setupSyncButton() {
        fragmentBinding?.header?.actionButton?.setOnClickListener {
            presenter.retryProfileLoad()
        }
    }
    //endregion

    //region getters / setters

    protected fun getFragmentBinding(): ScrollContentBinding? {
        return fragmentBinding
    }

    protected fun getSyncBinding(): ViewProfileSyncBinding? {
        return syncBinding
    }

    abstract fun getContentLayoutId(): Int
    abstract fun getLayoutId(): Int

    protected fun getListener(): Companion.ProfileFragmentListener {
        return listener
    }

    /**
     * Lets a subclass replace the listener that initListener takes from the parent fragment.
     */
    protected fun setListener(listener: Companion.ProfileFragmentListener) {
        this.listener = listener
    }

    companion object {

        interface ProfileFragmentListener {
            fun showEmailComposer(email: String?, feedback: String?)

            fun showAvatarUrl(avatarUrl: String?)

            fun openWebView(url: String?, title: String)
        }
    }
    //endregion

}
