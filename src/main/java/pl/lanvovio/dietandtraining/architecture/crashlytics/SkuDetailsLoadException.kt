/*
 * Defines an exception that carries only the message given to its constructor.
 */
package pl.lanvovio.dietandtraining.architecture.crashlytics

class SkuDetailsLoadException(
    message: String
): Exception(message)
