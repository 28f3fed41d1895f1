/*
 * Reads the saved training notifications as a JSON list from preferences and decodes it with Gson,
 * with ClassNameAdapter handling each TrainingNotification element.
 */
package notification

import javax.inject.Inject

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import pl.lanvovio.dietandtraining.domain.notification.model.training.TrainingNotification
import network.PreferencesWrapper
import serialization.ClassNameAdapter
import app.usecase2.UseCase

class GetSavedTrainingNotifications @Inject constructor(
    private val preferences: PreferencesWrapper
) : UseCase<List<TrainingNotification>, Unit>() {

    override fun run(params: Unit): List<TrainingNotification> {
        val gson = GsonBuilder().run {
            registerTypeAdapter(TrainingNotification::class.java, ClassNameAdapter())
            create()
        }

        // A null result from Gson becomes an empty list.
        return gson.fromJson<List<TrainingNotification>>(
            preferences.getString("pref_pull_notifications_stored_", ""),
            TrainingNotificationListType().type
        ) ?: emptyList()
    }

    /**
     * Subclassing TypeToken keeps the List element type, which erasure would otherwise lose.
     */
    private class TrainingNotificationListType : TypeToken<List<TrainingNotification>>()
}
