package deeplink2

/**
 * Turns deep-link params (null when the link carried none) into a T.
 */
abstract class DeepLinkBase<T> {
    abstract fun parse(params: DeepLinkParams?): T
}
