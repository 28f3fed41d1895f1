/*
 * Persists a first-in-first-out queue of OfflineMutation items as one Gson JSON string under a
 * single preferences key. Each public operation reloads the whole queue, edits it in memory, and
 * writes it back. An emptied queue deletes the key instead of storing an empty list, so an absent
 * key and an empty queue look the same to callers.
 */
package offline

import javax.inject.Inject

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import logging.Logger
import network.PreferencesWrapper
import java.util.LinkedList
import java.util.Queue

class OfflineStore @Inject constructor(private val preferences: PreferencesWrapper, private val gson: Gson) {

    companion object {
        private const val KEY_OFFLINE_MUTATIONS_QUEUE = "pref_offline_mutations_queue"
    }

    /**
     * Removes only the first mutation with a matching id. The queue is written back even when
     * nothing matched. Returns false when no queue is stored.
     */
    fun remove(id: String): Boolean {
        val queue = load() ?: return false
        val mutation = queue.find { t -> t.id == id }
        val isRemoved = mutation != null && queue.remove(mutation)

        if (isRemoved) {
            Logger.e("OfflineStore - mutation $id removed from queue")
        }

        savePending(queue)

        return isRemoved
    }

    /**
     * Returns null when the key is absent. Otherwise it deserializes the stored JSON into a queue.
     */
    fun load(): Queue<OfflineMutation>? {
        if (!preferences.contains(KEY_OFFLINE_MUTATIONS_QUEUE)) {
            return null
        }

        val queueString = preferences.getString(KEY_OFFLINE_MUTATIONS_QUEUE, "")
        // Anonymous subclass keeps the generic element type for Gson
        val queueType = object : TypeToken<Queue<OfflineMutation>>() {}.type

        return gson.fromJson(queueString, queueType)
    }

    fun enqueue(mutationToRepeat: OfflineMutation) {
        // When nothing is stored, a fresh LinkedList is used, so the new mutation becomes the
        // head.
        val queue = load() ?: LinkedList()
        queue.add(mutationToRepeat)

        savePending(queue)

        Logger.e("OfflineStore - mutation ${mutationToRepeat.id} queued")
    }

    private fun savePending(queue: Queue<OfflineMutation>) {
        if (queue.isNotEmpty()) {
            preferences.putString(KEY_OFFLINE_MUTATIONS_QUEUE, gson.toJson(queue));
        } else {
            preferences.remove(KEY_OFFLINE_MUTATIONS_QUEUE)
        }
    }
}
