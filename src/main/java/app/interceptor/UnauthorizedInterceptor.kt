/*
 * Passes every response through unchanged, but calls BaseApplication.trackVersionChange first
 * whenever the status is 401.
 */
package app.interceptor

import pl.lanvovio.dietandtraining.BaseApplication
import okhttp3.Interceptor
import okhttp3.Response

class UnauthorizedInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.code() == 401) {
            BaseApplication.trackVersionChange()
        }
        return response
    }
}
