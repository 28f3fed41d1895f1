/*
 * Builds a fresh HostManager for each check over one shared SharedPreferences file, so each
 * assertion shows what a restarted app would read. The "pref-lang" value picks the API and front
 * hosts. A debug API override set through one instance is seen by the next until it is cleared.
 * isKnownHost accepts the override server's URLs and the Stripe billing host, and refuses other
 * hosts.
 */
package app.routing

import android.content.Context
import org.robolectric.RuntimeEnvironment
import app.locale.LanguageManager
import app.testing.TestBackend
import com.apollographql.apollo.cache.http.DiskLruHttpCacheStore
import network.PreferencesWrapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The API / front hosts per language and the debug host override that points the app at a server. */
@RunWith(RobolectricTestRunner::class)
class HostManagerTest {

    private val context = RuntimeEnvironment.getApplication()
    private val prefs = context.getSharedPreferences("hosts", Context.MODE_PRIVATE)
    private val backend = TestBackend()

    @After
    fun tearDown() = backend.stop()

    /**
     * HostManager gets a LanguageManager and a PreferencesWrapper over the same file, plus a 1 MiB
     * Apollo HTTP disk cache. mkdirs creates the cache directory first.
     */
    private fun hostManager() = HostManager(LanguageManager(prefs), PreferencesWrapper(prefs),
        DiskLruHttpCacheStore(File(context.cacheDir, "apollo").apply { mkdirs() }, 1024 * 1024))

    @Test
    fun languageHostsAndTheDebugOverride() {
        prefs.edit().putString("pref-lang", "pl").commit()
        assertEquals("https://apiv1.fitapp-pl.example", hostManager().apiUrl)
        prefs.edit().putString("pref-lang", "en").commit()
        // This build shows US English for "en".
        assertEquals("https://apiv1.fitapp-us.example", hostManager().apiUrl)
        assertEquals("https://app.fitapp-us.example/terms", hostManager().buildUrl("/terms"))

        // The override is set through one instance and read back through a new one.
        hostManager().setApiOverride(backend.server.url())
        val restarted = hostManager()
        assertEquals("the override outlives a restart", backend.server.url(), restarted.apiUrl)
        assertTrue(restarted.isKnownHost(backend.server.url() + "/graphql"))
        assertTrue(restarted.isKnownHost("https://billing.stripe.com/session/1"))
        assertFalse(restarted.isKnownHost("https://elsewhere.example/page"))

        restarted.clearApiOverride()
        assertEquals("https://apiv1.fitapp-us.example", hostManager().apiUrl)
        // Once the override is cleared, the test server's URL is no longer a known host.
        assertFalse(hostManager().isKnownHost(backend.server.url()))
    }
}
