package app.pricing

object PricingBlackFridayFactory {

    /**
     * Builds a new fragment on every call and passes no arguments.
     */
    fun newInstance(): BlackFridayPricingFragment {
        return BlackFridayPricingFragment()
    }
}
