/*
 * Converts GraphQL query results and fragments into the app's training models, and maps workout
 * feedback choices onto the API's TrainingFeedback values. Public entry points (toProgramResponse,
 * toProgram, toTrainingWeek, toDietDay, toDateItems and the feedback mappers) walk the nested
 * query objects through private helpers, one helper per nested type. Along the way, null list
 * entries are dropped with filterNotNull and absent lists become empty lists. Most enum
 * conversions match constant names case-insensitively and fall back to a default when nothing
 * matches. The functions keep no state, so they can be called in any order.
 */
package app.mapper

import app.model.Adjustment
import app.model.AdjustmentType
import app.api.type.Difficulty as ApiDifficulty
import app.api.type.TrainingFeedback
import app.billing.EquipmentFragment
import app.billing.FilterFragment
import app.billing.InstructorsFragment
import app.billing.LengthWeeksFragment
import app.billing.ProgramFragment
import app.billing.TagFragment
import workout.interruption.PauseFeedbackReason
import pl.lanvovio.dietandtraining.data.offline.DateWrapper
import training.Difficulty
import app.restriction.Restriction
import app.diet.AppearanceProvider
import app.diet.CardSize
import app.diet.TrainingProgramLength
import app.diet.LabelType
import app.diet.ProgramType
import app.diet.TileStyle
import app.diet.TrainingProgramCategory
import app.diet.TrainingProgramItem
import app.diet.TrainingProgramLabel
import app.diet.TrainingProgramMetadata
import app.diet.TrainingProgramTag
import app.diet.TrainingPrograms
import app.activeprogram.ProgramDetailsQuery
import app.activeprogram.ProgramsQuery
import app.activeprogram.VideoWorkoutDetailsQuery
import app.activeprogram.WorkoutDatesQuery
import app.model.CheckableItem
import training.ExampleTrainingDay
import training2.ExerciseGroupType
import training2.ExerciseItemType
import training2.TrainingExercise
import training2.TrainingExerciseEquipment
import training2.TrainingExerciseGroup
import training2.TrainingFile
import app.training2.TrainingAudio
import app.training2.TrainingDay
import app.training2.TrainingPhase
import app.training2.TrainingPlanDay
import app.training2.TrainingProgramDetails
import app.training2.TrainingVideo
import ui.workoutreview.Satisfaction
import ui.workoutreview.WorkoutChallenge
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A new formatter is built on each call. The output uses the JVM default time zone with a fixed
 * year-month-day pattern, so the same instant can give a different day string on devices in
 * different zones. Every produced item starts enabled.
 */
private fun Date.toDateItem(): CheckableItem {
    return SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(this).let {
        CheckableItem(date = it, isDisabled = false)
    }
}

/**
 * The when is exhaustive with no else branch, so adding a PauseFeedbackReason constant stops
 * compilation until it is mapped here.
 */
fun PauseFeedbackReason.toInterruptedReason() = when (this) {
    PauseFeedbackReason.EASY -> TrainingFeedback.INTERRUPTED_TRAINING_TOO_EASY
    PauseFeedbackReason.HARD -> TrainingFeedback.INTERRUPTED_TRAINING_TOO_HARD
    PauseFeedbackReason.EXPLORE -> TrainingFeedback.INTERRUPTED_TRAINING_IM_JUST_EXPLORING_APP
    PauseFeedbackReason.DISLIKE -> TrainingFeedback.INTERRUPTED_TRAINING_I_DIDNT_LIKE_IT
    PauseFeedbackReason.OTHER -> TrainingFeedback.INTERRUPTED_TRAINING_OTHER
}

/**
 * This is exhaustive like the mapper above; every WorkoutChallenge value maps to one
 * AFTER_TRAINING difficulty constant.
 */
fun WorkoutChallenge.toAfterTrainingDifficulty() = when (this) {
    WorkoutChallenge.EASY -> TrainingFeedback.AFTER_TRAINING_EASY
    WorkoutChallenge.PERFECT -> TrainingFeedback.AFTER_TRAINING_PERFECT
    WorkoutChallenge.HARD -> TrainingFeedback.AFTER_TRAINING_HARD
}

/**
 * Each Satisfaction level maps to one AFTER_TRAINING feeling constant, and no value is left
 * unmapped.
 */
fun Satisfaction.toAfterTrainingFeeling() = when (this) {
    Satisfaction.DISLIKE -> TrainingFeedback.AFTER_TRAINING_I_DIDNT_LIKE_IT
    Satisfaction.NEUTRAL -> TrainingFeedback.AFTER_TRAINING_WAS_NEUTRAL
    Satisfaction.LIKE -> TrainingFeedback.AFTER_TRAINING_I_LIKE_IT_A_LOT
}

