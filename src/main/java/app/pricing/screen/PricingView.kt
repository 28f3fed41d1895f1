package app.pricing.screen

import paywall.PricingTheme
import pricing.offer.OfferTheme
import app.pricing3.DisplayStyle
import ui.systembars.LoadingView

interface PricingView: LoadingView {
    fun showPricingTheme(pricingTheme: PricingTheme, productsTag: String)
    /**
     * isSpecial says whether the offer slides in with a transition.
     */
    fun showSpecialOffer(isSpecial: Boolean, theme: OfferTheme, productsTag: String)
    fun showPaywall(displayStyle: DisplayStyle)
}
