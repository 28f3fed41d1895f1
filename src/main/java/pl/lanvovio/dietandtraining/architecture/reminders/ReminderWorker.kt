/*
 * Base WorkManager worker that posts a workout reminder notification only when today's workout is
 * not yet done. Subclasses must fill both injected fields before doWork runs and then call
 * notifyIfNotDone. Title and message come from stored preferences, falling back to string
 * resources. Tapping the notification opens the dashboard on the trainings tab.
 */
package pl.lanvovio.dietandtraining.architecture.reminders

import android.app.PendingIntent
import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import javax.inject.Inject
import app.generated.ResourceIds
import app.menu.MenuKeys
import app.providers.WorkoutDoneUseCase
import notifications.NotificationDisplay
import network.PreferencesWrapper
import pl.lanvovio.dietandtraining.ui.navigation.BaseNavigationActivity

abstract class ReminderWorker(
    private val appContext: Context,
    workerParams: WorkerParameters
): Worker(appContext, workerParams) {

    @Inject lateinit var preferences: PreferencesWrapper

    @Inject lateinit var checkIsTodayWorkoutDone: WorkoutDoneUseCase

    private fun showNotification(){
        val title = preferences.getString("pref_workout_reminder_title", appContext.getString(ResourceIds.workoutReminderTitle))!!
        val content = preferences.getString("pref_workout_reminder_message", appContext.getString(ResourceIds.workoutReminderMessage))!!

        val intent = BaseNavigationActivity.newIntentForDashboard(appContext, tab = MenuKeys.TRAININGS)

        // Request code 0 with FLAG_UPDATE_CURRENT makes every reminder reuse and refresh one
        // pending intent, and FLAG_IMMUTABLE is required for pending intents on newer Android
        // versions.
        val pendingIntent = PendingIntent.getActivity(appContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        NotificationDisplay.show(appContext, title, content, "default", 1005, pendingIntent)
    }

    /**
     * Accessing the lateinit fields here throws if the subclass has not injected them first.
     */
    protected fun notifyIfNotDone(){
        if(!checkIsTodayWorkoutDone()){
            showNotification()
        }
    }
}
