/*
 * Holds two untyped lists, accesses and subscriptions, with value equality.
 */
package services

data class ActiveServices(
    val accesses: List<Any>,
    val subscriptions: List<Any>
)
