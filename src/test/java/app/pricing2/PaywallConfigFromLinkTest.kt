/*
 * Resolves pricing and special-offer links with the launcher's deep-link resolver, takes the Start
 * screen's params, and parses them with PricingConfigFactory and SpecialOfferConfigFactory. Both
 * factories read stored settings through a PreferencesWrapper over a private SharedPreferences
 * file that the test edits between calls. The assertions fix the precedence: a link value beats a
 * stored one, a stored one beats the default, and an unrecognised link theme gives CLASSIC. Theme
 * names match regardless of case ("Black_Friday", "black_friday", "NEW_YEAR").
 */
package app.pricing2

import android.content.Context
import android.net.Uri
import org.robolectric.RuntimeEnvironment
import app.pricing3.DisplayStyle
import app.pricing3.PlanPeriod
import deeplink2.DeepLinkResolverImpl
import navigation.NavigationScreen
import network.PreferencesWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import paywall.PricingTheme
import pricing.offer.OfferTheme

/** A pricing / special-offer link, resolved as the launcher does, then parsed by the paywall router. */
@RunWith(RobolectricTestRunner::class)
class PaywallConfigFromLinkTest {

    /**
     * The factories read this same file, so values written with commit() are seen by the next
     * parse.
     */
    private val prefs = RuntimeEnvironment.getApplication()
        .getSharedPreferences("test", Context.MODE_PRIVATE)
    private val preferences = PreferencesWrapper(prefs)

    /**
     * The cast fails if the link resolves to any other screen than Start.
     */
    private fun params(link: String) = (DeepLinkResolverImpl().resolve(Uri.parse(link)) as NavigationScreen.Start).params

    @Test
    fun pricingLinkWinsOverStoredSettingsAndFallsBackToThem() {
        prefs.edit().putString("pref_pricing_theme", "new_year").putString("pref_pricing_variant", "modern")
            .putString("pref_pricing_products_tag", "storedTag").commit()
        val factory = PricingConfigFactory(preferences)

        // The first link gives every value, and all four win over the stored ones. In the next
        // link "tab=Separate" still yields COMPLEX, so the tab value, unlike the theme, is matched
        // only in lower case.
        assertEquals(
            PricingConfigFactory.Data(PlanPeriod.YEARLY, DisplayStyle.SEPARATE, PricingTheme.BLACK_FRIDAY, "linkTag"),
            factory.parse(params("https://app.example/s_pricing?theme=Black_Friday&variant=yearly&tab=separate&tag=linkTag"))
        )
        // An empty theme counts as absent; variant and tag come from the stored settings, the plan defaults.
        assertEquals(
            PricingConfigFactory.Data(PlanPeriod.MODERN, DisplayStyle.COMPLEX, PricingTheme.NEW_YEAR, "storedTag"),
            factory.parse(params("https://app.example/s_pricing?theme=&tab=Separate"))
        )
        // Nothing stored or linked: classic theme with its own product tag, no variant.
        prefs.edit().clear().commit()
        // parse(null) means no link params at all. With the file cleared, the result is PlanPeriod
        // null, DisplayStyle.COMPLEX, PricingTheme.CLASSIC and the tag "pricingB".
        assertEquals(
            PricingConfigFactory.Data(null, DisplayStyle.COMPLEX, PricingTheme.CLASSIC, "pricingB"),
            factory.parse(null)
        )
        assertEquals(PricingTheme.CLASSIC, factory.parse(params("https://app.example/s_pricing?theme=summer")).theme)
    }

    @Test
    fun specialOfferThemeAndTag() {
        val factory = SpecialOfferConfigFactory(preferences)
        // With nothing stored and no tag in the link, the special-offer tag defaults to "ntA".
        assertEquals(SpecialOfferConfigFactory.Data(OfferTheme.BLACK_FRIDAY, "ntA"),
            factory.parse(params("https://app.example/s_so?theme=black_friday")))

        prefs.edit().putString("pref_special_offer_theme", "NEW_YEAR")
            .putString("pref_special_offer_products_tag", "soStored").commit()
        assertEquals(SpecialOfferConfigFactory.Data(OfferTheme.NEW_YEAR, "soStored"), factory.parse(params("https://app.example/s_so")))
        // NEW_YEAR is still stored here, yet the unknown link theme gives CLASSIC. A theme present
        // in the link is not replaced by the stored one, even when it is not recognised.
        assertEquals(SpecialOfferConfigFactory.Data(OfferTheme.CLASSIC, "linkTag"),
            factory.parse(params("https://app.example/s_so?theme=unknown&tag=linkTag")))
    }
}
