/*
 * Sealed, so when-expressions over its same-package implementations can be exhaustive.
 */
package pl.lanvovio.dietandtraining.domain.notification.model.training

sealed interface TrainingNotification {
  val id: Int
  val type: TrainingNotificationType
}