/**
 * This matches by constant name, ignoring case, so an API constant and a local constant with the
 * same letters in different case still pair up. An API value with no local counterpart becomes
 * MEDIUM rather than null.
 */
private fun ApiDifficulty.toDifficulty() =
        Difficulty.values().firstOrNull {
            it.name.equals(this.name, ignoreCase = true)
        } ?: Difficulty.MEDIUM

/**
 * The audio type is matched to a TrainingPhase by name, ignoring case; any unmatched type becomes
 * UNDEFINED. The start time is passed through unchanged.
 */
private fun VideoWorkoutDetailsQuery.ExerciseAudio.toSetItem(): TrainingAudio {
    return TrainingAudio(
            url = this.url,
            startTime = this.start,
            type = TrainingPhase.values().firstOrNull {
                it.name.equals(this.type.name, ignoreCase = true)
            } ?: TrainingPhase.UNDEFINED)
}

/**
 * When workoutDetails is null, the day still builds: ids become -1, text becomes empty, duration
 * and exercise count become 0, and lists become empty. The exceptions are workoutDoneAt and
 * exercisesSkipped, which stay null. The program title is written both into the inner day and onto
 * the TrainingPlanDay wrapper.
 */
fun VideoWorkoutDetailsQuery.VideoWorkout.toDietDay(): TrainingPlanDay {
    return TrainingDay(
            programId = workoutDetails?.programId ?: -1,
            programName = workoutDetails?.programTitle.orEmpty(),
            trainingId = workoutDetails?.id ?: -1,
            name = workoutDetails?.name.orEmpty(),
            description = workoutDetails?.description.orEmpty(),
            duration = workoutDetails?.duration ?: 0,
            workoutDoneAt = workoutDetails?.workoutDoneAt?.toDate(),
            exercisesSkipped = workoutDetails?.exercisesSkipped?.filterNotNull(),
            image = workoutDetails?.image.orEmpty(),
            initialAudio = workoutDetails?.initialAudio.orEmpty(),
            exerciseGroups = workoutDetails?.exerciseGroups?.filterNotNull()?.map {
                it.toMealSection()
            }.orEmpty(),
            audio = workoutDetails?.audio?.map {
                it.toExerciseSet()
            }.orEmpty(),
            images = workoutDetails?.images?.map {
                it.toProgressSet()
            }.orEmpty(),
            video = workoutDetails?.video?.map {
                it.toSetRecord()
            }.orEmpty(),
            exercisesCount = workoutDetails?.exercisesCount ?: 0,
            teaser = null
    ).let {
        TrainingPlanDay(
                programName = workoutDetails?.programTitle.orEmpty(),
                day = it
        )
    }
}

/**
 * The program difficulty is resolved once here and handed to every workout, so all days share it.
 * It stays null when the API sends none. daysPerWeek takes the program's minimum, not its maximum.
 */
fun ProgramDetailsQuery.ProgramDetails.toTrainingWeek(): TrainingProgramDetails {
    val programDifficulty = this.difficulty?.toDifficulty()
    return TrainingProgramDetails(
            trainingDays = this.workouts?.filterNotNull()?.map {
                it.toTrainingExercise(programDifficulty)
            }.orEmpty(),
            daysPerWeek = minDaysPerWeek
    )
}

/**
 * The type falls back to STANDARD in two cases: when the API type is null, and when its name
 * matches no ProgramType.
 */
private fun ProgramDetailsQuery.Workout.toTrainingExercise(
        programDifficulty: Difficulty?
): ExampleTrainingDay {
    return ExampleTrainingDay(
            programId = this.programId,
            programName = this.programTitle,
            name = this.name,
            trainingId = this.id,
            type = this.type?.let {
                ProgramType.values().firstOrNull { type ->
                    type.name.equals(it.name, ignoreCase = true)
                }
            } ?: ProgramType.STANDARD,
            image = this.image,
            duration = this.duration,
            exercisesCount = this.exercisesCount,
            exerciseGroups = this.exerciseGroups?.filterNotNull()
                    ?.map { it.toTrainingSection() }.orEmpty(),
            difficulty = programDifficulty
    )
}

/**
 * Exercises from program details carry no media, so videos and audios are always empty here. The
 * video-workout variant below fills them instead. An unknown or missing type becomes EXERCISE.
 */
