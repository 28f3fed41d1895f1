package paywall

/**
 * Description: Interface Pricing View.
 */
interface PricingScreen : PricingView {
    /**
     * Adds the rating block's visibility on top of PricingView.
     */
    fun showRating()
    fun hideRating()
}
