/*
 * Defines the contract that ProgramPresenter drives and that ProgramSettingsFragment implements.
 * The presenter reads the form state through the getters (days, intensity, switches) and pushes
 * screen changes through the other methods. hideProgress restates MvpView's declaration.
 */
package app.program

import app.diet.TrainingProgramMetadata
import app.mvp.MvpView
import pl.lanvovio.dietandtraining.core.model.SpotifyTokens

interface ProgramSettingsView : MvpView {

    fun onProgramActivated(activeProgram: TrainingProgramMetadata)

    /**
     * Gives one 0 or 1 flag per day row, in row order.
     */
    fun getSelectedDays(): List<Int>

    fun onPricingRequested()

    fun showStartButton()

    fun showTrainingButtons()

    fun showDateError()

    fun showIntensityPicker()

    fun hideIntensity()

    fun showDatePicker()

    fun setSpotifySwitch(enabled: Boolean)

    fun setSpotifyChecked(checked: Boolean)

    fun isSpotifyChecked(): Boolean

    fun setIntensity(intensity: Int)

    fun getIntensity(): Int

    fun isSwitchChecked(): Boolean

    fun showDate(date: String)

    fun connectSpotify(spotifyTokens: SpotifyTokens)

    fun showSnackbarError()

    fun onSpotifyFailed()

    fun showSpotifyProgress()

    fun openPricing()

    fun enableButtons()

    fun disableButtons()

    override fun hideProgress()

    fun showProgress()

    fun onClose()
}
