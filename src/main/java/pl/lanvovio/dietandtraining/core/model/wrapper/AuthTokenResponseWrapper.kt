/*
 * Holds an auth token, a message and a new-user flag, each readable anywhere but settable only
 * inside the class.
 */
package pl.lanvovio.dietandtraining.core.model.wrapper

class AuthTokenResponseWrapper {

    var authToken: String? = null
        private set
    var message: String? = null
        private set
    var newUser: Int? = null
        private set

    val details: Map<String, String> = HashMap()

    /**
     * Only a value of exactly 1 counts as new; null or any other number gives false.
     */
    fun isNewUser(): Boolean {
        return newUser == 1
    }
}
