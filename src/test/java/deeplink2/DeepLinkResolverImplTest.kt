package deeplink2

import android.net.Uri
import android.os.Parcel
import app.menu.MenuKeys
import navigation.NavigationScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import promotion.OfferKind

@RunWith(RobolectricTestRunner::class)
class DeepLinkResolverImplTest {

    private val resolver = DeepLinkResolverImpl()

    @Test
    fun offerLinksOpenTheStartScreenWithTheirQuery() {
        val pricing = resolver.resolve(Uri.parse("https://app.example/s_pricing?theme=black_friday&variant=yearly"))
        val expected = DeepLinkParams().apply { putRaw("theme", "black_friday"); putRaw("variant", "yearly") }
        assertEquals(NavigationScreen.Start(OfferKind.PRICING, expected), pricing)

        val offer = resolver.resolve(Uri.parse("maxx://open/s_so?tag=ntA")) as NavigationScreen.Start
        assertEquals(OfferKind.SPECIAL_OFFER, offer.action)
        assertEquals("ntA", offer.params!!.getParam(DeepLinkKey.DeepLinkPartKey.TAG))

        // The params travel to the Start screen inside an intent: they survive a parcel.
        val parcel = Parcel.obtain()
        offer.params!!.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        assertEquals(offer.params, DeepLinkParams.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }

    @Test
    fun screenLinksOpenTheDashboardTabTheEntryNames() {
        // The entry's own tab wins over a tab in the query, also inside the params.
        val hydration = resolver.resolve(Uri.parse("https://app.example/f_hydration?tab=programs&id=7"))
                as NavigationScreen.Dashboard
        assertEquals(MenuKeys.PROFILE, hydration.tab)
        assertEquals("subscreen_hydration", hydration.subscreen)
        assertEquals("7", hydration.itemId)
        assertEquals(MenuKeys.PROFILE, hydration.deepLinkParams!!.getParam(DeepLinkKey.DeepLinkTabItemKey.TAB))

        val measurement = resolver.resolve(Uri.parse("https://app.example/f_measurement")) as NavigationScreen.Dashboard
        assertEquals(MenuKeys.MEASURE, measurement.tab)

        // The dashboard entry has no tab of its own: the query's tab is used.
        val dashboard = resolver.resolve(Uri.parse("https://app.example/container_dashboard?tab=programs&id=3"))
        assertEquals(NavigationScreen.Dashboard(tab = "programs", itemId = "3",
            deepLinkParams = DeepLinkParams().apply { putRaw("tab", "programs"); putRaw("id", "3") }), dashboard)

        // An unknown link still opens the dashboard, without tab or item.
        val unknown = resolver.resolve(Uri.parse("https://app.example/whatever?tab=programs")) as NavigationScreen.Dashboard
        assertEquals(null, unknown.tab)
        assertEquals(null, unknown.itemId)
        assertEquals("programs", unknown.deepLinkParams!!.getParam(DeepLinkKey.DeepLinkTabItemKey.TAB))
    }
}
