/*
 * Analytics event for a satisfaction tap that adds an integer rating to the shared feedback
 * parameters.
 */
package ui.workoutreview

import android.os.Bundle

class SatisfactionEvent(private val satisfaction: Satisfaction) : SatisfactionFeedbackBase(){
    override val params: Bundle get() {
        val bundle = super.params
        // DISLIKE maps to 0 and LIKE to 1; NEUTRAL throws, so reading params fails for a neutral
        // event.
        val value = when(satisfaction){
            Satisfaction.DISLIKE -> 0
            Satisfaction.LIKE -> 1
            Satisfaction.NEUTRAL -> throw UnsupportedOperationException("No neutral option in this flavor defined")
        }
        bundle.putInt("workout_satisfaction", value)
        return bundle
    }
}
