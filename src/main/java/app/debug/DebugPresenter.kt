/*
 * Concrete debug presenter built by injection with the base presenter's three dependencies, adding
 * a deliberate crash trigger and a test reminder scheduled one minute ahead.
 */
package app.debug

import javax.inject.Inject

import account.AccountManager
import reminders.ReminderInterval
import reminders.ReminderScheduler
import app.routing.HostManager
import network.PreferencesWrapper
import java.time.LocalDate
import java.util.Calendar
import java.util.Date

class DebugPresenter @Inject constructor(
    hostManager: HostManager,
    accountManager: AccountManager,
    preferences: PreferencesWrapper
) : BaseDebugPresenter(hostManager, accountManager, preferences) {

    fun triggerTestCrash() {
        view?.showCrashTriggered()
        // The view is notified first because nothing after the throw runs.
        throw RuntimeException("Test crash")
    }

    fun scheduleTestNotification() {
        val oneMinuteInFuture = Date.from(Calendar.getInstance().toInstant())
        // The time is replaced with now plus 60000 ms; e.g. a current time of 1000 ms becomes
        // 61000 ms.
        oneMinuteInFuture.time = System.currentTimeMillis() + 60000

        // Uses today's weekday and a repeat interval of every minute.
        ReminderScheduler.schedule(
            LocalDate.now().dayOfWeek,
            oneMinuteInFuture,
            ReminderInterval.EVERY_MINUTE
        )

        view?.showNotificationScheduled()
    }
}
