package announcement

import android.os.Parcelable
import androidx.fragment.app.Fragment

/**
 * Announcement that builds its own fragment from parcelable inputs only.
 */
abstract class LegacyFragmentAnnouncement : AnnouncementBase() {

    abstract fun createFragment(vararg input : Parcelable) : Fragment
}
