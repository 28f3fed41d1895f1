/*
 * Reads and writes the user's workout reminder settings through Apollo GraphQL. Each call is
 * wrapped by Rx2Apollo, subscribed on the io scheduler and observed on the Android main thread, so
 * subscribers get results on the UI thread. The read calls map the response data to domain values
 * and fall back to an empty list when any level of the data is null. saveReminders turns reminder
 * days into the API's day-and-"HH:mm" pairs and sends them together with the on/off state.
 */
package reminders4

import javax.inject.Inject

import app.activeprogram.WorkoutDatesQuery
import app.api.type.AvailableDayType
import app.api.type.DayOfWeekType
import app.reminders.RemindersSettingsQuery
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import pl.lanvovio.dietandtraining.reminders.RemindersSettingsMutation
import workout.reminders.WorkoutReminderDay
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class RemindersRepository @Inject constructor(
    private val apolloClient: ApolloClient
) {

    /**
     * Each emitted list holds the seven weekdays built by toReminderDays, or is empty when the
     * settings data is absent.
     */
    fun fetchReminders(): Observable<List<WorkoutReminderDay>> {
        return Rx2Apollo
            .from(apolloClient.query(RemindersSettingsQuery()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { extractReminders(it) }
    }

    /** Whether the reminders are on; missing data counts as off. */
    fun fetchRemindersEnabled(): Observable<Boolean> {
        return Rx2Apollo
            .from(apolloClient.query(RemindersSettingsQuery()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { (it.data as RemindersSettingsQuery.Data?)?.me?.pushSetting?.isEnabled == true }
    }

    /**
     * Yields the workout days' dates, with null dates dropped.
     */
    fun fetchReminderDates(): Observable<List<Date>> {
        return Rx2Apollo
            .from(apolloClient.query(WorkoutDatesQuery()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { extractDates(it) }
    }

    fun saveReminders(state: Boolean, days: List<WorkoutReminderDay>): Completable {
        val timeFormatter = SimpleDateFormat("HH:mm", Locale.ROOT)
        val reminders = mutableListOf<AvailableDayType>()
        // A weekday is kept only when some DayOfWeekType has a rawValue equal to its DayOfWeek
        // name, and a day without such a match is dropped from the save.
        days.map { workoutReminderDay ->
            DayOfWeekType.values()
                .firstOrNull { day -> day.rawValue == workoutReminderDay.weekDay.name }
                ?.let { day ->
                    timeFormatter.format(workoutReminderDay.time)?.let { time ->
                        AvailableDayType(day, time)
                    }
                }
        }.forEach {
            // This filter keeps only the days that converted successfully, so the mutation never
            // receives null entries.
            if (it != null) {
                reminders.add(it)
            }
        }
        // ignoreElements discards the mutation response, so callers only observe completion or an
        // error.
        return Rx2Apollo
            .from(
                apolloClient.mutate(
                    RemindersSettingsMutation(
                        state,
                        Input.optional(reminders)
                    )
                )
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .ignoreElements()
    }

    /**
     * The data is cast to the settings query type, which holds because fetchReminders only passes
     * responses to RemindersSettingsQuery.
     */
    private fun extractReminders(response: Response<*>): List<WorkoutReminderDay> {
        return (response.data as RemindersSettingsQuery.Data?)
            ?.me
            ?.pushSetting
            ?.available
            ?.toReminderDays()
            ?: emptyList()
    }

    private fun extractDates(response: Response<*>): List<Date> {
        return (response.data as WorkoutDatesQuery.Data?)
            ?.videoWorkout
            ?.workoutDays
            ?.mapNotNull { it?.date }
            ?: emptyList()
    }
}
