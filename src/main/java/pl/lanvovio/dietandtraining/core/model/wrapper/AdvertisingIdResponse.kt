/*
 * Carries only a single message string returned by the server.
 */
package pl.lanvovio.dietandtraining.core.model.wrapper

data class AdvertisingIdResponse(
    val message: String
)
