/*
 * Exception type that only carries a message for its cause.
 */
package pl.lanvovio.dietandtraining.data.exceptions

class RegistrationException(message: String) : Exception(message)
