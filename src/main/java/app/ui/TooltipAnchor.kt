/*
 * Three positions where a tooltip can anchor: top, top-right and left.
 */
package app.ui

enum class TooltipAnchor
{
    TOP,
    TOP_RIGHT,
    LEFT
}
