/*
 * Pairs a calendar date with whether a training falls on it.
 */
package app.training

import java.util.Date

data class TimelineDay(val workoutDate: Date, val hasTraining: Boolean)
