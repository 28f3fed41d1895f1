/*
 * View contract for the profile screen, combining the sync and header callbacks with email,
 * avatar, web-page and unread-count actions.
 */
package profileevents

import app.mvp.MvpView

interface ProfileSyncView : MvpView, SyncViewListener, HeaderListener {

    fun showEmailComposer(email: String?, feedback: String?)

    fun showAvatarUrl(avatarUrl: String?)

    fun openWebPage(url: String, titleRes: Int)

    /**
     * ProfileSyncFragment draws this count as a badge on the notification menu item.
     */
    fun setUnreadCount(count: Int)
}
