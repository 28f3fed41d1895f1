/*
 * Signs Ola in with a token the server itself issues, then drives two purchase paths and checks
 * the server's account and purchase records after each. In the first, the daily plan's help
 * request opens the pricing screen, a product row and the purchase button are clicked, and access
 * stays off; pressing back then shows an offer fragment. In the second, a yearly pricing link
 * opens the paywall and the store completes premium_12_months. Access then comes on and the
 * pricing screen starts NavigationActivity. Both paths wait on paywall() until the products have
 * loaded before acting.
 */
package app.pricing

import app.testing.AppStart
import backend.BackendServer
import com.android.vending.billing.InAppBillingService
import com.android.vending.billing.PlayStore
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
import pl.lanvovio.dietandtraining.ui.navigation.NavigationActivity
import pl.lanvovio.dietandtraining.ui.pricing.PricingActivity
import pricing.offer.OfferFragmentBase

/** J10: Ola, logged in without access, buys a subscription on the yearly paywall. */
@RunWith(RobolectricTestRunner::class)
class PurchaseTest {
    private val server: BackendServer = AppStart.backend()
    private lateinit var store: InAppBillingService

    @Before
    fun setUp() {
        AppStart.pointAt(server)
        store = PlayStore.install(RuntimeEnvironment.getApplication(), Paywall.CATALOGUE)
        // The token is issued from the server's state, so requests carrying it map to Ola's
        // account there. 2L is the user id saved in the session.
        AppStart.signIn(server.state().issueToken("ola@example.com"), 2L, "ola@example.com")
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * The account is re-read from the server on every call, so each assertion sees the latest
     * state.
     */
    private fun ola() = server.state().account("ola@example.com")

    private fun paywall(pricing: PricingActivity): ClassicPricingFragment {
        // The yearly price becoming visible shows the products have loaded. single() fails if no
        // ClassicPricingFragment is attached, or more than one.
        AppStart.settle(10000) { AppStart.visibleTexts(pricing).contains("PLN 199.99") }
        return pricing.supportFragmentManager.fragments.filterIsInstance<ClassicPricingFragment>().single()
    }

    /** The dashboard's daily plan, where a day without access offers the workout subscription. */
    private fun dailyPlan(): app.dailyplan.DailyPlanFragment {
        val start = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        var plan: app.dailyplan.DailyPlanFragment? = null
        // The daily plan may sit under child fragment managers, so find searches them. The wait
        // ends only once the fragment is resumed.
        AppStart.settle(10000) { plan = find(start.supportFragmentManager); plan?.isResumed == true }
        return plan!!
    }

    /**
     * Depth-first: each fragment is either the daily plan itself or its child manager is searched.
     * The first hit wins, and null comes back when none matches.
     */
    private fun find(fm: androidx.fragment.app.FragmentManager): app.dailyplan.DailyPlanFragment? =
        fm.fragments.firstNotNullOfOrNull { it as? app.dailyplan.DailyPlanFragment ?: find(it.childFragmentManager) }

    @Test
    fun theStoreCancelsThePurchaseSoAccessStaysOffAndBackOffersTheSpecialOffer() {
        val plan = dailyPlan()
        plan.onHelpRequested()
        // The activity the help request starts is only captured from the shadow. It is built
        // explicitly on the next lines.
        val intent = shadowOf(plan.requireActivity()).nextStartedActivity
        assertEquals(PricingActivity::class.java.name, intent.component?.className)
        val pricing = Robolectric.buildActivity(PricingActivity::class.java, intent).setup().get()
        val paywall = paywall(pricing)
        // findViewHolderForAdapterPosition gives null when row 0 is not laid out, which makes !!
        // fail the test.
        paywall.productList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        paywall.purchaseButton.performClick()
        // With no condition, settle runs the main looper for the full three seconds before the
        // checks.
        AppStart.settle(3000)

        assertFalse(ola().hasAccess())
        assertTrue(server.state().purchases().isEmpty())
        // Back is pressed on the dispatcher after the purchase failed. The fragment list is put in
        // the failure message when no OfferFragmentBase appears.
        pricing.onBackPressedDispatcher.onBackPressed()
        AppStart.settle(5000) { pricing.supportFragmentManager.fragments.any { it is OfferFragmentBase } }
        assertTrue(pricing.supportFragmentManager.fragments.toString(),
            pricing.supportFragmentManager.fragments.any { it is OfferFragmentBase })
    }

    @Test
    fun aPurchaseInTheStoreIsActivatedOnTheBackendAndTheUserGainsAccess() {
        val controller = Paywall.open("https://app.example/s_pricing?variant=yearly")
        val pricing = controller.get()
        paywall(pricing)
        assertFalse(ola().hasAccess())

        store.purchase(pricing, "premium_12_months")
        AppStart.settle(2000)
        // Back from the store's purchase dialog.
        controller.pause().resume()
        // Polls the server's account until the backend has activated the purchase the store
        // reported.
        AppStart.settle(10000) { ola().hasAccess() }

        assertTrue(ola().hasAccess())
        assertTrue(ola().hasWorkoutAccess())
        // single() also requires that exactly one purchase was recorded.
        assertEquals("premium_12_months", server.state().purchases().single()["productId"])
        // Activated: the paywall moves on to the dashboard.
        AppStart.settle(5000) { shadowOf(pricing).peekNextStartedActivity() != null }
        // peekNextStartedActivity only looked at the intent; nextStartedActivity takes it.
        val next = shadowOf(pricing).nextStartedActivity
        assertEquals(NavigationActivity::class.java.name, next?.component?.className)
    }
}
