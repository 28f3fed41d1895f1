/*
 * Hosts the program container fragment and steers it to a starting sub screen chosen from the
 * launch intent. The companion builds intents that each carry one of three extras. onCreate adds
 * the fragment only on first creation and then, on a later message-loop turn, passes the intent's
 * payload to it. Back presses go to the hosted fragment first, and the wrapper callbacks either
 * stack another instance for an example day or finish this one.
 */
package pl.lanvovio.dietandtraining.ui.trainings.program.plan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.dailyplan.calendar.RequestedWorkout
import databinding.WorkoutPlanBinding
import app.mvp.PresenterActivity
import app.mvp.PresenterFragment
import pl.lanvovio.dietandtraining.BaseApplication
import training.ExampleTrainingDay
import resources.R
import app.analytics.ProgramContainerFragment
import app.analytics.TrainingWrapperFragment
import java.time.LocalDate

class WorkoutPlanActivity : PresenterActivity<Any>(), TrainingWrapperFragment.Companion.TrainingWrapperFragmentListener {

    companion object {

        /**
         * Picks one payload by priority: a requested workout beats an example training day, which
         * beats a date, and with none present today's date is used. Each extra is read with a safe
         * cast, so an absent extra or one of another type counts as missing; an intent from
         * createDateIntent, for example, yields its stored date.
         */
        private fun openSubscreenFromIntent(thisActivity: WorkoutPlanActivity, fragment: TrainingWrapperFragment) {
            val requestedWorkout = thisActivity.intent.extras?.get("extra_workout") as? RequestedWorkout
            val exampleTrainingDay = thisActivity.intent.extras?.get("extra_example_training_day") as? ExampleTrainingDay
            val dateToSelect = thisActivity.intent.extras?.get("extra_date") as? LocalDate

            when {
                requestedWorkout != null -> {
                    fragment.onSubScreenRequested("subscreen_today", requestedWorkout)
                }

                exampleTrainingDay != null -> {
                    fragment.onSubScreenRequested("subscreen_today", exampleTrainingDay)
                }

                else -> {
                    fragment.onSubScreenRequested("subscreen_today", dateToSelect ?: LocalDate.now())
                }
            }
        }

        fun createExampleIntent(context: Context, workout: ExampleTrainingDay): Intent {
            val intent = Intent(context, WorkoutPlanActivity::class.java)
            intent.putExtra("extra_example_training_day", workout)

            return intent
        }

        fun createDateIntent(context: Context, dateToSelect: LocalDate): Intent {
            val intent = Intent(context, WorkoutPlanActivity::class.java)
            intent.putExtra("extra_date", dateToSelect)

            return intent
        }

        fun createWorkoutIntent(context: Context, workout: RequestedWorkout): Intent {
            val intent = Intent(context, WorkoutPlanActivity::class.java)
            intent.putExtra("extra_workout", workout)

            return intent
        }
    }

    private lateinit var binding: WorkoutPlanBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the base activity's creation already sees
        // injected members; a null component skips it.
        BaseApplication.componentOf(appContext())?.injectWorkoutPlanActivity(this)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<WorkoutPlanBinding>(this, R.layout.activity_workout_plan)
        enableFullscreenWithSystemBars(true)
        setStatusBarColor(R.color.background)

        // On recreation the fragment manager restores the earlier fragment, so adding again would
        // create a second copy.
        if (savedInstanceState == null) {
            showWorkoutFragment()
        }
    }

    private fun showWorkoutFragment() {
        val fragment = ProgramContainerFragment.FACTORY.create(false)
        supportFragmentManager.beginTransaction()
            .add(binding.container.id, fragment, ProgramContainerFragment::class.java.getName())
            .commit()

        // The sub screen is requested once the fragment has been attached
        binding.container.post {
            // commit is asynchronous, so posting waits until the queued transaction has run.
            openSubscreenFromIntent(this, fragment)
        }
    }

    override fun onBackPressed() {
        // Uses the tag given in showWorkoutFragment; default back handling runs when the fragment
        // is absent, is not a PresenterFragment, or returns false.
        val trainingWrapperFragment = (supportFragmentManager.findFragmentByTag(ProgramContainerFragment::class.java.getName()))

        trainingWrapperFragment?.let {
            if (it is PresenterFragment<*>) {
                if (it.onBackPressed()) {
                    return
                }
            }
        }

        super.onBackPressed()
    }

    override fun onWorkoutSelected(workout: ExampleTrainingDay) {
        // Stacks a new instance of this activity, which opens the example day through
        // openSubscreenFromIntent.
        startActivity(createExampleIntent(this, workout))
    }

    override fun onWrapperClosed() {
        finish()
    }
}
