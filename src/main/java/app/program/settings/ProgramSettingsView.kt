/*
 * Progress and continuation callbacks the settings presenter calls.
 */
package app.program.settings

import app.mvp.MvpView

interface ProgramSettingsView :MvpView {

    override fun hideProgress()

    fun onContinueRequested()

}
