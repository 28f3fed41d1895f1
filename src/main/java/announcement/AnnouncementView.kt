/*
 * Calls the presenter makes to fill an announcement screen, one call for each visible element.
 */
package announcement

import app.mvp.MvpView

interface AnnouncementView : MvpView {

    infix fun showHeading(headingRes: Int)
    infix fun showFirstText(titleRes: Int)
    infix fun showSecondText(titleRes: Int)
    fun showSubtitle(subtitleRes: Int, subtitleStyle: Announcement.SubtitleStyle?)
    infix fun showIcon(iconRes: Int)

    infix fun showActionButton(secondaryIconRes: Int)
}
