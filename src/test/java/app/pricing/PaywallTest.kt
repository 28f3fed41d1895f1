package app.pricing

import android.content.Intent
import android.net.Uri
import app.testing.AppStart
import com.android.vending.billing.InAppBillingService
import com.android.vending.billing.PlayStore
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import pl.lanvovio.dietandtraining.ui.navigation.NavigationActivity
import pl.lanvovio.dietandtraining.ui.pricing.PricingActivity

/** J9: a pricing link opens the paywall the link names, with the backend's products at the store's prices. */
@RunWith(RobolectricTestRunner::class)
class PaywallTest {
    private val server = AppStart.backend()
    private lateinit var store: InAppBillingService

    @Before
    fun setUp() {
        AppStart.pointAt(server)
        store = PlayStore.install(RuntimeEnvironment.getApplication(), Paywall.CATALOGUE)
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
    }

    @After
    fun tearDown() = server.stop()

    private fun texts(link: String, vararg expected: String): List<String> {
        val pricing = Paywall.open(link).get()
        AppStart.settle(10000) { AppStart.visibleTexts(pricing).containsAll(expected.toList()) }
        return AppStart.visibleTexts(pricing)
    }

    @Test
    fun yearlyPaywall() {
        // A row per product: its long description and its price (a whole amount with its cents).
        store.addSkuDetails(Paywall.sku("premium_1_month", "PLN 59.00", 59_000_000, "P1M"))
        val shown = listOf("Every plan, every workout.", "PLN 59.00", "A year of plans and workouts.", "PLN 199.99")
        val texts = texts("https://app.example/s_pricing?variant=yearly", *shown.toTypedArray())
        assertTrue(texts.toString(), texts.containsAll(shown))
    }

    @Test
    fun modernPaywall() {
        // A tab per product category; the first page holds the premium products.
        val shown = listOf("Premium", "Workouts", "1 month", "PLN 59.99 / month", "12 months", "PLN 199.99 / year")
        val texts = texts("https://app.example/s_pricing?variant=modern", *shown.toTypedArray())
        assertTrue(texts.toString(), texts.containsAll(shown))
    }

    @Test
    fun specialOffer() {
        // The classic offer: the introductory product at the store's price, and its countdown from 59 s.
        val texts = texts("https://app.example/s_so", "3 months", "PLN 49.99")
        assertTrue(texts.toString(), texts.containsAll(listOf("3 months", "Workouts only", "PLN 49.99", "00")))
    }
}

/** The way into the paywall from the start, and the store's catalogue of the backend's products. */
object Paywall {
    val CATALOGUE = listOf(
        sku("premium_1_month", "PLN 59.99", 59_990_000, "P1M"),
        sku("premium_12_months", "PLN 199.99", 199_990_000, "P1Y"),
        sku("workouts_3_months_intro", "PLN 49.99", 49_990_000, "P3M"),
        sku("workouts_6_months", "PLN 99.99", 99_990_000, "P6M"))

    fun sku(id: String, price: String, micros: Long, period: String) =
        """{"productId":"$id","type":"subs","title":"$id","description":"","price":"$price",""" +
            """"price_amount_micros":$micros,"price_currency_code":"PLN","subscriptionPeriod":"$period"}"""

    /** Opens [link] in the launcher and the pricing screen the Start screen then starts. */
    fun open(link: String): ActivityController<PricingActivity> {
        val start = Robolectric.buildActivity(NavigationActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        var next: Intent? = null
        AppStart.settle(8000) { next = shadowOf(start).nextStartedActivity; next?.component?.className == PricingActivity::class.java.name }
        return Robolectric.buildActivity(PricingActivity::class.java, next).setup()
    }
}
