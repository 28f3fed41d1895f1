/*
 * Singleton announcement that cannot be dismissed and has its own background, layout and activity
 * title. Its createFragment keeps only the Achievement items among the inputs and passes them to
 * AchievementDialogFragment.newInstance.
 */
package announcement

import achievement2.AchievementDialogFragment
import app.model.Achievement
import android.content.Context
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import resources.Backgrounds
import app.generated.ExtraResourceIds
import app.generated.ResourceIds

@Parcelize
object NoAnnouncement : FragmentAnnouncementBase() {

    override val backgroundRes
    get() =  Backgrounds.noAnnouncementBackground

    /**
     * Overrides the base default of true.
     */
    override val isDismissible  = false

    /**
     * Fixed activity title resource, not null.
     */
    override val screenTitleRes: Int?
    get() = ResourceIds.noAnnouncementScreenTitle

    override val layoutRes: Int
    get() = ExtraResourceIds.noAnnouncementLayout

    /**
     * The context is ignored; the vararg input passes through toList to the dialog.
     */
    override fun createFragment(context: Context, vararg input: Parcelable)
    = AchievementDialogFragment.newInstance(input.toList().filterIsInstance<Achievement>())
}
