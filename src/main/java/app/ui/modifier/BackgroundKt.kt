package app.ui.modifier

import androidx.compose.ui.platform.v0_2
import androidx.compose.ui.platform.w0_2
import r0.f_2
import w0.n0_2
import w0.s_2

/**
 * Draws [shape] filled with [color] behind the content.
 */
fun f_2.background(
    color: s_2,
    shape: n0_2
) = this.d(
    BackgroundElement(
        color = color,
        shape = shape,
        // Inspector details are only recorded while debug inspector info is enabled.
        inspectorInfo = if (v0_2.c()) {
            {
                b("background")
                c(color)
                a().b("color", color)
                a().b("shape", shape)
            }
        } else {
            // Without debug inspector info, no per-call inspector lambda is built.
            v0_2.a()
        }
    )
)
