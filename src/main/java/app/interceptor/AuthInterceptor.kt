/*
 * Adds authentication and client-identification headers to every outgoing OkHttp request before
 * passing it down the chain.
 */
package app.interceptor

import account.AccountManager
import app.auth.AuthApi.UserAgent
import pl.lanvovio.dietandtraining.BaseApplication
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(private val accountManager: AccountManager) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder().apply {
            // The token header is added only when the account manager returns a non-null token;
            // the remaining headers are sent regardless.
            accountManager.getToken()?.let { token ->
                addHeader("X-Authentication", token)
            }
            addHeader("User-Agent", UserAgent.agent)
            addHeader("X-Os", "Android/" + UserAgent.sdkVersion)
            addHeader("X-AppVersion", BaseApplication.appVersion.toString())
            addHeader("X-Features", "training-restriction-acceptance")
            addHeader("X-AppStore", "google")
        }
        return chain.proceed(builder.build())
    }
}