private fun ProgramDetailsQuery.Exercise.toExerciseDetail(): TrainingExercise {
    return TrainingExercise(
            exerciseId = this.id,
            uniqueId = uniqueId,
            name = this.name,
            description = this.description,
            type = this.type?.let {
                ExerciseItemType.values().firstOrNull { type ->
                    type.name.equals(it.name, ignoreCase = true)
                }
            } ?: ExerciseItemType.EXERCISE,
            icon = this.image,
            previewDuration = this.previewDuration,
            duration = this.duration,
            previewVideos = this.previewVideo?.filterNotNull().orEmpty(),
            energyExpenditure = this.energyExpenditure,
            equipment = this.equipment?.filterNotNull()?.map { it.toCategoryItem() }.orEmpty(),
            videos = emptyList(),
            audios = emptyList()
    )
}

/**
 * This mirrors toExerciseDetail but for the video-workout query. It also maps the exercise videos
 * and audio cues, dropping null entries from each list.
 */
private fun VideoWorkoutDetailsQuery.Exercise.toMealDetail(): TrainingExercise {
    return TrainingExercise(
            exerciseId = this.id,
            uniqueId = uniqueId,
            name = this.name,
            description = this.description,
            type = this.type?.let {
                ExerciseItemType.values().firstOrNull { type ->
                    type.name.equals(it.name, ignoreCase = true)
                }
            } ?: ExerciseItemType.EXERCISE,
            icon = this.image,
            previewDuration = this.previewDuration,
            duration = this.duration,
            previewVideos = this.previewVideo?.filterNotNull().orEmpty(),
            energyExpenditure = this.energyExpenditure,
            equipment = this.equipment?.filterNotNull()?.map { it.toNamedItem() }.orEmpty(),
            videos = this.videos?.filterNotNull()?.map { it.toNutritionItem() }.orEmpty(),
            audios = this.audios?.filterNotNull()?.map { it.toSetItem() }.orEmpty()
    )
}

/**
 * This is a field-for-field copy from the program-details equipment type.
 */
private fun ProgramDetailsQuery.Equipment.toCategoryItem(): TrainingExerciseEquipment {
    return TrainingExerciseEquipment(
            id = this.id,
            name = this.name,
            icon = this.icon,
            thumbnail = this.thumbnail
    )
}

/**
 * This is the same copy as toCategoryItem, but from the video-workout query's equipment type.
 */
private fun VideoWorkoutDetailsQuery.Equipment.toNamedItem(): TrainingExerciseEquipment {
    return TrainingExerciseEquipment(
            id = this.id,
            name = this.name,
            icon = this.icon,
            thumbnail = this.thumbnail
    )
}

/**
 * An unknown or missing group type becomes MAINTRAINING, and a missing repeatCounter becomes 0.
 * Exercises are converted in their original order.
 */
private fun ProgramDetailsQuery.ExerciseGroup.toTrainingSection(): TrainingExerciseGroup {
    return TrainingExerciseGroup(
            id = this.id,
            name = this.name,
            type = this.type?.let {
                ExerciseGroupType.values().firstOrNull { type ->
                    type.name.equals(it.name, ignoreCase = true)
                }
            } ?: ExerciseGroupType.MAINTRAINING,
            exercises = this.exercises?.filterNotNull()?.map { it.toExerciseDetail() }.orEmpty(),
            repeatCounter = this.repeatCounter ?: 0
    )
}

/**
 * This is the video-workout counterpart of toTrainingSection, with the same fallbacks. Its
 * exercises go through toMealDetail so their media is kept.
 */
private fun VideoWorkoutDetailsQuery.ExerciseGroup.toMealSection(): TrainingExerciseGroup {
    return TrainingExerciseGroup(
            id = this.id,
            name = this.name,
            type = this.type?.let {
                ExerciseGroupType.values().firstOrNull { type ->
                    type.name.equals(it.name, ignoreCase = true)
                }
            } ?: ExerciseGroupType.MAINTRAINING,
            exercises = this.exercises?.filterNotNull()?.map { it.toMealDetail() }.orEmpty(),
            repeatCounter = this.repeatCounter ?: 0
    )
}

/**
 * Null days are skipped, and a missing list gives an empty result. Each remaining day is formatted
 * through toDateItem.
 */
fun WorkoutDatesQuery.VideoWorkout.toDateItems(): List<CheckableItem> {
    return this.workoutDays?.filterNotNull()?.map { it.toDate().toDateItem() }.orEmpty()
}

