/*
 * Lists the classic and Black Friday promotion variants, with no extra data per constant.
 */
package app.pricing3

enum class PromoVariant {
    CLASSIC,
    BLACK_FRIDAY,
}
