package offline

import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import app.diary.PlanDayFragment
import app.testing.AppStart
import app.testing.TestBackend
import com.robinhood.ticker.TickerView
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.R
import pl.lanvovio.dietandtraining.core.model.User
import pl.lanvovio.dietandtraining.data.offline.OfflineSynchronisationService
import pl.lanvovio.dietandtraining.ui.navigation.NavigationActivity
import profile.ProfileScreens
import java.time.LocalDate

/**
 * J15, J39: water added on the day card without a connection waits in the app's queue and reaches the
 * backend once the network is back.
 */
@RunWith(RobolectricTestRunner::class)
class OfflineReplayTest {
    private val backend = TestBackend()
    private val server = backend.server
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val today = LocalDate.now().toString()

    @Before
    fun setUp() {
        AppStart.pointAt(server)
        BaseApplication.component().sessionStore.apply {
            token = server.state().issueToken("jan@example.com")
            currentUser = User(1L, "jan@example.com", subscriptionTypeDiet = null,
                subscriptionTypeTraining = null, subscriptionType = null)
        }
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        backend.stop()
    }

    /**
     * Opens the app at its day card, which shows the day's water, stops the server (nothing listens
     * on its port any more) and taps to add water, which goes to the app's queue. Gives the port.
     */
    private fun addWaterWhileOffline(): Int {
        val app = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        val day = { ProfileScreens.fragments(app.supportFragmentManager.fragments).filterIsInstance<PlanDayFragment>().firstOrNull()?.view }
        assertTrue(AppStart.settle(30000) { day()?.let { ProfileScreens.findOrNull(it) { v -> v is TickerView && v.text?.isNotEmpty() == true } } != null })
        val port = java.net.URI(server.url()).port
        server.stop()
        day()!!.findViewById<View>(R.id.hydrationSmallButton).performClick()
        assertTrue(AppStart.settle(5000) { BaseApplication.component().preferences.contains("pref_offline_mutations_queue") })
        return port
    }

    @Test
    fun waterAddedOfflineReachesTheBackendWhenTheNetworkIsBack() {
        val errors = mutableListOf<Throwable>()
        RxJavaPlugins.setErrorHandler { errors += it }
        val before = server.state().hydration("jan@example.com", today)
        val component = BaseApplication.component()
        // Without a connection the portion goes to the app's queue, and the call ends without an error.
        val port = addWaterWhileOffline()
        AppStart.settle(500)
        assertEquals(listOf<Throwable>(), errors)
        server.start(port)
        jobs().cancelAll()

        // The app starts with the queue waiting and enqueues its synchronisation job.
        Robolectric.buildActivity(NavigationActivity::class.java).setup()
        AppStart.settle(3000) { jobs().getPendingJob(1000) != null }
        assertNotNull(jobs().getPendingJob(1000))
        jobs().cancelAll()

        // The network comes back: the connectivity watch enqueues it again; the system runs it.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).networkCallbacks.toList()
            .forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        AppStart.settle(2000) { jobs().getPendingJob(1000) != null }
        assertNotNull(jobs().getPendingJob(1000))
        runSynchronisation()

        AppStart.settle(8000) { server.state().hydration("jan@example.com", today) > before }
        assertEquals(before + 250.0, server.state().hydration("jan@example.com", today), 0.1)
        assertEquals(false, component.preferences.contains("pref_offline_mutations_queue"))
    }

    @Test
    fun waterWhoseReplayFailsStaysQueuedUntilTheServerIsBack() {
        val errors = mutableListOf<Throwable>()
        RxJavaPlugins.setErrorHandler { errors += it }
        val before = server.state().hydration("jan@example.com", today)
        val component = BaseApplication.component()
        val port = addWaterWhileOffline()

        // The job runs while the server is still unreachable: its send fails.
        runSynchronisation()
        AppStart.settle(2000)
        assertEquals(listOf<Throwable>(), errors)
        assertTrue(component.preferences.contains("pref_offline_mutations_queue"))

        server.start(port)
        runSynchronisation()
        AppStart.settle(8000) { server.state().hydration("jan@example.com", today) > before }
        assertEquals(before + 250.0, server.state().hydration("jan@example.com", today), 0.1)
    }

    private fun jobs() = context.getSystemService(JobScheduler::class.java)

    /** The system's part: the job service handles its queued work. */
    private fun runSynchronisation() {
        val service = Robolectric.buildService(OfflineSynchronisationService::class.java).create().get()
        val handle = OfflineSynchronisationService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java)
        handle.isAccessible = true
        handle.invoke(service, Intent())
    }
}
