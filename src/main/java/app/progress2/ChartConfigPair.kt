/*
 * Groups the chart styles for steps and for hearts.
 */
package app.progress2

class ChartConfigPair(
    val steps: ChartConfigModel,
    val hearts: ChartConfigModel
)
