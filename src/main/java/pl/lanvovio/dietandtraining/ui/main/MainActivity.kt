/*
 * Main screen that passes requests from the plan, program and navigator screens to the matching
 * tab fragment or to WorkoutPlanActivity, and handles the splash overlay and the login result.
 * Most handlers search the nav host's current child fragments for the right type and call it only
 * if it is found, so a request for a fragment that does not exist yet has no effect. Tab switches
 * go through router(). Login is launched with request code 655, and a successful result refreshes
 * the current tab. The splash reveal is posted through the view and then delayed on the main
 * looper.
 */
package pl.lanvovio.dietandtraining.ui.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.content.res.ResourcesCompat
import animations.SplashAnimations
import pl.lanvovio.dietandtraining.BaseApplication
import base.Fonts
import com.maxxnation.workout_for_men.R
import java.time.LocalDate
import login.LoginRequest
import navigator.Navigator
import pl.lanvovio.dietandtraining.ui.trainings.program.plan.WorkoutPlanActivity
import plan.PlanFragment
import profile.ProfileFragment
import trainings.ProgramScreen
import trainings.TrainingsFragment
import workout.WorkoutPlanItem
import workoutdetail.WorkoutDetail

class MainActivity : BaseMainActivity(),
    PlanFragment.Container.Listener,
    ProgramScreen.Container.Listener,
    Navigator.Container.Listener {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injects before super.onCreate, so injected members are set before the base class's
        // creation logic runs.
        BaseApplication.component().inject(this)
        super.onCreate(savedInstanceState)
        binding.bottomNavigation.run {
            setTitleTypeface(ResourcesCompat.getFont(context, Fonts.Body.fontRes()))
        }
        setToolbarHomeEnabled(true)
        setToolbarBackgroundAttr(R.attr.colorToolbarBackground)
        setNavigationBarColor(R.color.navigationBarColor)
    }

    override fun onTabSelected(tabId: String, arg: String?, subscreen: String?) {
        super.onTabSelected(tabId, arg, subscreen)

        // Any other tab id, or a null subscreen, gets only the base handling; for example ("plan",
        // "5", "x") passes "x" and "5" to PlanFragment.openSubscreen.
        when (tabId) {
            "trainings" -> subscreen?.let {
                navHostFragment?.childFragmentManager?.fragments?.find { it is TrainingsFragment }?.let {
                    (it as TrainingsFragment).openSubscreen(subscreen, arg)
                }
            }

            "plan" -> subscreen?.let {
                navHostFragment?.childFragmentManager?.fragments?.find { it is PlanFragment }?.let {
                    (it as PlanFragment).openSubscreen(subscreen, arg)
                }
            }
            "profile" -> subscreen?.let {
                navHostFragment?.childFragmentManager?.fragments?.find { it is ProfileFragment }?.let {
                    (it as ProfileFragment).openSubscreen(subscreen, arg)
                }
            }
        }
    }

    override fun launchRequestForResult() {
        // Request code 655 is handled in onActivityResult
        launchForResult(LoginRequest(), 655)
    }

    override fun refreshPlanFragment() {
        super.refreshPlanFragment()

        navHostFragment?.childFragmentManager?.fragments?.find { it is PlanFragment }?.let {
            (it as PlanFragment).refreshPlan()
        }
    }

    override fun hideSplashScreen() {
        SplashAnimations.hide(binding.fragmentSplash)
    }

    override fun resetProfileTab() {
        // Selects the tab first and then resets the fragment; if no ProfileFragment is among the
        // children yet, only the tab switch happens.
        router().selectTab("profile", null)
        navHostFragment?.let {
            it.childFragmentManager.fragments.find { it is ProfileFragment }?.let {
                (it as ProfileFragment).resetTab()
            }
        }
    }

    override fun resetPlanFragment() {
        // The reverse of resetProfileTab: the existing plan fragment is reset before the plan tab
        // is selected.
        navHostFragment?.childFragmentManager?.fragments?.find { it is PlanFragment }?.let {
            (it as PlanFragment).resetPlan()
        }
        router().selectTab("plan", null)
    }

    override fun returnToPreviousScreen() {
        navigateUp()
    }

    override fun showPricingSubscreen() {
        // This searches the nav host's children, as the other methods do.
        navHostFragment?.childFragmentManager?.fragments?.forEach {
            // Unlike the find calls elsewhere, forEach reaches every ProfileFragment child, not
            // just the first one.
            if (it is ProfileFragment) {
                it.openSubscreen("subscreen_pricing", null)
            }
        }
    }

    override fun openWorkoutDetail(workout: WorkoutDetail) {
        startActivity(WorkoutPlanActivity.intentForDetail(this, workout))
    }

    override fun refreshProfileContent() {
        navHostFragment?.let {
            it.childFragmentManager.fragments.find { it is ProfileFragment }?.let {
                (it as ProfileFragment).refresh()
            }
        }
    }

    override fun onPlanRefresh() {
        refreshPlanFragment()
    }

    override fun openProgramSubscreen(programId: Int) {
        navHostFragment?.let {
            (it.childFragmentManager.fragments.find { it is TrainingsFragment } as? TrainingsFragment)?.let {
                it.openSubscreen("subscreen_program", programId)
            }
        }
        // The current tab is refreshed even when no TrainingsFragment was found.
        refreshCurrentTab()
    }

    override fun openWorkoutPlan(workout: WorkoutPlanItem) {
        startActivity(WorkoutPlanActivity.intentFor(this, workout))
    }

    override fun openWorkoutPlanForDate(desiredDate: LocalDate, programId: Int?) {
        // programId is not passed on; only the date reaches WorkoutPlanActivity.
        startActivity(WorkoutPlanActivity.intentForDate(this, desiredDate))
    }

    override fun openUrlWithTitle(url: String, title: Int) {
        val navigator = router()
        // title is a string resource id and is turned into text before the URL is opened.
        navigator.openUrl(url, getString(title))
    }

    override fun scheduleSplashReveal(delayMillis: Long) {
        // View.post runs the block later on the UI thread instead of at once, and delayMillis is
        // counted from that moment.
        binding.fragmentSplash.post {
            postRevealSplash(delayMillis, this@MainActivity)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            655 -> {
                // A result other than OK, such as a cancelled login, leaves the current tab as it
                // is.
                if (resultCode == Activity.RESULT_OK) {
                    refreshCurrentTab()
                }
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    companion object {

        fun newIntent(context: Context, date: String? = null, url: String? = null): Intent {
            val intent = Intent(context, MainActivity::class.java)
            // NEW_TASK together with CLEAR_TASK empties the existing task, so this activity
            // becomes its only entry, and it opens without a transition animation.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TASK or
                Intent.FLAG_ACTIVITY_NO_ANIMATION
            // Null arguments are left out, so the receiver sees those extras as absent rather than
            // stored with a null value.
            if (date != null) {
                intent.putExtra("extra_date", date)
            }
            if (url != null) {
                intent.putExtra("extra_url", url)
            }
            return intent
        }

        fun newIntentForDate(context: Context, date: String?): Intent {
            return newIntent(context, date)
        }

        private fun revealSplash(activity: MainActivity) {
            // The delayed callback can fire after the activity has closed; this check skips the
            // animation in that case.
            if (!activity.isDestroyed && !activity.isFinishing) {
                val splash = activity.binding.fragmentSplash

                SplashAnimations.reveal(
                    splash,
                    200L,
                    activity.binding.fragmentSplash.width
                )
            }
        }

        private fun postRevealSplash(delayMillis: Long, activity: MainActivity) {
            // The Handler is bound to the main looper, so revealSplash runs on the UI thread after
            // delayMillis, whatever thread posted it.
            Handler(Looper.getMainLooper()).postDelayed(
                { revealSplash(activity) },
                delayMillis
            )
        }
    }

}
