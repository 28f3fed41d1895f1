package deeplink2

/**
 * Abstract with no members, so it can only be extended, not instantiated.
 */
abstract class DeepLinkBase<T>
