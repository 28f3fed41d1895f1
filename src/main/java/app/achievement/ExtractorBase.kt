/*
 * Generic base for extractors of a non-null result type; it declares no members.
 */
package app.achievement

abstract class ExtractorBase<T : Any>()
