/*
 * Starts NavigationActivity twice against the test server, letting each start settle for 2 s. It
 * then reads the unique work "general_config_worker" and expects exactly one entry, still enqueued
 * and tagged with the config worker's class name.
 */
package config

import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.testing.AppStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pl.lanvovio.dietandtraining.domain.config.GeneralConfigWorker
import pl.lanvovio.dietandtraining.ui.navigation.NavigationActivity

/** The app's start asks for the general config in the background, once per start. */
@RunWith(RobolectricTestRunner::class)
class GeneralConfigAtStartTest {
    private val server = AppStart.backend()

    @Before
    fun setUp() = AppStart.pointAt(server)

    @After
    fun tearDown() = server.stop()

    @Test
    fun eachStartReplacesThePendingConfigFetch() {
        val workManager = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        Robolectric.buildActivity(NavigationActivity::class.java).setup()
        AppStart.settle(2000)
        // If the second start added a pending fetch beside the first, single() below would fail.
        Robolectric.buildActivity(NavigationActivity::class.java).setup()
        AppStart.settle(2000)
        // One pending fetch, of the config worker.
        val work = workManager.getWorkInfosForUniqueWork("general_config_worker").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        assertEquals(true, work.tags.contains(GeneralConfigWorker::class.java.name))
    }
}
