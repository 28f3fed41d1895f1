/*
 * Maps a deep-link string or Uri to a singleton route entry by checking whether the link contains
 * the entry's path fragment. Objects declared in DeepLinkEntry are searched before Main, Pricing
 * and SpecialOffer.
 */
package pl.lanvovio.dietandtraining.ui.deeplink

import android.net.Uri

sealed class BaseDeepLinkEntry(val link: String, val tabId: String? = null, val subScreen: String? = null) {
	object Main : BaseDeepLinkEntry("/container_dashboard")
	object Pricing : BaseDeepLinkEntry("/s_pricing")
	object SpecialOffer : BaseDeepLinkEntry("/s_so")

	companion object DeepLinkLookup {
		// Entries declared in DeepLinkEntry are matched first, then the base entries.
		fun findByLink(link: String): BaseDeepLinkEntry? {
			// Only object subclasses have a non-null objectInstance, so the nested sealed
			// DeepLinkEntry class is skipped. With no match in either list, the result is null.
			return DeepLinkEntry::class.sealedSubclasses
				.map { it.objectInstance }
				.firstOrNull { it != null && link.contains(it.link) }
				?: BaseDeepLinkEntry::class.sealedSubclasses
					.map { it.objectInstance }
					.firstOrNull { it != null && link.contains(it.link) }
		}

		fun findByUri(uri: Uri): BaseDeepLinkEntry? {
			return findByLink(uri.toString())
		}
	}
}
