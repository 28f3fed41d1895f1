package pricing.offer

/**
 * Adds no members of its own; hosts need only back-press handling.
 */
interface ThemedOfferHost : BackPressListener
