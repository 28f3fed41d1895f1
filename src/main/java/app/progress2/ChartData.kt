/*
 * Pairs a chart style with its weekday columns.
 */
package app.progress2

class ChartData(
    val config: ChartConfigModel,
    val columns: List<WeekdayColumn>
)
