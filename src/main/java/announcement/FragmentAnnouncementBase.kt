package announcement

import android.content.Context
import android.os.Parcelable
import androidx.fragment.app.Fragment

/**
 * Announcement that supplies its own fragment, built from a context and parcelable inputs.
 */
abstract class FragmentAnnouncementBase : AnnouncementBase() {

    abstract fun createFragment(context: Context, vararg input: Parcelable): Fragment

}
