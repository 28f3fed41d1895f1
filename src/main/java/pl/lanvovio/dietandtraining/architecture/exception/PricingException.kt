/*
 * Declares an exception that holds only a message string.
 */
package pl.lanvovio.dietandtraining.architecture.exception

class PricingException(
    message: String
): Exception(message)
