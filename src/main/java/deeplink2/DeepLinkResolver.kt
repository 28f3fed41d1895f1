/*
 * Maps a deep-link Uri to the navigation screen it should open.
 */
package deeplink2

import android.net.Uri
import navigation.NavigationScreen

interface DeepLinkResolver {
    fun resolve(deepLink: Uri): NavigationScreen
}
