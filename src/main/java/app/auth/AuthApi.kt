package app.auth

import android.os.Build
import eu.c_2
import eu.e_2
import eu.o_2
import kg.l_2
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.core.model.wrapper.AuthTokenResponseWrapper

interface AuthApi {
    @o_2("get-auth-token")
    @e_2
    fun getAuthToken(@c_2("email") email: String,
                     @c_2("password") password: String): l_2<AuthTokenResponseWrapper>

    // Builds the client's user-agent strings.
    companion object UserAgent {
        // Read once when the companion is first used. For example, SDK 33 gives "33".
        val sdkVersion = Build.VERSION.SDK_INT.toString()
        private fun buildAgent(versionCode: Long): String = "MobileApplication/$versionCode/Android/$sdkVersion"
        val agent = "MobileApplication/${BaseApplication.versionCode}/Android/$sdkVersion"
        // With versionCode 120 and SDK 33 this gives "Webview/MobileApplication/120/Android/33".
        fun webviewAgent(versionCode: Long): String = "Webview/${buildAgent(versionCode)}"
    }
}
