/*
 * Holds the parcelable base settings shared by every announcement kind: the background, layout,
 * dismiss and cancel flags, and an optional activity title. Subclasses override only what differs.
 */
package announcement

import android.os.Parcelable
import androidx.annotation.LayoutRes
import resources.Backgrounds
import app.generated.ExtraResourceIds

abstract class AnnouncementBase : Parcelable {

    open val backgroundRes: Int
        get() = Backgrounds.defaultBackground

    @get:LayoutRes
    open val layoutRes: Int
        get() = ExtraResourceIds.defaultLayout

    open val isDismissible
        get() = true

    open val isCancelable
        get() = true

    // Used as the activity title while the announcement is shown
    open val screenTitleRes: Int? = null
}
