/*
 * Builds a ProfileRepository on an ApiDataSource that joins the test backend's Apollo client, an
 * offline store kept in SharedPreferences, and a Gson-based JsonConverter. It checks that a weight
 * added through the repository becomes the current weight, while the start weight stays as seeded.
 */
package profile

import android.content.Context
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
import org.robolectric.RuntimeEnvironment
import app.data.ApiDataSource

/** J34: a weight entry stored on the backend comes back in the profile details. */
@RunWith(RobolectricTestRunner::class)
class ProfileRepositoryTest {

    private val backend = TestBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun anAddedWeightIsTheProfilesCurrentWeight() {
        // The offline store keeps its data in the private preferences file named p, wrapped by
        // PreferencesWrapper, with Gson for serialisation.
        val store = OfflineStore(
            PreferencesWrapper(RuntimeEnvironment.getApplication().getSharedPreferences("p", Context.MODE_PRIVATE)), Gson()
        )
        val repository = ProfileRepository(ApiDataSource(backend.apollo(), store, JsonConverter(Gson())))

        // Jan's last entry is 84.5 kg, from his start of 86 kg towards 80 kg.
        val before = repository.getProfileDetails().blockingFirst()
        // A delta of 0.0 demands exact equality, so the seeded 84.5 must come back unchanged.
        assertEquals(84.5, before.currentWeight, 0.0)
        assertEquals(86, before.startWeight)
        assertEquals(80, before.goalWeight)

        // addWeightMeasurement emits true when saved. Each later getProfileDetails call reads
        // again, so 83.2 replaces 84.5 while startWeight stays 86.
        assertTrue(repository.addWeightMeasurement(83.2, "KG").blockingFirst())
        assertEquals(83.2, repository.getProfileDetails().blockingFirst().currentWeight, 0.0)
        assertEquals(86, repository.getProfileDetails().blockingFirst().startWeight)
    }
}
