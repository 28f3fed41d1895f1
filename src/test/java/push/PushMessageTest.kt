/*
 * Covers push handling with a signed-in session. Before each test the app is pointed at the
 * backend, and a token the backend issued is set on the session store together with a current
 * user. AppMessagingService is built through Robolectric and its callbacks are called directly.
 * onNewToken must register the device on the account, and onMessageReceived must post a
 * notification whose tap intent targets NavigationActivity with the deep_link extra. A link that
 * cannot be parsed must still land on the dashboard, and log-out from the profile settings must
 * remove the device and then clear the session token.
 */
package push

import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.dashboard.MainTabsFragment
import app.testing.AppStart
import com.google.firebase.messaging.RemoteMessage
import feature.pushnotifications.AppMessagingService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.core.model.User
import pl.lanvovio.dietandtraining.ui.navigation.NavigationActivity
import resources.R

/** J37: a new push token is registered on the backend, and a push message shows a notification that opens the app with its data. */
@RunWith(RobolectricTestRunner::class)
class PushMessageTest {
    private val server = AppStart.backend()
    /**
     * A getter, so every read fetches the application of the running test.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppStart.pointAt(server)
        BaseApplication.component().sessionStore.apply {
            // The session token is one the backend issued for the account, so the service's
            // requests are tied to that account.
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
        // Registration is asynchronous: settle waits for the token to appear among the account's
        // devices, and the assert then reports the device map on failure.
        AppStart.settle(5000) { jan.devices().containsKey("push-token-1") }
        assertTrue(jan.devices().toString(), jan.devices().containsKey("push-token-1"))

        service.onMessageReceived(RemoteMessage.Builder("app@fcm.example")
            .setMessageId("m-1")
            .addData("title", "Drink enough water")
            .addData("body", "Your hydration goal is 2500 ml a day.")
            .addData("deep_link", "https://app.example/f_hydration")
            .build())

        val manager = context.getSystemService(NotificationManager::class.java)
        // single fails unless exactly one notification was posted.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("Drink enough water", shadowOf(notification).contentTitle.toString())
        assertEquals("Your hydration goal is 2500 ml a day.", shadowOf(notification).contentText.toString())
        // savedIntent is the intent wrapped in the notification's PendingIntent, which is what a
        // tap would start.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(NavigationActivity::class.java.name, tap.component?.className)
        assertEquals("https://app.example/f_hydration", tap.getStringExtra("deep_link"))
    }

    @Test
    fun tappingAMessageWithAMalformedLinkOpensTheDashboard() {
        Robolectric.buildService(AppMessagingService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("app@fcm.example")
                .setMessageId("m-2")
                .addData("title", "Drink enough water")
                .addData("deep_link", "http://app.example:abc/f_hydration")
                .build())
        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        val tap = shadowOf(notification.contentIntent).savedIntent

        // setup runs the full lifecycle on the tap intent, so the deep_link extra is handled while
        // the activity starts.
        val activity = Robolectric.buildActivity(NavigationActivity::class.java, tap).setup().get()
        // The link, which URL cannot parse, is ignored: the dashboard shows.
        assertTrue(AppStart.settle(8000) { activity.supportFragmentManager.findFragmentById(R.id.fragmentMain) is MainTabsFragment })
    }

    /** J7: log-out in the profile's settings removes the device with the session's token, then ends the session. */
    @Test
    fun logOutRemovesTheDeviceThenEndsTheSession() {
        Robolectric.buildService(AppMessagingService::class.java).create().get().onNewToken("push-token-2")
        val jan = server.state().account("jan@example.com")
        // The device must be registered first, so that its removal at log-out can be observed.
        assertTrue(AppStart.settle(5000) { jan.devices().containsKey("push-token-2") })
        profile.ProfileScreens.online()
        val (activity, dashboard) = profile.ProfileScreens.openProfile()
        // The network is slower than the main thread: the settings' requests go after its current work.
        RxJavaPlugins.setIoSchedulerHandler { AndroidSchedulers.mainThread() }
        try {
            val settings = profile.ProfileScreens.openSettings(activity, dashboard)
            // screenButton starts log-out; the positive button of the confirmation AlertDialog
            // carries it out.
            settings.requireView().findViewById<View>(R.id.screenButton).performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // The session counts as ended when the store's token becomes null.
            assertTrue(AppStart.settle(5000) { BaseApplication.component().sessionStore.token == null })
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null)
        }
        // Checked after the token is cleared, with the device map in the failure message.
        assertFalse(jan.devices().toString(), jan.devices().containsKey("push-token-2"))
    }
}
