/*
 * Carries a single tab position as a value object.
 */
package navigation3

data class TabChange(val tabPosition: Int)
