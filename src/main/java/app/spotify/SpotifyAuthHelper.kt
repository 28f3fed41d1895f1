package app.spotify

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import io.reactivex.Single
import kaaes.spotify.webapi.android.SpotifyApi

/**
 * Signs the user in to Spotify (authorization-code flow in the browser), keeps the tokens the
 * backend exchanged for the code, and asks Spotify's Web API whether the account is Premium.
 */
class SpotifyAuthHelper {

    private var pendingListener: Companion.AuthResultListener? = null

    /**
     * Opens Spotify's authorization page; the answer comes back through [onActivityResult] as the
     * redirect URI carrying either a code or an error.
     */
    fun login(fragment: Fragment, listener: Companion.AuthResultListener) {
        pendingListener = listener
        val uri = Uri.parse(AUTHORIZE_URL).buildUpon()
            .appendQueryParameter("client_id", CLIENT_ID)
            .appendQueryParameter("response_type", "code")
            .appendQueryParameter("redirect_uri", REDIRECT_URI)
            .appendQueryParameter("scope", SCOPES)
            .build()
        @Suppress("DEPRECATION")
        fragment.startActivityForResult(Intent(Intent.ACTION_VIEW, uri), REQUEST_CODE)
    }

    /** Ignores every request code but its own. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != REQUEST_CODE) return
        val listener = pendingListener ?: return
        pendingListener = null
        val redirect = data?.data
        val code = redirect?.getQueryParameter("code")
        val error = redirect?.getQueryParameter("error")
        when {
            resultCode == Activity.RESULT_OK && !code.isNullOrEmpty() -> listener.onSuccess(code)
            error != null -> listener.onError(error, redirect.getQueryParameter("error_description").orEmpty())
            else -> listener.onEmpty()
        }
    }

    fun saveToken(context: Context?, token: String) {
        prefs(context)?.edit()?.putString(KEY_ACCESS_TOKEN, token)?.apply()
    }

    fun saveTokenExpiry(context: Context?, expiresAt: Long) {
        prefs(context)?.edit()?.putLong(KEY_EXPIRES_AT, expiresAt)?.apply()
    }

    fun saveRefreshToken(context: Context?, token: String?) {
        prefs(context)?.edit()?.putString(KEY_REFRESH_TOKEN, token)?.apply()
    }

    fun getToken(context: Context?): String? = prefs(context)?.getString(KEY_ACCESS_TOKEN, null)

    /**
     * True when the signed-in account's product is "premium". Fails without a saved token or when
     * Spotify can't be reached.
     */
    fun fetchPremiumStatus(context: Context?): Single<Boolean> = Single.fromCallable {
        val token = getToken(context) ?: throw IllegalStateException("No Spotify token")
        SpotifyApi().setAccessToken(token).service.me.product == "premium"
    }

    private fun prefs(context: Context?) =
        context?.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    companion object {
        const val REQUEST_CODE = 1337

        private const val AUTHORIZE_URL = "https://accounts.spotify.com/authorize"
        private const val CLIENT_ID = "workout-for-men"
        private const val REDIRECT_URI = "com.maxxnation.workout_for_men://spotify-callback"
        private const val SCOPES = "user-read-private streaming"
        // The Spotify player's preferences (app.spotify.player.AppPreferences), where the playlists
        // picker reads the access token.
        private const val PREFS_NAME = "spotify_player"
        private const val KEY_ACCESS_TOKEN = "token"
        private const val KEY_REFRESH_TOKEN = "refresh_token"
        private const val KEY_EXPIRES_AT = "expires_at"

        interface AuthResultListener {
            fun onSuccess(code: String)

            fun onError(error: String, message: String)

            fun onEmpty()
        }
    }
}