/**
 * Every category gets the same normal tile style and card size, whatever the API returns. Its
 * programs are built through toAlternativeProgram so each one carries its adjustments.
 */
private fun ProgramsQuery.Category.toDayProgram(): TrainingProgramCategory {
    return TrainingProgramCategory(
            id = this.id,
            name = this.name,
            programs = this.programs?.filterNotNull()?.map { it.toAlternativeProgram() }.orEmpty(),
            appearance = AppearanceProvider.Appearance(TileStyle.NORMAL, CardSize.NORMAL),
            hasRecommended = this.hasRecommended
    )
}

/**
 * Unlike toCurrentProgram, an unmatched difficulty stays null here instead of falling back to
 * MEDIUM. A missing averageDuration becomes -1, and an unknown restriction becomes NONE.
 */
fun ProgramFragment.toProgram(
        alternativePrograms: List<Adjustment> = emptyList()
): TrainingProgramMetadata {
    // Null stays distinct from empty at this point, because both cases lead to the placeholder
    // below.
    val equipmentList = this.equipment?.filterNotNull()?.map {
        it.fragments.equipmentFragment.toLinkItem()
    }
    return TrainingProgramMetadata(
            programId = this.id,
            name = this.name,
            description = this.description,
            type = this.type?.let {
                ProgramType.values().firstOrNull { type ->
                    type.name.equals(it.name, ignoreCase = true)
                }
            } ?: ProgramType.STANDARD,
            image = this.image,
            minDaysPerWeek = this.minDaysPerWeek,
            maxDaysPerWeek = this.maxDaysPerWeek,
            lengthWeeks = this.lengthWeeks.fragments.lengthWeeksFragment.toUserInfo(),
            averageDuration = this.averageDuration ?: -1,
            maxDurationSeconds = this.maxDurationSeconds,
            restriction = this.restrictions?.let {
                Restriction.values().firstOrNull { type ->
                    type.name.equals(it.name, ignoreCase = true)
                }
            } ?: Restriction.NONE,
            difficulty = this.difficulty?.let {
                Difficulty.values().firstOrNull { type ->
                    type.name.equals(it.name, ignoreCase = true)
                }
            },
            instructors = this.instructors?.filterNotNull()?.map {
                it.fragments.instructorsFragment.toTrainingItem()
            }.orEmpty(),
            tags = this.tags?.filterNotNull()?.map {
                it.fragments.tagFragment.toProgramImage()
            }.orEmpty(),
            labels = this.filters?.filterNotNull()?.map {
                it.fragments.filterFragment.toTrainingType()
            }.orEmpty(),
            // Without any equipment a single placeholder entry is used
            equipment = if (equipmentList.isNullOrEmpty()) {
                listOf(TrainingExerciseEquipment(
                        id = -1,
                        name = "",
                        icon = null,
                        thumbnail = null
                ))
            } else equipmentList,
            alternativePrograms = alternativePrograms
    )
}

/**
 * Restriction is always NONE here, whatever the fragment holds, and difficulty falls back to
 * MEDIUM. Empty equipment stays an empty list with no placeholder, and no alternative programs are
 * passed.
 */
private fun ProgramsQuery.ActiveProgram.toCurrentProgram(): TrainingProgramMetadata {
    val program = this.fragments.programFragment
    return TrainingProgramMetadata(
            programId = program.id,
            name = program.name,
            description = program.description,
            type = program.type?.let {
                ProgramType.values().firstOrNull { type ->
                    type.name.equals(it.name, ignoreCase = true)
                }
            } ?: ProgramType.STANDARD,
            image = program.image,
            minDaysPerWeek = program.minDaysPerWeek,
            maxDaysPerWeek = program.maxDaysPerWeek,
            lengthWeeks = program.lengthWeeks.fragments.lengthWeeksFragment.toUserInfo(),
            averageDuration = program.averageDuration ?: -1,
            maxDurationSeconds = program.maxDurationSeconds,
            restriction = Restriction.NONE,
            difficulty = program.difficulty?.let {
                Difficulty.values().firstOrNull { type ->
                    type.name.equals(it.name, ignoreCase = true)
                }
            } ?: Difficulty.MEDIUM,
            instructors = program.instructors?.filterNotNull()?.map {
                it.fragments.instructorsFragment.toTrainingItem()
            }.orEmpty(),
            tags = program.tags?.filterNotNull()?.map {
                it.fragments.tagFragment.toProgramImage()
            }.orEmpty(),
            labels = program.filters?.filterNotNull()?.map {
                it.fragments.filterFragment.toTrainingType()
            }.orEmpty(),
            equipment = program.equipment?.filterNotNull()?.map {
                it.fragments.equipmentFragment.toLinkItem()
            }.orEmpty()
    )
}

