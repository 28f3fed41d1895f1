/*
 * Holds only an id and text; the getter fixes its type to SIMPLE_TEXT.
 */
package pl.lanvovio.dietandtraining.domain.notification.model.training

data class SimpleTextTrainingNotification(
  override val id: Int,
  val text: String
) : TrainingNotification {

  override val type: TrainingNotificationType
    get() = TrainingNotificationType.SIMPLE_TEXT
}
