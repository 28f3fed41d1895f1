/*
 * Units, millilitres or ounces, in which hydration amounts are expressed.
 */
package app.hydration2

enum class HydrationUnit {
    ML, OZ
}
