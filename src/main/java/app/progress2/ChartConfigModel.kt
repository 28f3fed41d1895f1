/*
 * Holds the colors and drawables that style one chart.
 */
package app.progress2

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

data class ChartConfigModel(
    @ColorInt
    val mainColor: Int,
    @ColorInt
    val secondaryColor: Int,
    @DrawableRes
    val progressRes: Int,
    @DrawableRes
    val goalRes: Int,
    @ColorInt
    val dayTextColor: Int
)
