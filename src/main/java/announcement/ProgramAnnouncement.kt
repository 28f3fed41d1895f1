package announcement

import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize
import resources.Drawables
import app.generated.ExtraResourceIds
import app.generated.ResourceIds

/**
 * Announcement for a training program; its programId is parcelled and logged as
 * TrainingSelectAcceptEvent by AnnouncementPresenter. It supplies all the required texts and
 * image, a screen title, and the default layout.
 */
@Parcelize
class ProgramAnnouncement(
        val programId: Int
) : Announcement() {

    override val screenTitleRes
    get() = ResourceIds.programScreenTitle

    override val headingRes
    get() = ResourceIds.programHeading

    @get:DrawableRes
    override val titleStyleRes
    get() = Drawables.programImage

    override val subtitleRes
    get() = ResourceIds.programSubtitle

    override val titleRes
    get() = ResourceIds.programTitle

    /**
     * Returns the same layout as the base default.
     */
    override val layoutRes
    get()=  ExtraResourceIds.defaultLayout
    }
