/*
 * Submit event that adds a satisfaction rating to the challenge and comment from
 * WorkoutFeedbackBase.
 */
package ui.workoutreview

import android.os.Bundle

class WorkoutFeedbackSatisfactionEvent(challenge: WorkoutChallenge,
                                       private val satisfaction: Satisfaction,
                                       comment: String) : WorkoutFeedbackBase(challenge, comment){
    override val params: Bundle get() {
        val bundle = super.params
        // This uses the same mapping as SatisfactionEvent: DISLIKE is 0 and LIKE is 1, and NEUTRAL
        // throws UnsupportedOperationException when params is read.
        val value = when(satisfaction){
            Satisfaction.DISLIKE -> 0
            Satisfaction.LIKE -> 1
            Satisfaction.NEUTRAL -> throw UnsupportedOperationException("No neutral option in this flavor defined")
        }
        bundle.putInt("workout_satisfaction", value)
        return bundle
    }
}
