/*
 * Adds measurement, hydration and profile routes that carry a MenuKeys tab id, plus a sub-screen
 * name for hydration, on top of the base entries.
 */
package pl.lanvovio.dietandtraining.ui.deeplink

import android.net.Uri
import app.menu.MenuKeys

sealed class DeepLinkEntry(
	link: String,
	tabId: String? = null,
	subScreen: String? = null
) : BaseDeepLinkEntry(link, tabId, subScreen) {
	object Measurements : DeepLinkEntry("/f_measurement", MenuKeys.MEASURE)
	object Hydration : DeepLinkEntry("/f_hydration", MenuKeys.PROFILE, "subscreen_hydration")
	object Profile : DeepLinkEntry("/f_profile", MenuKeys.PROFILE)

	companion object DeepLinkFactory {
		/**
		 * Delegates to the base lookup, which already searches these entries first.
		 */
		fun findByUri(uri: Uri): BaseDeepLinkEntry? = BaseDeepLinkEntry.findByUri(uri)
	}
}
