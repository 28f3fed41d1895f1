/*
 * Passes location, difficulty and trainer id lists unchanged to the base.
 */
package app.analytics

class TrainingFilterOptionEvent(location: List<String>, difficulty: List<String>, trainerId: List<Int>)
    : TrainingFilterBaseEvent(location, difficulty, trainerId)
