package theme

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt

/**
 * Colours of the current theme, read by attribute.
 */
object ThemeColors {

    /**
     * The colour the theme gives attr (following references), or default when the theme has none.
     */
    @ColorInt
    fun getColor(context: Context, @AttrRes attr: Int, @ColorInt default: Int): Int {
        val value = TypedValue()
        if (!context.theme.resolveAttribute(attr, value, true)) return default
        return if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            value.data
        } else if (value.resourceId != 0) {
            context.getColor(value.resourceId)
        } else {
            default
        }
    }
}
