/*
 * Null checks written as extension calls on any nullable value.
 */
package app.ext

fun Any?.isNotNull() = !isNull()

fun Any?.isNull() = this == null
