/*
 * Lists the intensity levels; ProgramFiltersModel keeps the selected ones in its days list.
 */
package filters

enum class Intensity : FilterOption {
    LOW, MEDIUM, HIGH, NONE
}
