/*
 * Builds a Glide image request whose URL carries the given HTTP headers.
 */
package app.ext

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders

fun RequestManager.loadUrlWithHeaders(url: String, headers: Map<String, String>): RequestBuilder<Drawable> {
    // Each map entry becomes one header, and the headers travel inside the GlideUrl passed to
    // load.
    val lazyHeaders = LazyHeaders.Builder().apply {
        headers.forEach {
            addHeader(it.key, it.value)
        }
    }
    return load(GlideUrl(url, lazyHeaders.build()))
}
