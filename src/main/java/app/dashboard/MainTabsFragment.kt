package app.dashboard

import android.content.Context
import announcement.NoAnnouncement
import androidx.fragment.app.Fragment
import app.analytics.TrainingWrapperFragment
import app.dailyplan.DailyPlanFragment
import app.ext.invisible
import app.menu.MenuKeys
import app.model.Achievement
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.ui.trainings.program.plan.WorkoutPlanActivity
import training.ExampleTrainingDay
import webview.WebViewFragment

/**
 * The dashboard (BaseDashboardFragment.newInstance): bottom tabs over the pages of
 * MainTabsAdapter, and pages opened over them (a program, a web page) in the content container.
 */
class MainTabsFragment : BaseDashboardFragment(), TrainingWrapperFragment.Companion.TrainingWrapperFragmentListener {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The presenter must be in place before onViewCreated attaches it.
        BaseApplication.getComponentFrom(context)?.injectMainTabsFragment(this)
    }

    /**
     * Opens fragment over the tabs; back closes it again.
     */
    fun openPage(fragment: Fragment) {
        replaceFragment(fragment, FragmentTransactionAnimSet(0, 0, 0, 0))
    }

    /** The trainings tab opens the program (its container is the programs' listener host). */
    fun openProgram(programId: Int) {
        openTrainings()
        childFragmentManager.fragments.filterIsInstance<TrainingWrapperFragment>().firstOrNull()
            ?.onSubScreenRequested("subscreen_program", programId)
    }

    /**
     * The trainings page closed its program screens (a program was started, or the user has no
     * workout access): being a tab, it shows the program list again, and the plan page reloads its day.
     */
    override fun onWrapperClosed() {
        childFragmentManager.fragments.filterIsInstance<TrainingWrapperFragment>().firstOrNull()?.showTrainingPopup(false)
        childFragmentManager.fragments.filterIsInstance<DailyPlanFragment>().flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<app.dailyplan.calendar.DailyPlanFragment>().forEach { it.refreshPlanFragment() }
    }

    /** A program's day opens the workout day screen. */
    override fun onWorkoutSelected(workout: ExampleTrainingDay) {
        startActivity(WorkoutPlanActivity.createExampleIntent(requireContext(), workout))
    }

    fun openTrainings() {
        presenter.selectTabById(MenuKeys.TRAININGS)
    }

    override fun showEmptyState() {
        binding.fcvContent.invisible()
    }

    override fun navigateToScreen(screen: String, title: String) {
        presenter.openDeepLink(screen, title)
    }

    /**
     * Routes name the page they show; it becomes the web page's title.
     */
    override fun openTab(tabId: String) {
        updateTitle(tabId)
    }

    override fun openWebPage(url: String, title: String?) {
        openPage(WebViewFragment.newInstanceWithMenuIcon(url, title.orEmpty(), webview.BaseWebViewFragment.CloseMode.NONE))
    }

    /**
     * Achievements granted and not seen yet: the announcement screen shows them in the achievement
     * dialog.
     */
    override fun showTabs(tabs: List<Achievement>) {
        showAnnouncement(NoAnnouncement, REQUEST_ACHIEVEMENTS, *tabs.toTypedArray())
    }

    override fun showOffer() {
        onPricingRequested()
    }

    override fun hideOffer() {
    }

    private companion object {
        const val REQUEST_ACHIEVEMENTS = 256
    }
}
