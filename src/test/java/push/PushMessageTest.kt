package push

import android.app.NotificationManager
import android.content.Context
import app.testing.AppStart
import com.google.firebase.messaging.RemoteMessage
import feature.pushnotifications.AppMessagingService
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
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.core.model.User
import pl.lanvovio.dietandtraining.ui.navigation.NavigationActivity

/** J37: a new push token is registered on the backend, and a push message shows a notification that opens the app with its data. */
@RunWith(RobolectricTestRunner::class)
class PushMessageTest {
    private val server = AppStart.backend()
    private val context: Context get() = RuntimeEnvironment.getApplication()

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
    fun tearDown() = server.stop()

    @Test
    fun aNewTokenIsRegisteredAndAMessageShowsANotification() {
        val service = Robolectric.buildService(AppMessagingService::class.java).create().get()

        service.onNewToken("push-token-1")
        val jan = server.state().account("jan@example.com")
        AppStart.settle(5000) { jan.devices().containsKey("push-token-1") }
        assertTrue(jan.devices().toString(), jan.devices().containsKey("push-token-1"))

        service.onMessageReceived(RemoteMessage.Builder("app@fcm.example")
            .setMessageId("m-1")
            .addData("title", "Drink enough water")
            .addData("body", "Your hydration goal is 2500 ml a day.")
            .addData("deep_link", "https://app.example/f_hydration")
            .build())

        val manager = context.getSystemService(NotificationManager::class.java)
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("Drink enough water", shadowOf(notification).contentTitle.toString())
        assertEquals("Your hydration goal is 2500 ml a day.", shadowOf(notification).contentText.toString())
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(NavigationActivity::class.java.name, tap.component?.className)
        assertEquals("https://app.example/f_hydration", tap.getStringExtra("deep_link"))
    }
}
