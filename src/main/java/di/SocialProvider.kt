/*
 * Returns the shared Glide and Facebook LoginManager singletons, plus a new Facebook
 * CallbackManager on each call. All are exposed as static methods for Java callers.
 */
package di

import android.content.Context
import com.bumptech.glide.Glide
import com.facebook.CallbackManager
import com.facebook.login.LoginManager

object SocialProvider {
    @JvmStatic
    fun createImageLoader(context: Context): Glide {
        return Glide.get(context)
    }

    @JvmStatic
    fun createCallbackManager(): CallbackManager {
        return CallbackManager.Factory.create()
    }

    @JvmStatic
    fun getLoginManager(): LoginManager {
        return LoginManager.getInstance()
    }
}
