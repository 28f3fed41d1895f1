/*
 * requireProductTag hands back the given tag string exactly as passed in.
 */
package app.pricing3

fun requireProductTag(productTag: String): String = productTag
