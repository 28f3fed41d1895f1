package fonts

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

/**
 * Loads the app's font resources.
 */
object FontLoader {

    /**
     * The font, or the default typeface when the resource cannot be loaded.
     */
    fun load(context: Context, @FontRes font: Int): Typeface =
        ResourcesCompat.getFont(context, font) ?: Typeface.DEFAULT
}
