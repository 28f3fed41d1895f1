package components

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

/** Frames for the debug menu's Compose screens. */
object DebugComponents {

    /** Shows [content], on the theme's surface background when [showBackground] is set. */
    @Composable
    fun DebugScreen(showBackground: Boolean, content: @Composable () -> Unit) {
        if (showBackground) {
            Surface(content = content)
        } else {
            content()
        }
    }
}
