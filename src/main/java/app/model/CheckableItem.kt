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
}
