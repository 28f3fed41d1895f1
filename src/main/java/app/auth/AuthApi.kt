/*
 * Declares the Retrofit endpoint that trades an email and password for an auth token, and builds
 * the user-agent strings the client reports.
 */
package app.auth

import android.os.Build
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import io.reactivex.Observable
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.core.model.wrapper.AuthTokenResponseWrapper

interface AuthApi {
    /**
     * Both fields go form-url-encoded in the POST body, and the reply comes back as an RxJava
     * Observable.
     */
    @POST("get-auth-token")
    @FormUrlEncoded
    fun getAuthToken(@Field("email") email: String,
                     @Field("password") password: String): Observable<AuthTokenResponseWrapper>

    // Builds the client's user-agent strings.
    companion object UserAgent {
        val sdkVersion = Build.VERSION.SDK_INT.toString()
        private fun buildAgent(versionCode: Long): String = "MobileApplication/$versionCode/Android/$sdkVersion"
        // Set once, when the companion initialises, from the application's version code, whereas
        // webviewAgent takes the code per call: 42 on SDK 33 gives
        // Webview/MobileApplication/42/Android/33.
        val agent = "MobileApplication/${BaseApplication.versionCode}/Android/$sdkVersion"
        fun webviewAgent(versionCode: Long): String = "Webview/${buildAgent(versionCode)}"
    }
}
