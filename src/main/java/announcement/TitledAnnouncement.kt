/*
 * Announcement whose title and subtitle can be chosen per instance, with fixed heading, image and
 * screen title.
 */
package announcement

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize
import resources.Drawables
import app.generated.ResourceIds

/**
 * Both constructor values are parcelled, and each falls back to its default resource when omitted.
 */
@Parcelize
class TitledAnnouncement(
        @StringRes
        override val titleRes : Int = ResourceIds.titledDefaultTitle,
        @StringRes
        override val subtitleRes : Int = ResourceIds.titledDefaultSubtitle
) : Announcement() {

    override val screenTitleRes
    get() = ResourceIds.titledScreenTitle

    override val headingRes
    get() = ResourceIds.titledHeading

    @get:DrawableRes
    override val titleStyleRes
    get() = Drawables.titledImage
}
