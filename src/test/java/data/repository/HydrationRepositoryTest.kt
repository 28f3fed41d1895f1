/*
 * Builds a HydrationRepository over an ApiDataSource, an Apollo client from TestBackend and an
 * OfflineStore kept in the shared preferences "p". The first test talks to the backend and checks
 * the day's totals; the second points the client at a port where nothing listens, so each portion
 * goes to the offline queue.
 */
package data.repository

import android.content.Context
import org.robolectric.RuntimeEnvironment
import app.data.ApiDataSource
import app.hydration2.HydrationDetails
import app.hydration2.HydrationUnit
import app.json.JsonConverter
import app.testing.TestBackend
import com.google.gson.Gson
import network.PreferencesWrapper
import offline.OfflineStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.lanvovio.dietandtraining.hydration.AddHydrationMutation
import java.time.LocalDate

/** J15: portions added and removed for today, in ml or oz; without a connection they wait in the offline queue. */
@RunWith(RobolectricTestRunner::class)
class HydrationRepositoryTest {

    private val backend = TestBackend()
    /**
     * Shared by the repository and the assertions, which read the queue directly.
     */
    private val offlineStore = OfflineStore(
        PreferencesWrapper(RuntimeEnvironment.getApplication().getSharedPreferences("p", Context.MODE_PRIVATE)),
        Gson()
    )

    @After
    fun tearDown() = backend.stop()

    /**
     * Defaults to the test backend; a different url sends the calls elsewhere.
     */
    private fun repository(url: String = backend.server.url()) =
        HydrationRepository(ApiDataSource(backend.apollo(url = url), offlineStore, JsonConverter(Gson())))

    @Test
    fun portionsInMlAndOzAddUpToTodaysTotal() {
        val repository = repository()
        val today = LocalDate.now()
        // Jan has 250 + 250 ml today, goal 2500 ml.
        assertEquals(HydrationDetails(2500, 500, HydrationUnit.ML), repository.getDayDetails(today).blockingFirst())

        assertTrue(repository.addHydration(300, HydrationUnit.ML).blockingFirst())
        assertTrue(repository.addHydration(10, HydrationUnit.OZ).blockingFirst())
        // 10 oz = 295.7 ml
        assertEquals(1095, repository.getDayDetails(today).blockingFirst()!!.currentHydration)

        // Removing the last portion leaves 1095 − 295 = 800.
        assertEquals(800, repository.removeHydrationPortion().blockingFirst())
        // Every call was answered, so nothing was queued.
        assertEquals(null, offlineStore.load())
    }

    @Test
    fun portionsAddedOfflineAreQueuedOneEach() {
        // Takes a free port and closes it at once, so this test has nothing listening there.
        val port = java.net.ServerSocket(0).use { it.localPort }
        val offline = repository("http://127.0.0.1:$port")

        repeat(2) {
            // Queued, the call ends without an error; nothing confirms the portion yet.
            assertEquals(false, offline.addHydration(250, HydrationUnit.ML).blockingFirst())
        }
        // Two calls leave two entries, each an AddHydrationMutation carrying 250. Their ids
        // differ, so the same portion added twice is kept as two entries rather than merged.
        val queued = offlineStore.load()!!.toList()
        assertEquals(2, queued.size)
        assertTrue(queued.all { it.clazzName == AddHydrationMutation::class.java.name && it.json.contains("250") })
        assertTrue(queued[0].id != queued[1].id)
    }
}
