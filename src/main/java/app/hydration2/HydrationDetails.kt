/*
 * Goal and current hydration amounts, both expressed in one shared unit.
 */
package app.hydration2

data class HydrationDetails(
    val goalHydration: Int,
    val currentHydration: Int,
    val hydrationUnit: HydrationUnit
)
