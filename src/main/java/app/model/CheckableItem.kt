package app.model

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One day of a date list (timeline, workout dates): date is "yyyy-MM-dd". isActive marks a day
 * with a training, isDisabled a day that can't be picked.
 */
data class CheckableItem(
    val date: String,
    val isChecked: Boolean = false,
    val isActive: Boolean = false,
    val isDisabled: Boolean = false
) {
    /**
     * Compares with today formatted the way the timeline writes its dates.
     */
    fun isToday(): Boolean = date == SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())

    /**
     * Short weekday name of the date ("Mon"), the first line of a date cell.
     */
    val title: String
        get() = SimpleDateFormat("EEE", Locale.getDefault()).format(parseDate())

    /**
     * Day of the month of the date ("7"), the second line of a date cell.
     */
    val subtitle: String
        get() = SimpleDateFormat("d", Locale.getDefault()).format(parseDate())

    /**
     * True when a training falls on the day; the date cell marks it.
     */
    fun hasNext(): Boolean = isActive

    private fun parseDate(): Date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date)!!
}
