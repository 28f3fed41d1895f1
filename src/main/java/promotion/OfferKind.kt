/*
 * Enumerates offer kinds: pricing, special offer, or none.
 */
package promotion

enum class OfferKind {
    PRICING,
    SPECIAL_OFFER,
    NOTHING
}
