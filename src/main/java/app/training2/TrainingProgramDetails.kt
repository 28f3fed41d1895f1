/*
 * Splits example days into weeks of daysPerWeek days each.
 */
package app.training2

import training.ExampleTrainingDay
import training.ExampleTrainingWeek

data class TrainingProgramDetails(val trainingDays: List<ExampleTrainingDay>, val daysPerWeek: Int) {

    /**
     * Computed once, on first access. Seven days with daysPerWeek 3 give weeks of 3, 3 and 1 days,
     * passed offsets 0, 3 and 6. daysPerWeek must be positive, because chunked requires a positive
     * size.
     */
    val schedule by lazy {
        trainingDays.chunked(daysPerWeek).mapIndexed { index, list ->
            ExampleTrainingWeek(list, index * daysPerWeek)
        }
    }

}
