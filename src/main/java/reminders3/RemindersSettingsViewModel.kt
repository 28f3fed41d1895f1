/*
 * Holds the reminders settings state as LiveData and mediates between that state,
 * WorkoutRemindersManager and the system's notification permission. refresh runs from init: it
 * reads the enabled flag, the two autostart checks and the notification state, shows the stored
 * schedule, then starts a load whose completion replaces it. setTimeForDay and setReminderEnabled
 * update LiveData at once and start a save or a reschedule, disposing any pending load and earlier
 * write. Days are shown rotated for Sunday-first locales and rotated back before saving.
 */
package reminders3

import javax.inject.Inject

import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.event.Event
import app.ext.postValueEvent
import app.locale.LanguageManager
import app.providers.SetAutostartRedirectUseCase
import app.providers.ShouldShowAutostartPrompt
import app.providers.TargetDeviceVerifier
import app.usecase2.UseCase
import base.mvvm.BaseViewModel
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import java.time.DayOfWeek
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import workout.reminders.WorkoutRemindersManager
import workout.reminders.WorkoutRemindersSettings
import workout.reminders.WorkoutReminderDay

class RemindersSettingsViewModel @Inject constructor(
    private val dataService: WorkoutRemindersManager,
    private val notificationManager: NotificationManagerCompat,
    private val languageManager: LanguageManager,
    private val remindersAutostartRedirectVerifier: ShouldShowAutostartPrompt,
    private val remindersAutostartTargetDeviceVerifier: TargetDeviceVerifier,
    private val remindersStateSaver: SetAutostartRedirectUseCase
) : BaseViewModel() {

    /**
     * Each value maps to one analytics event class in logEvent.
     */
    private enum class LogEvent {
        SCREEN_SETTINGS, SCREEN_HOUR, STATE_CHANGED, HOUR_CLICKED
    }

    /**
     * Holds the days in display order, rotated when the week starts on Sunday.
     */
    private val schedule = MutableLiveData<WorkoutRemindersSettings>()
    private val notificationsEnabled = MutableLiveData<Boolean>()
    private val remindersEnabled = MutableLiveData<Boolean>()
    private val redirectRequired = MutableLiveData<Boolean>()
    private val targetDeviceRequired = MutableLiveData<Boolean>()
    private val hourPickerEvents = MutableLiveData<Event<WorkoutReminderDay>>()

    val redirectRequiredLive by lazy { redirectRequired as LiveData<Boolean> }
    /**
     * Emits true only when both reminders and notifications are enabled, and null counts as false.
     * The sources attach on first access, and distinctUntilChanged drops repeated values.
     */
    val autostartSatisfied by lazy {
        MediatorLiveData<Boolean>().also { mediator ->
            mediator.addSource(notificationsEnabled) { mediator.value = canSchedule() }
            mediator.addSource(remindersEnabled) { mediator.value = canSchedule() }
        }.distinctUntilChanged()
    }
    val targetDeviceRequiredLive by lazy { targetDeviceRequired as LiveData<Boolean> }
    val scheduleDays by lazy {
        schedule.map {
            it.reminderDays
        }
    }
    val hourPickerEventsLive: LiveData<Event<WorkoutReminderDay>>
        get() = hourPickerEvents
    val notificationsEnabledDistinct by lazy { notificationsEnabled.distinctUntilChanged() }

    init {
        refresh()
    }

    private fun logEvent(logEvent: LogEvent) {
        // The status is captured at call time, so a toggle during the 250 ms delay doesn't change
        // what is logged.
        val status = remindersEnabled.value ?: false
        val event = when (logEvent) {
            LogEvent.SCREEN_SETTINGS -> ReminderSettingsEvent(status)
            LogEvent.SCREEN_HOUR -> WorkoutHourEvent(status)
            LogEvent.STATE_CHANGED -> PushPermissionEvent(status)
            LogEvent.HOUR_CLICKED -> HourReminderEvent(status)
        }
        viewModelScope.launch(Dispatchers.Default) {
            delay(250)
            logEvent(event)
        }
    }

    val is24HourFormat: Boolean
        get() = languageManager.language.is24HourFormat

    private var delegationDisposable: Disposable? = null
    private var loadDisposable: Disposable? = null

    /**
     * When the user's locale starts the week on Sunday, the last day is moved to the front
     * so the list follows the order the user expects.
     */
    private fun loadSchedule() {
        val data = dataService.getSettings()
        // Example: [Mon, Tue, …, Sun] becomes [Sun, Mon, …, Sat]. An empty reminderDays list would
        // make last() throw.
        if (languageManager.language.firstDayOfWeek == DayOfWeek.SUNDAY) {
            data.reminderDays.add(0, data.reminderDays.last())
            data.reminderDays.removeLast()
        }
        schedule.value = data
    }

    private fun canSchedule(): Boolean {
        // Both flags stay null until refresh sets them, so nothing can be scheduled before then.
        return remindersEnabled.value == true && notificationsEnabled.value == true
    }

    private fun subscribeToSchedule() {
        schedule.value?.also { saved ->
            // Return the schedule to the order expected by the data layer
            val input = saved.reminderDays.toMutableList()
            // The check uses the first element rather than the locale, so [Sun, Mon, …, Sat]
            // becomes [Mon, …, Sat, Sun]. The edit is made on a copy, so the displayed order stays
            // as it is.
            if (input[0].weekDay == DayOfWeek.SUNDAY) {
                input.add(input.first())
                input.removeAt(0)
            }
            // Disposes the earlier save so that only the latest schedule is being written, and a
            // load still under way, whose answer would undo it.
            loadDisposable?.dispose()
            delegationDisposable?.dispose()
            // Only errors are handled, and only the copy in data-layer order is saved.
            delegationDisposable = dataService.saveSettings(saved.copy(reminderDays = input))
                .subscribeBy(onError = ErrorLogger)
        }
    }

    private fun updateAutostartState() {
        // An unset state counts as true. updateReminders runs only when the notification state
        // flips and a schedule is already loaded; during the first refresh the schedule is still
        // null, so nothing is sent.
        val oldState = notificationsEnabled.value ?: true
        val newState = notificationManager.areNotificationsEnabled()
        notificationsEnabled.value = newState
        schedule.value.takeIf { oldState != newState }?.also { dataService.updateReminders(it) }
    }

    fun refresh() {
        remindersEnabled.value = dataService.isEnabled
        redirectRequired.value = remindersAutostartRedirectVerifier.run(UseCase.NoParams())
        targetDeviceRequired.value = remindersAutostartTargetDeviceVerifier.run(UseCase.NoParams())
        // This runs before loadSchedule, so on a later refresh updateReminders gets the schedule
        // from the previous load.
        updateAutostartState()
        loadSchedule()
        // The reminders the backend holds replace the stored ones once they arrive.
        loadDisposable?.dispose()
        loadDisposable = dataService.loadSettings().subscribeBy(onError = ErrorLogger, onComplete = {
            remindersEnabled.value = dataService.isEnabled
            loadSchedule()
        })
    }

    /**
     * The index is a position in display order. Taps are ignored unless canSchedule() is true, and
     * an out-of-range index gives null from getOrNull, so nothing is posted.
     */
    fun selectDay(index: Int) {
        if (canSchedule()) {
            schedule.value?.reminderDays?.getOrNull(index)?.also {
                logEvent(LogEvent.HOUR_CLICKED)
                hourPickerEvents.postValueEvent(it)
            }
        }
    }

    fun setTimeForDay(weekDay: DayOfWeek, time: Date) {
        val saved = schedule.value ?: return
        val data = saved.reminderDays
        // The day is looked up by weekDay, so the rotation doesn't matter; an unknown day returns
        // silently.
        val dayIndex = data.indexOfFirst { it.weekDay == weekDay }
        if (dayIndex == -1) return
        data[dayIndex] = data[dayIndex].copy(time = time)
        // Assigning a new settings copy makes observers see a new value, even though the days list
        // itself is the same one.
        schedule.value = saved.copy(reminderDays = data)
        subscribeToSchedule()
    }

    fun setReminderEnabled(status: Boolean, redirect: Boolean? = null) {
        // Only an explicit false blocks the change; null, before the first refresh, lets it
        // through. Setting the current value again is a no-op.
        if (notificationsEnabled.value == false) return
        if (remindersEnabled.value != status) {
            remindersEnabled.value = status
            remindersStateSaver.apply(SetAutostartRedirectUseCase.Params(status, redirect))
            // The pending load is disposed, so its completion can't reset remindersEnabled or the
            // schedule after this change.
            loadDisposable?.dispose()
            delegationDisposable?.dispose()
            delegationDisposable = dataService.rescheduleReminders().subscribeBy(onError = ErrorLogger)
            logEvent(LogEvent.STATE_CHANGED)
        }
    }

    fun onHourScreenOpened() {
        logEvent(LogEvent.SCREEN_HOUR)
    }

    fun onSettingsOpened() {
        logEvent(LogEvent.SCREEN_SETTINGS)
    }

    /**
     * Shared onError handler for every subscription in this class.
     */
    private object ErrorLogger : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            Logger.error(throwable)
        }
    }

}
