package app.sections

import android.widget.Button
import androidx.core.content.ContextCompat

// Sets the leading drawable icon in buttons, keeping the other compound drawables
object ButtonDrawableHelper {

    @JvmStatic
    fun setLeadingIcon(view: Button, resource: Int?) {
        // A null resource leaves the button unchanged; otherwise only the first slot is replaced,
        // and slots 1 to 3 are read back from the button.
        resource?.let {
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(
                ContextCompat.getDrawable(view.context, resource),
                view.compoundDrawablesRelative[1],
                view.compoundDrawablesRelative[2],
                view.compoundDrawablesRelative[3],
            )
        }
    }
}
