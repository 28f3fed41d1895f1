/*
 * Builds two OkHttp clients that share host rewriting, BASIC logging, 60-second connect and
 * 30-second read timeouts, retry, and unauthorized handling. The auth client also runs
 * AuthInterceptor. Interceptors run on the request in the order they are added, so the host
 * interceptor acts first in both clients.
 */
package di

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import app.interceptor.AuthInterceptor
import app.interceptor.HostInterceptor
import app.interceptor.RetryInterceptor
import app.interceptor.UnauthorizedInterceptor
import logging.Logger
import java.util.concurrent.TimeUnit

object OkHttpProvider {
    fun createClient(
        hostInterceptor: HostInterceptor,
        retryInterceptor: RetryInterceptor
    ): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(hostInterceptor)
            .addInterceptor(
                HttpLoggingInterceptor(ApolloLogger).apply {
                    // BASIC logs only the request and response lines, without headers or bodies.
                    setLevel(HttpLoggingInterceptor.Level.BASIC)
                }
            )
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(retryInterceptor)
            .addInterceptor(UnauthorizedInterceptor())
            .build()
    }

    /**
     * Same pipeline as createClient, with authInterceptor placed after logging and ahead of retry
     * and unauthorized handling.
     */
    fun createAuthClient(
        authInterceptor: AuthInterceptor,
        hostInterceptor: HostInterceptor,
        retryInterceptor: RetryInterceptor
    ): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(hostInterceptor)
            .addInterceptor(
                HttpLoggingInterceptor().apply {
                    // Unlike createClient, this logger uses HttpLoggingInterceptor's default
                    // output rather than the tagged ApolloLogger.
                    setLevel(HttpLoggingInterceptor.Level.BASIC)
                }
            )
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(authInterceptor)
            .addInterceptor(retryInterceptor)
            .addInterceptor(UnauthorizedInterceptor())
            .build()
    }

    /**
     * Sends OkHttp log lines to the app Logger under the "Apollo-OkHttp" tag, and is used only by
     * createClient.
     */
    private object ApolloLogger : HttpLoggingInterceptor.Logger {
        override fun log(message: String) {
            Logger.withTag("Apollo-OkHttp").debug(message)
        }
    }
}
