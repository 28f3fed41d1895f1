/*
 * Builds and posts one notification per call through NotificationManagerCompat. Each call first
 * registers the channel by its id, then builds the notification on that channel and posts it under
 * the caller's id.
 */
package notifications

import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.generated.ColorRes
import app.generated.DrawableRes
import com.maxxnation.workout_for_men.R

/**
 * Posts the app's notifications (workout reminders, push messages) on the given channel, creating
 * the channel first where the system has channels.
 */
object NotificationDisplay {

    @JvmStatic
    fun show(context: Context, title: String?, content: String?, channelId: String, id: Int, contentIntent: PendingIntent) {
        val manager = NotificationManagerCompat.from(context)
        // Runs on every call. Creating a channel that already exists does not make a second one,
        // and before Android 8 this call does nothing.
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(channelId, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName(context.getString(R.string.notification_channel_default))
                .build()
        )
        // BigTextStyle lets a long content text expand instead of being cut to one line.
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(DrawableRes.notificationIcon)
            .setColor(ContextCompat.getColor(context, ColorRes.notificationColor))
            .setContentTitle(title)
            .setContentText(content)
            .setStyle(NotificationCompat.BigTextStyle().bigText(content))
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .build()
        // Posting again with the same id replaces the earlier notification rather than adding
        // another. setAutoCancel removes it once the user taps it.
        manager.notify(id, notification)
    }
}
