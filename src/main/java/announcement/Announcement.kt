/*
 * Describes what an announcement screen shows: the heading, title, subtitle and icon resources
 * that AnnouncementPresenterBase pushes into an AnnouncementView. Subclasses must supply the
 * heading, title and subtitle; the rest have defaults.
 */
package announcement

import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.annotation.StringRes
import resources.Drawables

abstract class Announcement : AnnouncementBase() {

    @get:StringRes
    open val secondaryIconRes: Int? = null

    @get:StringRes
    abstract val headingRes: Int

    @get:StringRes
    abstract val titleRes: Int

    @get:DrawableRes
    open val titleStyleRes = Drawables.defaultImage

    open val subtitleStyle: SubtitleStyle? = null

    @get:StringRes
    abstract val subtitleRes: Int

    /**
     * When true, the presenter puts titleRes in the second text slot instead of the first.
     */
    open val isPrimary = false

    /**
     * Optional styling for the subtitle, passed to setAccentFontRes when it is non-null.
     */
    class SubtitleStyle(
  val subtitleAccentRes: Int,
  @FontRes val subtitleAccentFontRes: Int
    )
}
