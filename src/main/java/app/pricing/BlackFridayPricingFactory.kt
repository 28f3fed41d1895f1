/*
 * Returns a new BlackFridayPricingFragment on each call, with no arguments or saved state.
 */
package app.pricing

object BlackFridayPricingFactory {

    fun newInstance(): BlackFridayPricingFragment {
        return BlackFridayPricingFragment()
    }
}
