/*
 * The fixed set of places a program can be filtered by.
 */
package filters

enum class TrainingFiltersLocation : FilterOption {
    HOME, GYM, HOME_GYM
}
