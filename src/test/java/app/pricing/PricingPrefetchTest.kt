/*
 * Restarts the launcher as after a language change, waits for the uniquely named prefetch work to
 * be enqueued, and starts it at once through WorkRunner. It then reads the app's own preferences
 * to check what the worker stored. The backend() field initializer runs before setUp, so
 * WorkManager's statics are cleared and the server is listening before the app is pointed at it.
 * The store is given Paywall.CATALOGUE before the worker fetches products.
 */
package app.pricing

import android.content.Intent
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.testing.AppStart
import app.testing.WorkRunner
import com.android.vending.billing.PlayStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.ui.navigation.NavigationActivity

/**
 * J11: after the language is changed the Start screen schedules the pricing prefetch; the worker
 * stores the remote config's pricing settings and the products of both paywalls.
 */
@RunWith(RobolectricTestRunner::class)
class PricingPrefetchTest {
    private val server = AppStart.backend()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppStart.pointAt(server)
        PlayStore.install(app, Paywall.CATALOGUE)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * The unique work name is looked up each call. singleOrNull gives null when nothing is
     * enqueued yet, which lets the settle conditions below poll without throwing.
     */
    private fun prefetch(): WorkInfo? =
        WorkManager.getInstance(app).getWorkInfosForUniqueWork("pricing_prefetch_worker").get().singleOrNull()

    @Test
    fun theStartScreenSchedulesThePrefetchWhichFillsThePricingPreferences() {
        // The app restarts its launcher so after a language change.
        val restart = Intent(app, NavigationActivity::class.java).putExtra("extra_is_language_just_changed", true)
        // The extra marks this launch as a restart after a language change. With it, the Start
        // screen enqueues the prefetch.
        Robolectric.buildActivity(NavigationActivity::class.java, restart).setup()
        // The work waits for its initial delay, so it stays ENQUEUED. runNow below starts it
        // without that wait.
        AppStart.settle(8000) { prefetch()?.state == WorkInfo.State.ENQUEUED }
        WorkRunner.runNow(app, prefetch()!!)
        // isFinished is true for SUCCEEDED, FAILED and CANCELLED, so the wait ends on any outcome.
        // The next assertion tells the outcomes apart.
        AppStart.settle(15000) { prefetch()?.state?.isFinished == true }
        assertEquals(WorkInfo.State.SUCCEEDED, prefetch()?.state)

        val prefs = BaseApplication.component().preferences
        assertEquals("yearly", prefs.getString("pref_pricing_variant", null))
        assertEquals("classic", prefs.getString("pref_pricing_theme", null))
        assertEquals("pricingB", prefs.getString("pref_pricing_products_tag", null))
        assertEquals("classic", prefs.getString("pref_special_offer_theme", null))
        assertEquals("introductoryA", prefs.getString("pref_special_offer_products_tag", null))
        // The product keys join the current language code and the products tag with no separator.
        // For a code "en" and tag "pricingB" the key is "pref_products_tagged_enpricingB".
        val lang = BaseApplication.component().languageManager.language.lang
        assertTrue(prefs.contains("pref_products_tagged_${lang}pricingB"))
        assertTrue(prefs.contains("pref_products_tagged_${lang}introductoryA"))
    }
}
