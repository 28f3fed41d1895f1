package app.analytics

/**
 * The tap that selects a program on its details screen.
 */
class TrainingPlanDetailsCategoryItem(id: Int) : TrainingSelectBaseEvent(id)
