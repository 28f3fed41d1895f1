/*
 * Standalone screen that reads a program id, workout id and date from its intent and shows them in
 * a review fragment, closing itself when the fragment asks to be dismissed. createIntent and
 * onCreate share the private extra keys, so both must change together.
 */
package pl.lanvovio.dietandtraining.ui.trainings.program.plan.workout.review

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.mvp.PresenterActivity
import resources.R
import ui.systembars.SystemBarsStyler
import ui.workoutreview.WorkoutReviewFragment

/**
 * This is a standalone activity that hosts WorkoutReviewFragment.
 */
class WorkoutReviewActivity : PresenterActivity<Any>(), WorkoutReviewFragment.Companion.WorkoutReviewListener {

    companion object {
        private const val EXTRA_PROGRAM_ID = "extra_program_id"
        private const val EXTRA_WORKOUT_ID = "extra_workout_id"
        private const val EXTRA_DATE = "extra_date"

        fun createIntent(context: Context, programId: Int, workoutId: Int, date: String): Intent {
            val intent = Intent(context, WorkoutReviewActivity::class.java)
            intent.putExtra(EXTRA_PROGRAM_ID, programId)
            intent.putExtra(EXTRA_WORKOUT_ID, workoutId)
            intent.putExtra(EXTRA_DATE, date)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.workout_review)
        SystemBarsStyler.SystemBarsHelper.showSystemBars(this)
        setNavigationBarColor(R.color.warning)
        enableFullscreenWithSystemBars(false)
        setDarkNavigationBar()

        // With no extras at all the fallbacks are -1 and an empty string; if extras exist but a
        // key is missing, Bundle.getInt gives 0 instead.
        val programId = intent.extras?.getInt(EXTRA_PROGRAM_ID) ?: -1
        val workoutId = intent.extras?.getInt(EXTRA_WORKOUT_ID) ?: -1
        val date = intent.extras?.getString(EXTRA_DATE) ?: ""

        val fragment = WorkoutReviewFragment.newInstance(programId, workoutId, date)
        // Only first creation adds the fragment; on recreation the fragment manager restores the
        // one added before.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.content, fragment)
                .commit()
        }
    }

    override fun onDismissRequested() {
        // Close screen
        finish()
    }
}
