package pl.lanvovio.dietandtraining.ui.authentication

import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import logging.Logger

/**
 * The Facebook login callback of the login and register screens: a successful login goes to
 * onSuccess; a cancelled one does nothing and a failed one is only logged.
 */
fun createFacebookCallback(onSuccess: (LoginResult) -> Unit): FacebookCallback<LoginResult> =
    object : FacebookCallback<LoginResult> {
        override fun onSuccess(result: LoginResult) = onSuccess(result)

        override fun onCancel() {}

        override fun onError(error: FacebookException) {
            Logger.e(error, "Facebook login failed")
        }
    }
