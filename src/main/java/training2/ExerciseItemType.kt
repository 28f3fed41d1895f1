/*
 * Item kinds; TrainingExercise parcels them by name and reads them back with valueOf.
 */
package training2

enum class ExerciseItemType {
    EXERCISE, BREAK
}
