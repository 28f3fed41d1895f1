/*
 * Drives an AnnouncementView from an Announcement, then hands the announcement to the subclass
 * after a delay.
 */
package announcement

import android.os.Handler
import android.os.Looper
import app.mvp.BasePresenter

abstract class AnnouncementPresenterBase : BasePresenter<AnnouncementView>() {

    open infix fun present(action: Announcement) {
        view?.let {
            with(action) {
                // For example, a ProgressAnnouncement has isPrimary set to true, so its title goes
                // to showSecondText.
                if (isPrimary) {
                    it.showSecondText(titleRes)
                } else {
                    it.showFirstText(titleRes)
                }
                it.showSubtitle(subtitleRes, subtitleStyle)
                it.showHeading(headingRes)
                it.showIcon(titleStyleRes)
                // The action button appears only for announcements whose secondaryIconRes is
                // non-null.
                secondaryIconRes?.let(it::showActionButton)
            }
        }

        // Runs on the main looper 1000 ms later, and it runs even when no view was attached.
        Handler(Looper.getMainLooper()).postDelayed({
            dispatchAction(action)
        }, 1000L)
    }

    protected abstract infix fun dispatchAction(action: Announcement)
}
