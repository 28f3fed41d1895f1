/*
 * Primary, non-cancelable progress announcement with an accented subtitle. It has no constructor
 * data, so each instance parcels nothing of its own.
 */
package announcement

import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize
import resources.Drawables
import app.generated.Fonts
import app.generated.ResourceIds

@Parcelize
class ProgressAnnouncement : Announcement() {

    /**
     * True, so the title is shown in detailText rather than subtitleText.
     */
    override val isPrimary
    get() = true

    override val isCancelable = false

    override val headingRes
    get() = ResourceIds.progressHeading

    override val titleRes
        get() = ResourceIds.progressTitle

    override val subtitleRes
    get() = ResourceIds.progressSubtitle

    /**
     * Builds a new SubtitleStyle on each read, so the fragment applies the accent string and font.
     */
    override val subtitleStyle
    get() = SubtitleStyle(ResourceIds.progressSubtitleAccent, Fonts.accentFont)

    @get:DrawableRes
    override val titleStyleRes
    get() = Drawables.progressImage
}
