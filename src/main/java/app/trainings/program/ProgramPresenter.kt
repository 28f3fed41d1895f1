/*
 * Drives the screen for one training program. setProgram supplies the program, then start binds an
 * empty schedule, fetches the full details, works out the start-button label and logs the screen
 * view. The confirmed flag is set asynchronously by the expiry use case. It is read both by the
 * label logic and by onProgramClicked. The saved program id in preferences decides which action a
 * click takes, and user actions are logged as analytics events.
 */
package app.trainings.program

import javax.inject.Inject

import account.AccountManager
import app.analytics.AlternativeProgramEvent
import app.analytics.TrainingDayInfoItem
import app.analytics.TrainingPlanDetailsCategoryItem
import app.analytics.TrainingPlanDetailsScreenItem
import app.analytics.TrainingWeekSelectEvent
import app.diet.TrainingProgramMetadata
import app.generated.AppConfig
import app.generated.ResourceIds
import app.mapper.TrainingRepository
import app.mvp.BasePresenter
import app.training.TrainingExpiryUseCase
import app.training2.TrainingProgramDetails
import network.PreferencesWrapper

class ProgramPresenter @Inject constructor(
    private val trainingsDataService: TrainingRepository,
    private val preferences: PreferencesWrapper,
    private val accountManager: AccountManager,
    private val checkIfAfterLastTraining: TrainingExpiryUseCase
) : BasePresenter<ProgramView>() {

    /**
     * True once the expiry use case reports it for the saved program. It then makes the button
     * show the generic label, and makes clicks open program details as if no program were saved.
     */
    private var confirmed: Boolean = false

    /**
     * Must be set through setProgram before start or any handler runs, because reading a lateinit
     * property before assignment throws.
     */
    private lateinit var program: TrainingProgramMetadata
    /**
     * Assigned only in the fetch success callback, so onTrainingDaySelected needs the details to
     * have loaded first.
     */
    private lateinit var programDetails: TrainingProgramDetails

    private fun confirmSwitchProgram() {
        if (isSavedProgram(program.programId)) {
            // The label is refreshed inside the callback because confirmed is only known once the
            // use case answers. For any other program the flag keeps its current value.
            checkIfAfterLastTraining {
                confirmed = it
                updateStartButton()
            }
        } else {
            updateStartButton()
        }
    }

    private fun updateStartButton() {
        if (isSavedProgram(program.programId) && !confirmed) {
            view?.showStartTrainingLabel(ResourceIds.currentProgramStartLabel)
        } else {
            view?.showStartTrainingLabel(ResourceIds.programStartLabel)
        }
    }

    private fun loadProgramDetails() {
        view?.showLoading()
        // The subscription is registered through addDisposable. On failure only the loading
        // indicator is hidden, and the empty schedule bound in start stays on screen.
        addDisposable(
            trainingsDataService.fetchTrainingById(program.programId,
                { response ->
                    programDetails = response
                    view?.bindProgram(programDetails, program)
                    view?.hideLoading()
                }, {
                    view?.hideLoading()
                }
            )
        )
    }

    fun start() {
        // Bind an empty schedule until the details are loaded
        view?.bindProgram(TrainingProgramDetails(emptyList(), 1), program)
        loadProgramDetails()
        confirmSwitchProgram()
        requestProgramData()
    }

    fun switchProgram(program: TrainingProgramMetadata) {
        // Logs the move from the currently shown program to the chosen one, then lets the view
        // navigate.
        logEvent(AlternativeProgramEvent(this.program.programId, program.programId))
        view?.onProgramChanged(program)
    }

    fun onTrainingDaySelected(weekIndex: Int, trainingDayIndex: Int) {
        // Both indices are zero-based positions in the schedule; weekIndex 0 is logged as week 1.
        val trainingDay = programDetails.schedule[weekIndex].days[trainingDayIndex]

        logEvent(
            TrainingDayInfoItem(
                program.programId,
                weekIndex + 1,
                trainingDay.trainingId)
        )

        view?.selectWorkout(trainingDay)
    }

    fun onProgramClicked(program: TrainingProgramMetadata) {
        logEvent(TrainingPlanDetailsCategoryItem(program.programId))
        // The branch order matters. The trial check comes first, so a user with hasWorkoutAccess 0
        // never reaches details or training. Otherwise, details open when no program is saved or
        // the saved one is confirmed. An announcement is shown when a different program is saved,
        // and clicking the saved program itself starts training.
        if (AppConfig.isTrialEnabled && accountManager.currentUser.hasWorkoutAccess == 0) {
            view?.clearEquipment()
        } else if (hasNoSavedProgram() || confirmed) {
            view?.openProgramDetails(program)
        } else {
            if (isOtherProgramSelected(program.programId)) {
                view?.openAnnouncement(program.programId)
            } else {
                view?.startTraining()
            }
        }
    }

    /**
     * Both checks require the key to exist, so with no saved id neither is true and the -1 default
     * is never compared.
     */
    private fun isSavedProgram(id: Int): Boolean =
        preferences.contains("pref-program-selected-id") && id == preferences.getInt(
            "pref-program-selected-id", -1
        )

    private fun isOtherProgramSelected(id: Int): Boolean =
        preferences.contains("pref-program-selected-id") && id != preferences.getInt(
            "pref-program-selected-id", -1
        )

    /**
     * A missing key and a stored -1 both count as no saved program.
     */
    private fun hasNoSavedProgram(): Boolean =
        preferences.getInt("pref-program-selected-id", -1) == -1

    private fun requestProgramData() {
        logEvent(TrainingPlanDetailsScreenItem(program.programId))
    }

    fun onPause() {
    }

    fun onTrainingWeekSelected(weekIndex: Int) {
        // Logs the week one-based, the same way onTrainingDaySelected does.
        logEvent(TrainingWeekSelectEvent(program.programId, weekIndex+1))
    }

    fun setProgram(program: TrainingProgramMetadata) {
        this.program = program
    }
}
