/*
 * Turns one period of fit data into weekday columns for steps and hearts, plus their goals. parse
 * gives each series its own fresh list before calling mapWeekdays.
 */
package dashboard2

import app.progress2.StepsAndHeartsData
import app.progress2.WeekdayColumn
import health.model.FitPeriodData
import java.time.LocalDate

object FitDataMapper {

  // The last value belongs to today, each earlier one to the day before.
  private fun mapWeekdays(weekdays: MutableList<WeekdayColumn>, data: List<Int>): List<WeekdayColumn> {
    // The date is read once, so every column shares one reference day.
    val now = LocalDate.now()

    data.forEachIndexed { index, soFar ->
      val daysAgo = data.size - 1 - index
      // With three values on a Wednesday, indices 0, 1 and 2 give daysAgo 2, 1 and 0, which map to
      // Monday, Tuesday and Wednesday.
      val weekdayColumn = WeekdayColumn(now.minusDays(daysAgo.toLong()).dayOfWeek, soFar)
      weekdays.add(weekdayColumn)
    }

    return weekdays
  }

  fun parse(data: FitPeriodData): StepsAndHeartsData {
    val steps = mapWeekdays(arrayListOf(), data.steps)
    val hearts = mapWeekdays(arrayListOf(), data.hearts)

    return StepsAndHeartsData(data.stepsGoal, steps, data.heartsGoal, hearts)
  }
}
