package feature.pushnotifications

import android.app.PendingIntent
import app.device.DeviceTokenRefresh
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import javax.inject.Inject
import notification.NotificationParameter
import notifications.NotificationDisplay
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.ui.navigation.BaseNavigationActivity

/**
 * Receives push messages and new device tokens from Firebase Cloud Messaging. A message is shown
 * as a notification whose tap opens the app with the message data as extras (see
 * NotificationParameter); a new token replaces the registered one on the backend.
 */
class AppMessagingService : FirebaseMessagingService() {

    @Inject lateinit var deviceTokenRefresh: DeviceTokenRefresh

    override fun onCreate() {
        super.onCreate()
        BaseApplication.componentOf(applicationContext)?.injectMessagingService(this)
    }

    override fun onNewToken(token: String) {
        deviceTokenRefresh(token).subscribe()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        val title = message.notification?.title ?: data[NotificationParameter.TITLE.key]
        val body = message.notification?.body ?: data["body"]
        val intent = BaseNavigationActivity.newIntentForDashboard(this).apply {
            data.forEach { (key, value) -> putExtra(key, value) }
        }
        val id = (message.messageId ?: message.sentTime.toString()).hashCode()
        val pendingIntent = PendingIntent.getActivity(this, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        NotificationDisplay.show(this, title, body, "default", id, pendingIntent)
    }
}
