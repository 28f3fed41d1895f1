/*
 * Wraps a nullable exception but keeps only its message, not the cause, so a null argument yields
 * a null message.
 */
package pl.lanvovio.dietandtraining.architecture.exception

class GoogleDeviceRecognizerException(
    exception: Exception?
): Exception(exception?.message)
