/*
 * Tags the notification subtypes, and each of the three data classes returns one distinct
 * constant.
 */
package pl.lanvovio.dietandtraining.domain.notification.model.training

enum class TrainingNotificationType {
  SIMPLE_TEXT,
  TIMER,
  JOIN_PROGRAM
}
