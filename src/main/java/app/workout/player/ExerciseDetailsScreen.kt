/*
 * Marks the exercise details screen as a PlayerView2 without adding members.
 */
package app.workout.player

interface ExerciseDetailsScreen : PlayerView2
