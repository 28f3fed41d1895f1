/*
 * Holds a named group of program metadata and exposes its appearance through the provider
 * interface; the name, programs and appearance can be reassigned after construction.
 */
package app.diet

data class TrainingProgramCategory(val id: Int,
                                   var name: String,
                                   var programs: List<TrainingProgramMetadata>,
                                   override var appearance: AppearanceProvider.Appearance,
                                   val hasRecommended: Boolean):
    AppearanceProvider
