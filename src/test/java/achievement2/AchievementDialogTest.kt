package achievement2

import android.content.Intent
import app.model.Achievement
import app.testing.AppStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.lanvovio.dietandtraining.ui.announcement.container.AnnouncementActivity
import pl.lanvovio.dietandtraining.ui.navigation.NavigationActivity

/**
 * J29: the achievements the backend stand-in granted (Jan's workouts done meet "First workout")
 * and "Well watered" by the hydration days) come back as not seen when the dashboard fetches them after
 * its first load; it opens the announcement screen, which shows them in the achievement dialog, and
 * showing one marks its group seen on the backend.
 */
@RunWith(RobolectricTestRunner::class)
class AchievementDialogTest {
    private val server = AppStart.backend()

    @After
    fun tearDown() = server.stop()

    @Test
    fun aGrantedAchievementIsShownAndMarkedSeen() {
        AppStart.pointAt(server)
        AppStart.signIn()
        val dashboard = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        val started = mutableListOf<Intent>()
        assertTrue(AppStart.settle(10000) {
            generateSequence { shadowOf(dashboard).nextStartedActivity }.toCollection(started)
            started.any { it.component?.className == AnnouncementActivity::class.java.name }
        })
        val intent = started.first { it.component?.className == AnnouncementActivity::class.java.name }
        assertEquals(listOf("First workout", "Well watered"),
            intent.getParcelableArrayExtra("extra-input")!!.map { (it as Achievement).name })
        val activity = Robolectric.buildActivity(AnnouncementActivity::class.java, intent).setup().get()
        val jan = server.state().account("jan@example.com")
        // The first (lowest id) is shown, and its group ("workouts") is marked seen; the other group waits.
        assertTrue(jan.achievements().toString(), AppStart.settle(5000) { jan.achievements().any { it.startsWith("1 ") && !it.endsWith(" null") } })
        assertTrue(jan.achievements().toString(), jan.achievements().contains("3 null"))
        val texts = AppStart.visibleTexts(activity)
        assertTrue(texts.toString(), texts.contains("First workout"))
    }
}
