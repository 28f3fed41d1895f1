/*
 * Holds four edge values, used to keep a view's original padding.
 */
package app.ext

data class Dimens(val left: Int, val top: Int, val right: Int, val bottom: Int)
