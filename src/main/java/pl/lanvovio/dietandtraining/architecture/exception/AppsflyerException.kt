/*
 * Declares an Exception subclass whose only state is a message string.
 */
package pl.lanvovio.dietandtraining.architecture.exception

class AppsflyerException(
    message: String
): Exception(message)
