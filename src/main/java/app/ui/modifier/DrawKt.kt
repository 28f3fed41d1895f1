package app.ui.modifier

import androidx.compose.runtime.Composable
import r0.f_2
import y0.e_2
import z.h0_2

/**
 * Emits an empty layout, sized by [modifier], whose content is drawn by [onDraw].
 */
@Composable
fun contentModifier(
    modifier: f_2,
    onDraw: e_2.() -> Unit
) = h0_2.a(t0.f_2.a(modifier, onDraw))
