package paywall

/**
 * Description: Interface Pricing View.
 */
interface PricingScreen : PricingView {
    /**
     * Adds discount banner visibility on top of PricingView.
     */
    fun showDiscountBanner()
    fun hideDiscountBanner()
}
