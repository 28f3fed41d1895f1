/*
 * Declares a date-format contract: a default separator and a pattern built around it.
 */
package app.generated

sealed class DatePattern {
    abstract fun defaultSeparator(): Char
    abstract fun datePattern(separator: Char = defaultSeparator()): String
}
