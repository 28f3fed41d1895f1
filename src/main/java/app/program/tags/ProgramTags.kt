package app.program.tags

import app.diet.TrainingProgramMetadata
import app.diet.TrainingProgramTag

/**
 * Where a program is trained, as its location tag says; id is the value sent with analytics.
 */
enum class Location(val id: String) {
    HOME("home"), GYM("gym"), HOME_GYM("homegym")
}

/**
 * The program's location tag: the first tag whose identifier contains "location".
 */
fun TrainingProgramMetadata.specialTag(): TrainingProgramTag? =
    tags.firstOrNull { it.identifier?.contains("location") == true }

/**
 * The location a location tag names by the end of its identifier ("location:home", "location:gym",
 * "location:homegym"), or null for any other tag.
 */
fun TrainingProgramTag.location(): Location? {
    val identifier = identifier?.lowercase() ?: return null
    if (!identifier.contains("location")) return null
    val suffix = identifier.substringAfter("location").filter { it.isLetter() }
    return when (suffix) {
        "homegym" -> Location.HOME_GYM
        "gym" -> Location.GYM
        "home" -> Location.HOME
        else -> null
    }
}

/**
 * The tag's name as shown to the user.
 */
fun TrainingProgramTag.locationNameFromSpecialTag(): String = name
