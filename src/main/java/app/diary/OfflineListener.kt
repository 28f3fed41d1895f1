/*
 * Callbacks a view implements to toggle its offline presentation.
 */
package app.diary

interface OfflineListener {
    fun showOffline()
    fun hideOffline()
}
