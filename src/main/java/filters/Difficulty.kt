/*
 * Lists the three difficulty levels a program filter can select.
 */
package filters

enum class Difficulty : FilterOption {
    EASY, MEDIUM, HARD
}
