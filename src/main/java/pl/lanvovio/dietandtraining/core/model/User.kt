/*
 * Holds a user's profile, subscription and access data, with an id fallback and conversion of the
 * two access-until date strings to epoch milliseconds.
 */
package pl.lanvovio.dietandtraining.core.model

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class User(
    private val _id: Long? = null,
    val email: String? = null,
    val name: String? = null,
    val isFemale: Int? = null,
    val birthDate: Date? = null,
    val paidAccessTo: String? = null,
    val workoutAccessTo: String? = null,
    val hasAccess: Int = 0,
    val hasWorkoutAccess: Int = 0,
    val workout: Workout? = null,
    val lastPurchaseType: String? = null,
    val userType: String? = null,
    val subscriptionTypeDiet: String?,
    val subscriptionTypeTraining: String?,
    val subscriptionType: String?,
) : BaseObject() {
    /**
     * Uses the base object's id when none was supplied.
     */
    override fun getId(): Long {
        return _id ?: super.getId()
    }

    /**
     * Epoch milliseconds as decimal text, for example "0" when paidAccessTo is null or not in
     * yyyy-MM-dd form.
     */
    val paidAccessToAsTimestamp: String
        get() = parseDate(paidAccessTo).toString()

    val workoutAccessToAsTimestamp: String
        get() = parseDate(workoutAccessTo).toString()

    data class Workout(
        val programId: Int? = null,
        val programName: String? = null,
    )

    /**
     * Reads the date as midnight in the device's default time zone; null input, a parse failure or
     * a null parse result all give 0.
     */
    private fun parseDate(stringDate: String?): Long {
        if (stringDate == null) return 0

        val format = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

        return try {

            val parsedDate = format.parse(stringDate)
            parsedDate?.time ?: 0L
        } catch (exception: ParseException) {
            0L
        }
    }

}
