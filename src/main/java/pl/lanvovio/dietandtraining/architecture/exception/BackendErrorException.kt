/*
 * An exception type that carries nothing but the message passed in.
 */
package pl.lanvovio.dietandtraining.architecture.exception

class BackendErrorException(
    message: String
): Exception(message)
