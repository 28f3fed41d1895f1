/*
 * Builds an ApiDataSource over an OfflineStore kept in SharedPreferences and feeds
 * OfflineMutationErrorHandler a network exception, to see which failed mutations get queued. Two
 * equal mutations under OVERWRITE_EXISTING leave one entry, and two equal ones under IGNORE leave
 * one too, so the queue holds two entries in that order. An exception that is not
 * ApolloNetworkException queues nothing. Entries are removed by id, and load returns null once
 * none remain, so an empty queue is checked with assertNull.
 */
package app.data

import android.content.Context
import org.robolectric.RuntimeEnvironment
import app.json.JsonConverter
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.exception.ApolloNetworkException
import com.google.gson.Gson
import network.PreferencesWrapper
import offline.ConflictPolicy
import offline.OfflineStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.lanvovio.dietandtraining.reminders.RemindersSettingsMutation

/** J39: which failed mutations wait for the next connection, by conflict policy. */
@RunWith(RobolectricTestRunner::class)
class OfflineMutationErrorHandlerTest {

    /**
     * The store lives in the preferences file p. Robolectric gives each test a fresh application,
     * so the queue starts empty.
     */
    private val store = OfflineStore(
        PreferencesWrapper(RuntimeEnvironment.getApplication().getSharedPreferences("p", Context.MODE_PRIVATE)),
        Gson()
    )
    /**
     * The URL points at localhost, but no request is made: each handler is handed the failure
     * directly.
     */
    private val dataSource = ApiDataSource(ApolloClient.builder().serverUrl("http://127.0.0.1/graphql").build(), store, JsonConverter(Gson()))
    private val offline = ApolloNetworkException("no connection")

    /**
     * The enabled flag is the only value that differs between the mutations built here.
     */
    private fun mutation(on: Boolean) = RemindersSettingsMutation(on, Input.optional(emptyList()))

    @Test
    fun equalMutationsAreReplacedOrKeptOnce() {
        OfflineMutationErrorHandler(mutation(true), dataSource, ConflictPolicy.OVERWRITE_EXISTING).apply(offline)
        OfflineMutationErrorHandler(mutation(true), dataSource, ConflictPolicy.OVERWRITE_EXISTING).apply(offline)
        OfflineMutationErrorHandler(mutation(false), dataSource, ConflictPolicy.IGNORE).apply(offline)
        OfflineMutationErrorHandler(mutation(false), dataSource, ConflictPolicy.IGNORE).apply(offline)
        val queued = store.load()!!.toList()
        assertEquals(2, queued.size)
        // The flag is read from each entry's serialized JSON, in queue order: the overwritten
        // entry first, then the ignored one.
        assertEquals(listOf(true, false), queued.map { it.json.contains("\"isEnabled\":true") })

        // A server's refusal is not a connection problem: nothing more is queued.
        OfflineMutationErrorHandler(mutation(true), dataSource, ConflictPolicy.ADD_NEW).apply(RuntimeException("500"))
        assertEquals(2, store.load()!!.size)

        // Once replayed, entries leave the queue; an empty queue is no queue.
        queued.forEach { store.remove(it.id) }
        // Null, not an empty collection, once the last entry is removed.
        assertNull(store.load())
    }
}
