/*
 * An Exception subclass that stores only the given message.
 */
package pl.lanvovio.dietandtraining.architecture.exception

class WorkoutDownloadException(
    message: String
): Exception(message)
