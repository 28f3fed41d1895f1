/*
 * Concrete event for opening one category's workout list screen.
 */
package app.analytics

class CategoryWorkoutListOpenEvent(categoryType: String) : WorkoutCategoryBaseEvent(categoryType)
