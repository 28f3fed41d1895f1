/*
 * Builds three nested composable lambdas. buttonPreview provides window insets, and textPreview
 * places a full-width Surface inside them. columnPreview fills that surface with the numbered text
 * list, padded by the system-bar insets plus 16dp horizontally, and makes it scroll vertically.
 * The nesting order matters because columnPreview reads LocalWindowInsets, which gets its values
 * from the ProvideWindowInsets call in buttonPreview.
 */
package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.ProvideWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues

object ComposePreviews {

    /**
     * Modifier.composed lets the padding read LocalWindowInsets.current during composition. Padding set
     * before verticalScroll stays fixed while the content scrolls.
     */
    val columnPreview: @Composable () -> Unit = {
        val shouldHaveBackground = true
        Box(
            modifier = Modifier
                .composed {
                    // Padding taken from the insets provided through LocalWindowInsets, applied on every side
                    padding(
                        rememberInsetsPaddingValues(
                            LocalWindowInsets.current.systemBars,
                            shouldHaveBackground,
                            shouldHaveBackground,
                            shouldHaveBackground,
                            shouldHaveBackground
                        )
                    )
                }
                .padding(horizontal = 16.dp, vertical = 0.dp)
                .verticalScroll(rememberScrollState())
        ) {
            // The list is taller than the screen in many cases, so it scrolls inside the padded
            // Box because verticalScroll comes last in the modifier chain.
            NumberedTextListScreen.renderContent()
        }
    }

    val textPreview: @Composable () -> Unit = {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            content = columnPreview
        )
    }

    val buttonPreview: @Composable () -> Unit = {
        ProvideWindowInsets {
            // textPreview is called inside the provider, so insets read further down see the
            // values that ProvideWindowInsets supplies.
            textPreview()
        }
    }
}
