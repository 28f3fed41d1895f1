/*
 * Navigation view that adds achievement tabs and toggling of an offer.
 */
package app.dashboard

import app.model.Achievement

interface ExtendedNavigationView : MainNavigationView {

    fun showTabs(tabs: List<Achievement>)

    fun showOffer()

    fun hideOffer()
}
