/*
 * Keeps the reminder settings and an enabled flag in preferences, schedules one reminder per
 * future workout date, and sends the flag and days to the backend. Settings are read again from
 * preferences on each call. Every path that changes them ends in updateReminders, which cancels
 * all reminders before scheduling anew.
 */
package workout.reminders

import javax.inject.Inject

import com.google.gson.JsonSyntaxException
import io.reactivex.Completable
import io.reactivex.Observable
import timber.log.Timber
import network.PreferencesWrapper
import reminders.ReminderScheduler
import reminders4.RemindersRepository
import java.time.DayOfWeek
import java.util.Calendar
import java.util.Date

class WorkoutRemindersManager @Inject constructor(
    private val preferences: PreferencesWrapper,
    private val networkService: RemindersRepository
) {
    /**
     * Stored in preferences and false until set; read by updateReminders and sent with every
     * backend save.
     */
    var isEnabled: Boolean
        get() = preferences.getBoolean(PREF_ENABLED, false)
        set(enabled) = preferences.putBoolean(PREF_ENABLED, enabled)

    private fun defaultSettings(): WorkoutRemindersSettings = WorkoutRemindersSettings()

    fun getSettings(): WorkoutRemindersSettings {
        // A null result or malformed JSON falls back to defaults: every weekday at 18:00 and no
        // workout dates.
        return try {
            preferences.getSerializable(PREF_SETTINGS, WorkoutRemindersSettings::class.java)
        } catch (e: JsonSyntaxException) {
            Timber.e(e, "Workout Reminders Settings did not deserialize correctly")
            null
        } ?: defaultSettings()
    }

    fun saveSettings(settings: WorkoutRemindersSettings): Completable {
        // Equal settings, compared by days and dates, do nothing: nothing is rescheduled or sent.
        if (getSettings() == settings) {
            return Completable.complete()
        }
        preferences.putSerializable(PREF_SETTINGS, settings)
        updateReminders(settings)
        // Only the flag and the days go to the backend; workout dates stay on the phone.
        return networkService.saveReminders(isEnabled, settings.reminderDays)
    }

    /**
     * Takes the reminders the backend holds (on or off, and each day's time) as the stored
     * settings, keeping the stored workout dates, and reschedules for them.
     */
    fun loadSettings(): Completable = Observable.zip(
        networkService.fetchRemindersEnabled(),
        networkService.fetchReminders(),
        { enabled: Boolean, days: List<WorkoutReminderDay> -> enabled to days }
    ).doOnNext { (enabled, days) ->
        isEnabled = enabled
        preferences.putSerializable(PREF_SETTINGS, getSettings().copy(reminderDays = days.toMutableList()))
        updateReminders()
    }.ignoreElements()

    /** Reschedules for the current state and sends the state, with the stored days, to the backend. */
    fun rescheduleReminders(): Completable {
        updateReminders()
        return networkService.saveReminders(isEnabled, getSettings().reminderDays)
    }

    fun updateReminders(settings: WorkoutRemindersSettings = getSettings()) {
        ReminderScheduler.cancelAll()
        // All reminders are already cancelled, so a disabled flag leaves none scheduled.
        if (!isEnabled) return
        calculateReminderDates(settings.workoutDates, settings.reminderDays)
            .takeIf { it.isNotEmpty() }
            ?.let { scheduleNotifications(it) }
    }

    private fun calculateReminderDates(
        workoutDates: List<Date>,
        reminderDays: List<WorkoutReminderDay>
    ): List<Date> {
        var reminderCal: Calendar
        val reminderDates = mutableListOf<Date>()
        val calendar = Calendar.getInstance()
        val now = Date()
        // Each workout date keeps its own day and, if a reminder day matches its weekday, takes
        // that hour and minute; otherwise it keeps its own time. Only times after now are kept, so
        // a Monday 07:00 workout with a Monday 18:00 reminder gives Monday 18:00.
        for (workoutDate in workoutDates) {
            calendar.time = workoutDate
            reminderCal = calendar
            val dayOfWeek = calendar.toDayOfWeek()
            reminderDays.find { it.weekDay == dayOfWeek }?.let {
                reminderCal[Calendar.HOUR_OF_DAY] = it.hour
                reminderCal[Calendar.MINUTE] = it.minute
            }

            val reminderDate = reminderCal.time
            if (reminderDate > now) {
                reminderDates.add(reminderDate)
            }
        }
        return reminderDates
    }

    private fun Calendar.toDayOfWeek(): DayOfWeek {
        // Calendar counts Sunday as 1 through Saturday as 7, while DayOfWeek counts Monday as 1
        // through Sunday as 7. So Monday's 2 becomes 1, and Sunday's 0 becomes 7.
        val sundayWeekDay = this[Calendar.DAY_OF_WEEK] - 1
        return DayOfWeek.of(if (sundayWeekDay < 1) 7 else sundayWeekDay)
    }

    private fun scheduleNotifications(reminderDates: List<Date>) {
        reminderDates.forEach {
            ReminderScheduler.scheduleSingle(it)
        }
    }

    companion object {
        private const val PREF_ENABLED = "pref_reminders_enabled"

        private const val PREF_SETTINGS = "pref_reminders_settings"
    }
}
