/*
 * Declares three callbacks: opening synchronization, hiding loading and showing an error dialog.
 */
package plan

interface WorkoutPlanSyncCallbacks {

    fun openSynchronization()

    fun hideLoading()

    fun showErrorDialog()
}
