package app.routing

import android.net.Uri

/** Returns the host of this URL without a leading "www.", or null if it has no host. */
fun String.extractHost(): String? {
    // A URL that Uri cannot give a host for yields null here rather than an empty string.
    val host = Uri.parse(this).host ?: return null
    return if (host.startsWith("www.")) host.substring(4) else host
}
