package app.testing

import android.content.Intent
import android.view.View
import app.dailyplan.calendar.RequestedWorkout
import app.di2.AppModule
import io.realm.Realm
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.data.database.FilesService
import pl.lanvovio.dietandtraining.data.database.realm.FileEntity
import pl.lanvovio.dietandtraining.ui.trainings.program.plan.WorkoutPlanActivity
import resources.R
import java.time.LocalDate

/**
 * Today's workout of the active program (Full Body Start's workout 12 unless given) as the daily plan opens it: its
 * day screen ([plan]), its media downloaded (the download service run as the phone would run it) and Start pressed;
 * [player] is the intent of the player the day started.
 */
class TodaysWorkout(programName: String = "Full Body Start", workoutId: Int = 12, workoutName: String = "Full Body B",
                    seconds: Int = 1200, exercises: Int = 7) {
    val today: String = LocalDate.now().toString()
    val plan: WorkoutPlanActivity
    val player: Intent

    init {
        val ctx = BaseApplication.getInstance()
        val requested = RequestedWorkout(today, programName, workoutId, workoutName, null, seconds, exercises)
        // The day's one-time fitness-sync prompt (opened two seconds of the clock after the day shows) was answered before.
        BaseApplication.component().preferences.putBoolean("pref_fit_sync_prompt_shown", true)
        plan = Robolectric.buildActivity(WorkoutPlanActivity::class.java,
            WorkoutPlanActivity.createWorkoutIntent(ctx, requested)).setup().get()
        val store = AppModule.provideWorkoutStore(ctx, Realm.getDefaultInstance())
        assertTrue(AppStart.settle(10000) { store.hasDetails(workoutId, today) })
        val start = plan.window!!.decorView.findViewById<View>(R.id.startButton)
        start.performClick()
        Robolectric.buildService(FilesService::class.java, shadowOf(ctx).nextStartedService).create().startCommand(0, 1)
        assertTrue(store.getFiles(workoutId, today).map { it.url + " " + it.status }.toString(),
            AppStart.settle(15000) { store.getFiles(workoutId, today).all { it.status == FileEntity.COMPLETED } })
        start.performClick()
        AppStart.settle(1000) { false }
        player = shadowOf(plan).nextStartedActivity
    }
}
