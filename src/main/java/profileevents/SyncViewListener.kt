/*
 * Callbacks that let the presenter control the sync switch and section.
 */
package profileevents

interface SyncViewListener {

    fun setSyncState(enabled: Boolean)

    fun showSyncView()

    fun hideSyncView()

    /**
     * ProfileSyncFragment launches the synchronization screen for a result and passes its outcome
     * back to the presenter.
     */
    fun startSyncActivity()
}
