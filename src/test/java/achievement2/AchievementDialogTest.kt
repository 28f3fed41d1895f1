package achievement2

import android.content.Context
import announcement.NoAnnouncement
import app.achievements.AchievementsRepository
import app.data.ApiDataSource
import app.json.JsonConverter
import app.testing.AppStart
import app.testing.TestBackend
import com.google.gson.Gson
import network.PreferencesWrapper
import offline.OfflineStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pl.lanvovio.dietandtraining.ui.announcement.container.AnnouncementActivity
import pl.lanvovio.dietandtraining.ui.announcement.container.BaseAnnouncementActivity

/**
 * J29: the achievements the backend stand-in granted (Jan's workouts done meet "First workout")
 * and "Well watered" by the hydration days) come back as not seen; the announcement screen shows
 * them in the achievement dialog, and showing one marks its group seen on the backend.
 */
@RunWith(RobolectricTestRunner::class)
class AchievementDialogTest {
    private val backend = TestBackend()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun aGrantedAchievementIsShownAndMarkedSeen() {
        AppStart.pointAt(backend.server)
        pl.lanvovio.dietandtraining.BaseApplication.component().sessionStore.token = "jan-token"
        val offline = OfflineStore(PreferencesWrapper(app.getSharedPreferences("p", Context.MODE_PRIVATE)), Gson())
        val repository = AchievementsRepository(ApiDataSource(backend.apollo(), offline, JsonConverter(Gson())))
        val granted = repository.getAchievements().blockingFirst()
        assertEquals(listOf("First workout", "Well watered"), granted.map { it.name })

        val intent = BaseAnnouncementActivity.createIntent(app, NoAnnouncement, *granted.toTypedArray())
        val activity = Robolectric.buildActivity(AnnouncementActivity::class.java, intent).setup().get()
        val jan = backend.server.state().account("jan@example.com")
        // The first (lowest id) is shown, and its group ("workouts") is marked seen; the other group waits.
        assertTrue(jan.achievements().toString(), AppStart.settle(5000) { jan.achievements().any { it.startsWith("1 ") && !it.endsWith(" null") } })
        assertTrue(jan.achievements().toString(), jan.achievements().contains("3 null"))
        val texts = AppStart.visibleTexts(activity)
        assertTrue(texts.toString(), texts.contains("First workout"))
    }
}
