/*
 * Declares a contract for types that report a class name and a type name.
 */
package app.naming

interface NamedType {

	fun className(): String

	fun typeName(): String
}
