/*
 * Ties text and a deadline Date to a program id; the getter fixes its type to TIMER.
 */
package pl.lanvovio.dietandtraining.domain.notification.model.training

import java.util.Date

data class TimerTrainingNotification(
  override val id: Int,
  val programId: Int,
  val text: String,
  val deadline: Date
) : TrainingNotification {

  override val type: TrainingNotificationType
    get() = TrainingNotificationType.TIMER
}
