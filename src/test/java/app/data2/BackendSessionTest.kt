/*
 * Starts NavigationActivity with a token and a user that holds only an id, then waits for the
 * app's startup calls to the local backend to change the session store and the preferences. A
 * token the server knows fills in the user's name and email and stores the unread message count. A
 * refused token clears both the token and the user. session is a getter, so each read goes to the
 * component's current store.
 */
package app.data2

import app.testing.AppStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.core.model.User
import pl.lanvovio.dietandtraining.ui.navigation.NavigationActivity

/** J1 with the backend: a logged-in start reads the account (GraphQL) and messages (REST); a refused token logs out. */
@RunWith(RobolectricTestRunner::class)
class BackendSessionTest {
    private val server = AppStart.backend()
    private val session get() = BaseApplication.component().sessionStore

    @Before
    fun setUp() = AppStart.pointAt(server)

    @After
    fun tearDown() = server.stop()

    private fun startWith(token: String) {
        session.token = token
        // The user starts with no name or email, so the values the assertions check can only come
        // from the backend.
        session.currentUser = User(1L, subscriptionTypeDiet = null, subscriptionTypeTraining = null, subscriptionType = null)
        Robolectric.buildActivity(NavigationActivity::class.java).setup()
    }

    @Test
    fun theAccountAndItsMessagesComeFromTheBackend() {
        startWith("jan-token")
        assertTrue(AppStart.settle(8000) { session.currentUser?.name == "Jan" })
        assertEquals("jan@example.com", session.currentUser?.email)
        // The preference reads -1 when absent, so waiting for a value of at least 0 waits for the
        // count to be written at all; the exact value 1 is checked next.
        AppStart.settle(8000) { BaseApplication.component().preferences.getInt("pref-notificaiton-unread-count", -1) >= 0 }
        assertEquals(1, BaseApplication.component().preferences.getInt("pref-notificaiton-unread-count", -1))
    }

    @Test
    fun aRefusedTokenSignsTheUserOut() {
        startWith("stale-token")
        // Done when the token is cleared; the user is checked after that.
        assertTrue(AppStart.settle(8000) { session.token == null })
        assertNull(session.currentUser)
    }
}
