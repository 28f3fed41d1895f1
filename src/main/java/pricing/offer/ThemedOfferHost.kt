/*
 * Marks a host of themed offers that also handles back presses.
 */
package pricing.offer

import backpress.BackPressListener

interface ThemedOfferHost : BackPressListener
