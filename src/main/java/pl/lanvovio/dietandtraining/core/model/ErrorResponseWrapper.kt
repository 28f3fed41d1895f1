/*
 * Carries an error message plus an optional map of string details keyed by string.
 */
package pl.lanvovio.dietandtraining.core.model

data class ErrorResponseWrapper(
    var message: String?,
    var details: Map<String, String>?
)
