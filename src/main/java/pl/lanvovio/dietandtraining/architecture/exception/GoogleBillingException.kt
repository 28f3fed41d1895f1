/*
 * Defines an exception with a message and no cause or extra fields.
 */
package pl.lanvovio.dietandtraining.architecture.exception

class GoogleBillingException(
    message: String
): Exception(message)
