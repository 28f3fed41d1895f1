/*
 * Dashboard screen fragment. It gets its presenter by injection in onCreate and registers itself
 * as listener on the sync, achievements and feed views of the sync binding. It forwards taps from
 * those views to presenter methods. The presenter sends achievement lists back through
 * onItemsChanged, which passes them to the achievements view. The presenter is only usable after
 * onCreate has run the injection.
 */
package dashboard

import achievement.AchievementModel
import android.os.Bundle
import app.generated.LayoutIds
import javax.inject.Inject
import profileevents.ProfileSyncFragment
import profileevents.ProfileSyncPresenter
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.ui.AchievementsView
import pl.lanvovio.dietandtraining.ui.FeedView
import pl.lanvovio.dietandtraining.ui.SyncView

class DashboardFragment : ProfileSyncFragment(), AchievementsView.Companion.Listener,
    SyncView.Companion.Listener, FeedView.Companion.Listener {

    /**
     * Set by injectDashboardFragment in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    override lateinit var presenter: DashboardPresenter

    override fun getLayoutId(): Int =
        LayoutIds.dashboard

    override fun getContentLayoutId(): Int =
        LayoutIds.dashboardContent

    /**
     * Returns the same injected presenter, typed as the base ProfileSyncPresenter.
     */
    fun getSyncPresenter(): ProfileSyncPresenter {
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = requireContext()
        // The safe call skips injection when no component is returned, leaving presenter
        // uninitialized.
        BaseApplication.getComponentFrom(context)?.injectDashboardFragment(this)
    }

    /**
     * The base setup runs first; if the sync binding is null, no listeners are registered and view
     * taps never reach this fragment.
     */
    override fun setupSyncButton() {
        super.setupSyncButton()
        val syncBinding = getSyncBinding()
        if (syncBinding != null) {
            syncBinding.syncView.setListener(this)
            syncBinding.achievementsView.listener = this
            syncBinding.feedView.setListener(this)
        }
    }

    /**
     * Only two sub-screen keys trigger presenter calls, and any other key is ignored; source is
     * passed only to sendSupportEmail.
     */
    override fun openSubScreenImpl(subScreen: String, source: String?) {
        when (subScreen) {
            "subscreen_articles" -> presenter.sendSupportEmail(source)
            "subscreen_settings" -> presenter.refreshSyncSummary()
            else -> {}
        }
    }

    override fun onSyncRequested() {
        presenter.toggleSync()
    }

    /**
     * The achievements action opens the help page and the feed action opens the knowledge base
     * page, both through the presenter.
     */
    override fun onAchievementsAction() {
        presenter.openHelp()
    }

    override fun onFeedAction() {
        presenter.openContact()
    }

    /**
     * Receives at most three items from the presenter's onProfileUpdated; nothing happens when the
     * binding or the achievements view is null.
     */
    override fun onItemsChanged(achievements: List<AchievementModel>) {
        val syncBinding = getSyncBinding()
        if (syncBinding != null) {
            val achievementsView = syncBinding.achievementsView
            achievementsView?.setData(achievements)
        }
    }

    companion object {
        fun newInstance(): DashboardFragment {
            return DashboardFragment()
        }

        /**
         * Adds no members beyond ProfileFragmentListener.
         */
        interface Listener : ProfileSyncFragment.Companion.ProfileFragmentListener {}
    }
}
