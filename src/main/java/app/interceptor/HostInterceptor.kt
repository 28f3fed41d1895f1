package app.interceptor

import app.routing.HostManager
import okhttp3.Interceptor
import okhttp3.Response

class HostInterceptor(private val hostManager: HostManager) : Interceptor {

    private fun String.withScheme(): String {
        return if (startsWith("http://") || startsWith("https://")) this else "http://$this"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val url = chain.request().url()
        val host = url.host()
        val baseUrl = when {
            // A host matches when it is contained in any configured API or front host entry. The
            // request is then rebuilt on the current base URL, keeping its encoded path and query.
            HostManager.apiHosts.values.find { it.contains(host) } != null -> hostManager.apiUrl
            HostManager.frontHosts.values.find { it.contains(host) } != null -> hostManager.frontUrl
            else -> "${url.scheme()}://$host:${url.port()}"
        }
        return chain.proceed(
            chain.request().newBuilder()
                .url(baseUrl + url.encodedPath() + (url.encodedQuery()?.let { "?$it" } ?: ""))
                .build()
        )
    }
}
