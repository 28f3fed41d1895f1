package pl.lanvovio.dietandtraining.data.exceptions

/**
 * Thrown when a sign-in or sign-up result from the API carries an error instead of a token.
 */
class ClientAuthException : Exception()
