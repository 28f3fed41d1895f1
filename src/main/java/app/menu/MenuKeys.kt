/*
 * Holds the string keys that the menu uses as analytics names, plus a folder name and a root key.
 */
package app.menu

import app.generated.AppConfig

object MenuKeys {
    val WEB_FOLDER = "_web"

    /**
     * ROOT is read from the generated AppConfig instead of being a literal.
     */
    val ROOT = AppConfig.profileKey

    val DIET = "diet"
    val SHOPPING_LIST = "shopping-list"
    val TRAININGS = "trainings"
    val PROFILE = "profile"
    val MINDFULNESS = "mindfulness"
    val INTERMITTENT_FASTING = "intermittent-fasting"
    val KNOWLEDGE = "knowledge"
    val HYDRATION = "hydration"

    val PLAN = "plan"

    val MEASURE = "measure"

    val MOTIVATION = "motivation"
}
