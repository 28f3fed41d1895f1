package app.analytics

/**
 * The tap on a workout category in the program list; the category type comes from the caller.
 */
class CategoryWorkoutsItem(categoryType: String) : CategoryPreselectEvent(categoryType)
