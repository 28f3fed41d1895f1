/*
 * Callbacks through which the reminders presenter drives its screen.
 */
package reminders2

import app.mvp.MvpView

interface RemindersView : MvpView {
    fun openAutostartSettings()
    fun notifyListener()
    fun showAutostartDialog()
}
