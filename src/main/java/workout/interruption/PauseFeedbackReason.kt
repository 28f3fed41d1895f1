/*
 * Feedback reasons offered on the screen, each logged as codes 0 to 4.
 */
package workout.interruption

enum class PauseFeedbackReason {
  EASY,
  HARD,
  DISLIKE,
  EXPLORE,
  OTHER
}
