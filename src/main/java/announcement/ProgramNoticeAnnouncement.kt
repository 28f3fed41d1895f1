/*
 * Program announcement whose programId triggers two analytics events in AnnouncementPresenter.
 */
package announcement

import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize
import resources.Drawables
import app.generated.ResourceIds

@Parcelize
class ProgramNoticeAnnouncement(
    val programId: Int
) : Announcement() {

    override val headingRes
    get() = ResourceIds.programNoticeHeading

    @get:DrawableRes
    override val titleStyleRes
    get() = Drawables.programNoticeImage

    override val subtitleRes
    get() = ResourceIds.programNoticeSubtitle

    override val titleRes
    get() = ResourceIds.programNoticeTitle

    override val screenTitleRes
    get() = ResourceIds.programNoticeScreenTitle

    /**
     * A non-null value here makes the fragment show the right button, whose taps go to
     * secondaryListener.
     */
    override val secondaryIconRes
    get() = ResourceIds.programNoticeSecondaryAction
}
