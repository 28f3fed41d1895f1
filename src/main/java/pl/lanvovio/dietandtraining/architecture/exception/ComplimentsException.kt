/*
 * Exception subclass that keeps just the supplied message text.
 */
package pl.lanvovio.dietandtraining.architecture.exception

class ComplimentsException(
    message: String
): Exception(message)
