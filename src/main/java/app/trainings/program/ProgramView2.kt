/*
 * Defines the calls the presenter makes on a program screen: binding program data, showing the
 * start-training label, and asking to open details, a workout or an announcement, or reporting a
 * changed program.
 */
package app.trainings.program

import androidx.annotation.StringRes
import app.diet.TrainingProgramMetadata
import app.mvp.MvpView
import app.training2.TrainingProgramDetails
import training.ExampleTrainingDay
import ui.systembars.LoadingView

interface ProgramView : MvpView, LoadingView {

    fun bindProgram(
        update: TrainingProgramDetails,
        metadata: TrainingProgramMetadata
    )

    fun showStartTrainingLabel(@StringRes labelRes: Int)

    fun clearEquipment()

    fun selectWorkout(workout: ExampleTrainingDay)

    fun startTraining()

    fun openProgramDetails(program: TrainingProgramMetadata)

    fun openAnnouncement(programId: Int)

    fun onProgramChanged(program: TrainingProgramMetadata)
}
