package app.auth

import android.app.Activity
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import io.reactivex.Single
import javax.inject.Inject

/**
 * Google sign-in for the login and register screens: the sign-in screen's intent, the ID token from
 * its result, and sign-out. The ID token is asked for only when the app holds a web client id
 * (the default_web_client_id string the Google services setup generates); without one the result
 * carries no token.
 */
class ClientAuthenticator @Inject constructor() {

    private var client: GoogleSignInClient? = null

    fun init(activity: Activity) {
        val builder = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail()
        val clientIdRes = activity.resources.getIdentifier("default_web_client_id", "string", activity.packageName)
        if (clientIdRes != 0) {
            builder.requestIdToken(activity.getString(clientIdRes))
        }
        client = GoogleSignIn.getClient(activity, builder.build())
    }

    /** Null before init. */
    fun signInIntent(): Intent? = client?.signInIntent

    /** Throws ApiException when the sign-in failed. */
    fun extractToken(data: Intent?): String? =
        GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)?.idToken

    /** Emits whether the sign-out succeeded; true when there was no client to sign out. */
    fun signOut(): Single<Boolean> = Single.create { emitter ->
        val client = client
        if (client == null) {
            emitter.onSuccess(true)
        } else {
            client.signOut().addOnCompleteListener { emitter.onSuccess(it.isSuccessful) }
        }
    }
}