/**
 * Easier comes before harder, and missing alternatives are filtered out. For example, a program
 * with only a harder alternative gets a one-element list. The alternatives themselves are
 * converted without their own adjustments, so nesting stops after one level.
 */
private fun ProgramsQuery.Program.toAlternativeProgram(): TrainingProgramMetadata {
    val program = this.fragments.programFragment
    val adjustments = listOf(
            Adjustment(
                    category = AdjustmentType.EASIER,
                    metadata = this.alternativeEasierProgram?.fragments?.programFragment?.toProgram()
            ),
            Adjustment(
                    category = AdjustmentType.HARDER,
                    metadata = this.alternativeHarderProgram?.fragments?.programFragment?.toProgram()
            )
    ).filter { it.metadata != null }
    return program.toProgram(adjustments)
}

/**
 * This copies the instructor fields, keeping the position value as given.
 */
private fun InstructorsFragment.toTrainingItem(): TrainingProgramItem {
    return TrainingProgramItem(
            id = this.id,
            name = this.name,
            image = this.image,
            position = this.position
    )
}

/**
 * A missing or unmatched filter group becomes TRAINING_TYPE.
 */
private fun FilterFragment.toTrainingType(): TrainingProgramLabel {
    return TrainingProgramLabel(
            id = this.id,
            name = this.name,
            type = this.group?.let {
                LabelType.values().firstOrNull { type ->
                    type.name.equals(it.name, ignoreCase = true)
                }
            } ?: LabelType.TRAINING_TYPE
    )
}

/**
 * coverImage is the value of the first option whose key equals "coverImage". Null options are
 * skipped by the safe call, and the result is null when options are missing or no key matches.
 */
private fun TagFragment.toProgramImage(): TrainingProgramTag {
    return TrainingProgramTag(
            id = this.id,
            identifier = this.identifier,
            position = this.position,
            name = this.name,
            icon = this.icon,
            backgroundColor = this.backgroundColor,
            coverImage = this.options?.firstOrNull {
                it?.key == "coverImage"
            }?.value
    )
}

/**
 * The receiver may itself be null. In that case there is no active program and the category list
 * is empty.
 */
fun ProgramsQuery.VideoWorkout?.toProgramResponse(): TrainingPrograms {
    return TrainingPrograms(
            activeProgram = this?.activeProgram?.toCurrentProgram(),
            categories = this?.categories?.filterNotNull()?.map { it.toDayProgram() }.orEmpty()
    )
}

/**
 * This copies the shared equipment fragment, and it is used by both program mappers.
 */
private fun EquipmentFragment.toLinkItem(): TrainingExerciseEquipment {
    return TrainingExerciseEquipment(
            id = this.id,
            name = this.name,
            icon = this.icon,
            thumbnail = this.thumbnail
    )
}

/**
 * The file type is stored as its raw string value rather than as an enum.
 */
private fun VideoWorkoutDetailsQuery.Audio.toExerciseSet(): TrainingFile {
    return TrainingFile(
            id = this.id,
            title = this.title,
            url = this.url,
            type = this.type.rawValue
    )
}

/**
 * This has the same shape as toExerciseSet, applied to the workout's images.
 */
private fun VideoWorkoutDetailsQuery.Image.toProgressSet(): TrainingFile {
    return TrainingFile(
            id = this.id,
            title = this.title,
            url = this.url,
            type = this.type.rawValue
    )
}

/**
 * This has the same shape as toExerciseSet, applied to the workout's videos.
 */
private fun VideoWorkoutDetailsQuery.Video.toSetRecord(): TrainingFile {
    return TrainingFile(
            id = this.id,
            title = this.title,
            url = this.url,
            type = this.type.rawValue
    )
}

/**
 * The minimum and maximum program length in weeks are copied without any check that min is at most
 * max.
 */
private fun LengthWeeksFragment.toUserInfo(): TrainingProgramLength {
    return TrainingProgramLength(
            min = this.minProgramLengthWeeks,
            max = this.maxProgramLengthWeeks
    )
}

/**
 * Null URLs are dropped, while repeat count and description pass through unchanged.
 */
private fun VideoWorkoutDetailsQuery.ExerciseVideo.toNutritionItem(): TrainingVideo {
    return TrainingVideo(
            urls = this.data.filterNotNull(),
            repeatCount = this.repeat,
            description = this.description
    )
}
