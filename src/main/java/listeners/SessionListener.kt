/*
 * Callback contract for three events: a context becoming ready, a user saved with a token, or an
 * error.
 */
package listeners

import android.content.Context
import pl.lanvovio.dietandtraining.core.model.User

interface SessionListener {
    fun onContextReady(context: Context)
    fun onUserSaved(user: User, token: String)
    fun onError(throwable: Throwable)
}
