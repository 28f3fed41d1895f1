/*
 * Sends a restriction to the training repository and, through its callbacks, tells the attached
 * view to continue and to hide progress.
 */
package app.program.settings

import javax.inject.Inject

import app.mapper.TrainingRepository
import app.mvp.BasePresenter
import app.restriction.Restriction

class ProgramSettingsPresenter @Inject constructor(private val trainingsDataService: TrainingRepository) :
        BasePresenter<ProgramSettingsView>() {


    /**
     * The view is read with ?. in each callback, so a detached view is skipped.
     */
    fun applyRestriction(restriction: Restriction) {
        addDisposable(
                trainingsDataService.acceptRestriction(
                        restriction, {
                    // On success the view continues first and only then hides the progress bar.
                    view?.onContinueRequested()
                    view?.hideProgress()
                }, {
                    view?.hideProgress()
                })
        )

    }

}
