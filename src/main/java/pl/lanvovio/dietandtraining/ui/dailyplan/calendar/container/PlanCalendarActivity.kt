/*
 * Hosts a calendar fragment below a toolbar and hands the user's choice back to the caller as a
 * result intent. Each listener callback sets RESULT_OK with an extra_screen value, adds the chosen
 * date for a date request, and then finishes. When the activity is finishing, a closing transition
 * is applied in onPause.
 */
package pl.lanvovio.dietandtraining.ui.dailyplan.calendar.container

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import java.time.LocalDate
import app.AnimRes
import app.generated.LayoutIds
import app.generated.ResourceIds
import app.generated.ViewIds
import app.calendar.CalendarFragment
import app.databinding.FrameToolbarBinding
import app.ext.show
import app.mvp.PresenterActivity
import pl.lanvovio.dietandtraining.BaseApplication

class PlanCalendarActivity : PresenterActivity<Any>() {

    companion object {
        fun createIntent(context: Context) = Intent(context, PlanCalendarActivity::class.java)
    }

    private var binding: FrameToolbarBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection is skipped when componentOf returns null.
        BaseApplication.componentOf(appContext())?.injectPlanCalendarActivity(this)

        binding = DataBindingUtil.setContentView<FrameToolbarBinding>(this, LayoutIds.activityPlanCalendar)
        setBackNavigationEnabled(true)
        setupViews()

        // On recreation the fragment manager restores the fragment but not the listener set on it,
        // so an existing fragment is found and given a new listener. A fresh fragment is created
        // only on first launch.
        val restored = supportFragmentManager.findFragmentById(ViewIds.fragmentContainer) as? CalendarFragment
        if (savedInstanceState == null || restored != null) {
            val fragment = restored ?: CalendarFragment.newInstance()
            fragment.setListener(object : CalendarFragment.Companion.CalendarListener {
                override fun onPlanWorkoutRequested() {
                    setResult(Activity.RESULT_OK, Intent().apply { putExtra("extra_screen", "screen_programs") })
                    finish()
                }

                override fun onWorkoutSubscriptionRequested() {
                    setResult(Activity.RESULT_OK, Intent().apply { putExtra("extra_screen", "screen_pricing") })
                    finish()
                }

                override fun onDateRequested(date: LocalDate) {
                    setResult(Activity.RESULT_OK, Intent().apply {
                        putExtra("extra_screen", "screen_training")
                        putExtra("extra_date", date)
                    })
                    finish()
                }
            })
            // Only a newly created fragment is added; a restored one already sits in the
            // container.
            if (restored == null) supportFragmentManager
                .beginTransaction()
                .replace(ViewIds.fragmentContainer, fragment)
                .commit()
        }
    }

    override fun onPause() {
        super.onPause()
        // isFinishing limits the close animation to real exits rather than to the activity merely
        // going into the background.
        if (isFinishing) overridePendingTransition(AnimRes.closeEnter, AnimRes.closeExit)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun handleBackClick(activity: PlanCalendarActivity, view: View) {
        onBackPressed()
    }

    private fun setupViews() {
        binding?.toolbar?.setVisible(true)
        binding?.toolbar?.toolbarIcon?.show()
        binding?.toolbar?.toolbarIcon?.setOnClickListener {
            handleBackClick(
                this,
                it
            )
        }
        binding?.toolbar?.titleText?.text = getString(ResourceIds.planCalendarTitle)
    }

    /**
     * Up navigation finishes this activity directly instead of opening a parent activity.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
