/*
 * Hides the saved join-program notification for a given program by adding its id to the hidden
 * set; if no saved notification matches, nothing is stored.
 */
package notification

import javax.inject.Inject

import pl.lanvovio.dietandtraining.domain.notification.model.training.JoinProgramTrainingNotification
import app.usecase2.UseCase

class HideJoinProgramNotification @Inject constructor(
    private val getSavedTrainingNotifications: GetSavedTrainingNotifications,
    private val addHiddenPullNotificationId: AddHiddenPullNotificationId
) : UseCase<Unit, HideJoinProgramNotification.Params>() {

    override fun run(params: Params) {
        val trainingNotifications = getSavedTrainingNotifications(Unit)

        // Only the first match is hidden when several share the program id.
        val id = trainingNotifications.find {
            it is JoinProgramTrainingNotification && it.programId == params.newProgramId
        }?.id

        if (id != null) {
            addHiddenPullNotificationId(id)
        }
    }

    data class Params(
        val newProgramId: Int
    )
}
