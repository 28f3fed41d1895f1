/*
 * Holds a link Uri and a path, and either may be null.
 */
package app.dynamiclink

import android.net.Uri

data class DynamicLink(
    val link: Uri?,
    val path: String?
)
