/*
 * Carries a program id, a title and a nullable description; the getter fixes its type to
 * JOIN_PROGRAM.
 */
package pl.lanvovio.dietandtraining.domain.notification.model.training

data class JoinProgramTrainingNotification(
  override val id: Int,
  val programId: Int,
  val title: String,
  val description: String?
) : TrainingNotification {

  override val type: TrainingNotificationType
    get() = TrainingNotificationType.JOIN_PROGRAM
}
