/*
 * Callbacks that fill or hide the hydration display with an amount, goal and unit, or sync it to
 * scroll progress.
 */
package app.diary

import app.hydration2.HydrationUnit

interface HydrationListener {
    fun updateHydration(
        currentAmount: Int,
        goal: Int,
        hydrationUnit: HydrationUnit,
        showMarkers: Boolean
    )

    fun hideHydration()
    fun updateHydrationProgress(position: Int, positionOffset: Float, positionOffsetPixels: Float)
}
