/*
 * Gives a URL string its own type, stored as the bare string where possible.
 */
package pl.lanvovio.dietandtraining.core.model

@JvmInline
value class Url(val url: String)
