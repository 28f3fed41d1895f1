/*
 * Checks a single workout reminder from start to finish for a signed-in user. The dashboard is
 * shown first, then ReminderScheduler.scheduleSingle enqueues work tagged tag_single_reminder and
 * WorkRunner runs it at once. Notification 1005 must carry the workout reminder title. Finally,
 * the activity started from its tap intent must show a dashboard whose extra_tab argument is
 * trainings.
 */
package reminders

import android.app.NotificationManager
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.work.WorkInfo
import app.dashboard.BaseDashboardFragment
import app.testing.AppStart
import app.testing.WorkRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.lanvovio.dietandtraining.ui.navigation.NavigationActivity
import resources.R
import java.util.Date

/** J36: a workout reminder scheduled for a time fires its notification; tapping it opens the trainings tab. */
@RunWith(RobolectricTestRunner::class)
class ReminderNotificationTest {
    private val server = AppStart.backend()
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppStart.pointAt(server)
        AppStart.signIn()
    }

    @After
    fun tearDown() = server.stop()

    private fun shown(activity: NavigationActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.fragmentMain)

    @Test
    fun aScheduledReminderFiresItsNotificationAndOpensTheTrainings() {
        val start = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        AppStart.settle(5000) { shown(start) is BaseDashboardFragment }

        // One hour ahead, so the enqueued work's initial delay must be 3600000 ms, within 5000 ms
        // to allow for the time between making the Date and enqueueing.
        val inAnHour = Date(System.currentTimeMillis() + 60 * 60 * 1000L)
        ReminderScheduler.scheduleSingle(inAnHour)
        // single requires exactly one work request under the tag.
        val work = WorkRunner.enqueued(context, "tag_single_reminder").single()
        assertEquals(60 * 60 * 1000.0, work.initialDelayMillis.toDouble(), 5000.0)

        // runNow skips the initial delay; settle then waits for the state to reach SUCCEEDED.
        WorkRunner.runNow(context, work)
        AppStart.settle(5000) { WorkRunner.state(context, work) == WorkInfo.State.SUCCEEDED }
        assertEquals(WorkInfo.State.SUCCEEDED, WorkRunner.state(context, work))

        val manager = context.getSystemService(NotificationManager::class.java)
        val notification = shadowOf(manager).getNotification(1005)
        assertEquals(context.getString(app.generated.ResourceIds.workoutReminderTitle),
            shadowOf(notification).contentTitle.toString())

        val tap = shadowOf(notification.contentIntent).savedIntent
        // Started, not laid out: the trainings tab's own screen is the trainings job's.
        val opened = Robolectric.buildActivity(NavigationActivity::class.java, tap).create().start().resume().get()
        AppStart.settle(5000) { shown(opened) is BaseDashboardFragment }
        val dashboard = shown(opened) as BaseDashboardFragment
        // The tab the tap intent asked for arrives as the dashboard fragment's extra_tab argument.
        assertEquals("trainings", dashboard.requireArguments().getString("extra_tab"))
    }
}
