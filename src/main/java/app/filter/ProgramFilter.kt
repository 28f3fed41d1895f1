/*
 * Derives the filter options offered for a fixed list of training programs and narrows that list
 * by a user's selection. At construction each program is reduced to per-group values (location,
 * difficulty, instructors, muscle labels, intensity, duration bucket, equipment, training type),
 * and these are deduplicated into one ProgramFiltersModel. filterPrograms applies the selected
 * groups with AND between groups and OR within a group. It then rebuilds the option model so that
 * each group's options come from programs passing every other group's selection. The same
 * extraction helpers serve both paths, so option values and match tests are built the same way.
 */
package app.filter

import app.diet.LabelType
import app.diet.TrainingProgramMetadata
import app.program.tags.Location
import app.program.tags.location
import app.program.tags.specialTag
import filters.Difficulty
import filters.Duration
import filters.Intensity
import filters.ProgramFiltersModel
import filters.TrainingFiltersEquipment
import filters.TrainingFiltersInstructor
import filters.TrainingFiltersLabel
import filters.TrainingFiltersLocation
import filters.TrainingFiltersType

/**
 * Filters training programs based on user-selected criteria.
 * Extracts filter metadata from programs and provides filtering logic.
 */
class ProgramFilter(private val allPrograms: List<TrainingProgramMetadata>) {

    /**
     * Computed once during construction from allPrograms; filterPrograms reads its own argument
     * and never changes this model.
     */
    private val filters: ProgramFiltersModel = buildFilters()

    /**
     * Get available filter options based on all programs.
     */
    val availableFilters: ProgramFiltersModel get() = filters

    /**
     * Only labels of type TRAINING_TYPE count, each reduced to an entry carrying just its name.
     */
    private fun trainingTypesOf(program: TrainingProgramMetadata): List<TrainingFiltersType> {
        return program.labels
            .filter { it.type == LabelType.TRAINING_TYPE }
            .map { TrainingFiltersType(name = it.name) }
    }

    /**
     * Build filter options from all programs.
     */
    private fun buildFilters(): ProgramFiltersModel {
        // Each collector scans the whole list and returns values in first-seen order, not sorted.
        val locations = collectLocations(allPrograms)
        val difficulties = collectDifficulties(allPrograms)
        val durations = collectDurations(allPrograms)
        val muscles = collectMuscles(allPrograms)
        val levels = collectLevels(allPrograms)
        val types = collectTypes(allPrograms)
        val tags = collectTags(allPrograms)
        val trainingTypes = collectTrainingTypes(allPrograms)

        // The model's slot names differ from the local names: instructors receives instructor
        // entries, labels muscle labels, days Intensity levels, durations Duration buckets and
        // equipment equipment entries; filterPrograms reads a selection through the same pairing.
        return ProgramFiltersModel(
            locations = locations,
            difficulties = difficulties,
            instructors = durations,
            labels = muscles,
            days = levels,
            durations = types,
            equipment = tags,
            types = trainingTypes
        )
    }

    /**
     * Unions the intensity bands of all programs; contains is a linear scan, so deduplication is
     * quadratic in the number of distinct values and keeps first-seen order, as in the other
     * collectors.
     */
    private fun collectLevels(programs: List<TrainingProgramMetadata>): MutableList<Intensity> {
        val levels = mutableListOf<Intensity>()
        programs.forEach { program ->
            levelsOf(program).forEach { level ->
                if (!levels.contains(level)) {
                    levels.add(level)
                }
            }
        }
        return levels
    }

    private fun collectDifficulties(programs: List<TrainingProgramMetadata>): MutableList<Difficulty> {
        val difficulties = mutableListOf<Difficulty>()
        programs.forEach { program ->
            val diff = difficultyOf(program)
            // Programs without a difficulty add no option.
            if (diff != null && !difficulties.contains(diff)) {
                difficulties.add(diff)
            }
        }
        return difficulties
    }

    private fun collectTypes(programs: List<TrainingProgramMetadata>): MutableList<Duration> {
        val types = mutableListOf<Duration>()
        programs.forEach { program ->
            val type = typeOf(program)
            // Every program yields exactly one Duration bucket, so this list is non-empty whenever
            // programs is non-empty.
            if (!types.contains(type)) {
                types.add(type)
            }
        }
        return types
    }

    private fun collectTags(programs: List<TrainingProgramMetadata>): MutableList<TrainingFiltersEquipment> {
        val tags = mutableListOf<TrainingFiltersEquipment>()
        programs.forEach { program ->
            tagsOf(program).forEach { tag ->
                if (!tags.contains(tag)) {
                    tags.add(tag)
                }
            }
        }
        return tags
    }

    /**
     * Gathers each program's instructor entries, dropping ones equal to an entry already kept.
     */
    private fun collectDurations(programs: List<TrainingProgramMetadata>): MutableList<TrainingFiltersInstructor> {
        val durations = mutableListOf<TrainingFiltersInstructor>()
        programs.forEach { program ->
            durationsOf(program).forEach { duration ->
                if (!durations.contains(duration)) {
                    durations.add(duration)
                }
            }
        }
        return durations
    }

    /**
     * Includes untyped labels, since muscleGroupsOf treats a null label type as a muscle label.
     */
    private fun collectMuscles(programs: List<TrainingProgramMetadata>): MutableList<TrainingFiltersLabel> {
        val muscles = mutableListOf<TrainingFiltersLabel>()
        programs.forEach { program ->
            muscleGroupsOf(program).forEach { muscle ->
                if (!muscles.contains(muscle)) {
                    muscles.add(muscle)
                }
            }
        }
        return muscles
    }

    private fun collectLocations(programs: List<TrainingProgramMetadata>): MutableList<TrainingFiltersLocation> {
        val locations = mutableListOf<TrainingFiltersLocation>()
        programs.forEach { program ->
            val location = locationOf(program)
            // A program without a location tag adds no option.
            if (location != null && !locations.contains(location)) {
                locations.add(location)
            }
        }
        return locations
    }

    private fun collectTrainingTypes(programs: List<TrainingProgramMetadata>): MutableList<TrainingFiltersType> {
        val types = mutableListOf<TrainingFiltersType>()
        programs.forEach { program ->
            trainingTypesOf(program).forEach { type ->
                if (!types.contains(type)) {
                    types.add(type)
                }
            }
        }
        return types
    }

    /**
     * Pairs the narrowed programs with the option model rebuilt for the same selection in one
     * filterPrograms call.
     */
    class FilterResult(
        val filteredPrograms: List<TrainingProgramMetadata>,
        val availableFilters: ProgramFiltersModel
    )

    /**
     * Extract intensity levels from the program's days-per-week range.
     */
    private fun levelsOf(program: TrainingProgramMetadata): MutableList<Intensity> {
        /**
         * Days per week fall into the bands 0..3 LOW, 4..5 MEDIUM and 6..7 HIGH, and a program
         * gets every band from its minimum's band up to its maximum's. For min 2 and max 6 the
         * result is LOW, MEDIUM, HIGH; for min 5 and max 5 only MEDIUM. A maximum in a lower band
         * than the minimum, or either value outside 0..7, gives an empty list, so such a program
         * matches no intensity selection.
         */
        val levels = mutableListOf<Intensity>()

        val minDays = program.minDaysPerWeek
        if (minDays in 0..3) {
            val maxDays = program.maxDaysPerWeek
            if (maxDays in 0..3) {
                levels.add(Intensity.LOW)
            } else if (maxDays in 4..5) {
                levels.add(Intensity.LOW)
                levels.add(Intensity.MEDIUM)
            } else if (maxDays in 6..7) {
                levels.add(Intensity.LOW)
                levels.add(Intensity.MEDIUM)
                levels.add(Intensity.HIGH)
            }
        } else if (minDays in 4..5) {
            val maxDays = program.maxDaysPerWeek
            if (maxDays in 4..5) {
                levels.add(Intensity.MEDIUM)
            } else if (maxDays in 6..7) {
                levels.add(Intensity.MEDIUM)
                levels.add(Intensity.HIGH)
            }
        } else if (minDays in 6..7) {
            val maxDays = program.maxDaysPerWeek
            if (maxDays in 6..7) {
                levels.add(Intensity.HIGH)
            }
        }

        return levels
    }

    /**
     * Extract difficulty from typed domain difficulty.
     */
    private fun difficultyOf(program: TrainingProgramMetadata): Difficulty? {
        // Used as an expression, the when must cover every value of the domain difficulty, so a
        // new domain value needs a branch here; null passes through as null.
        return when (program.difficulty) {
            training.Difficulty.EASY -> Difficulty.EASY
            training.Difficulty.MEDIUM -> Difficulty.MEDIUM
            training.Difficulty.HARD -> Difficulty.HARD
            null -> null
        }
    }

    /**
     * Extract duration category from the program's average duration.
     */
    private fun typeOf(program: TrainingProgramMetadata): Duration {
        // Every program maps to a single bucket, so a duration selection is tested with one
        // contains instead of an overlap check.
        return Duration.fromMinutes(program.averageDurationMinutes)
    }

    /**
     * Extract equipment filters from the program's equipment.
     */
    private fun tagsOf(program: TrainingProgramMetadata): List<TrainingFiltersEquipment> {
        val tags = mutableListOf<TrainingFiltersEquipment>()

        // Each equipment item becomes an entry with its id, name and icon; filterPrograms matches
        // a selected entry only by equality with entries built here.
        program.equipment.forEach { exercise ->
            tags.add(
                TrainingFiltersEquipment(
                    id = exercise.getId(),
                    name = exercise.name,
                    icon = exercise.getIcon()
                )
            )
        }

        return tags
    }

    /**
     * Extract instructor filters from the program's instructors.
     */
    private fun durationsOf(program: TrainingProgramMetadata): List<TrainingFiltersInstructor> {
        val durations = mutableListOf<TrainingFiltersInstructor>()

        // Each instructor becomes an entry with id, image, name and position, and a selection
        // matches only entries equal to ones built here.
        program.instructors.forEach { person ->
            durations.add(
                TrainingFiltersInstructor(
                    id = person.id,
                    image = person.image,
                    name = person.name,
                    position = person.position
                )
            )
        }

        return durations
    }

    /**
     * Extract muscle groups from typed domain labels.
     */
    private fun muscleGroupsOf(program: TrainingProgramMetadata): List<TrainingFiltersLabel> {
        val muscles = mutableListOf<TrainingFiltersLabel>()

        // Labels with a null type count as muscle labels, so untyped labels show up among the
        // muscle options.
        program.labels
            .filter { it.type == LabelType.TRAINING_MUSCLES || it.type == null }
            .forEach { label ->
                muscles.add(
                    TrainingFiltersLabel(
                        name = label.name
                    )
                )
            }

        return muscles
    }

    /**
     * Extract location from domain tags.
     */
    private fun locationOf(program: TrainingProgramMetadata): TrainingFiltersLocation? {
        // specialTag() may be null, and so may its location; either case yields no location.
        return when (program.specialTag()?.location()) {
            Location.HOME -> TrainingFiltersLocation.HOME
            Location.GYM -> TrainingFiltersLocation.GYM
            Location.HOME_GYM -> TrainingFiltersLocation.HOME_GYM
            null -> null
        }
    }

    /**
     * Filter programs based on selected criteria.
     * Each non-empty filter group removes non-matching programs from the result and from
     * every other group's list, so each group's available options ignore its own selection.
     */
    fun filterPrograms(filters: ProgramFiltersModel): FilterResult {
        // Nine separate copies: filteredPrograms is narrowed by every selected group, and each
        // other list feeds one group's options and is narrowed by all groups except that one. With
        // GYM selected, filteredLocations skips the location filter and can still offer HOME if
        // the other selections allow it.
        var filteredPrograms = allPrograms.toMutableList()
        var filteredLocations = allPrograms.toMutableList()
        var filteredDifficulties = allPrograms.toMutableList()
        var filteredTags = allPrograms.toMutableList()
        var filteredMuscles = allPrograms.toMutableList()
        var filteredLevels = allPrograms.toMutableList()
        var filteredTypes = allPrograms.toMutableList()
        var filteredDurations = allPrograms.toMutableList()
        // filteredTypes2 feeds the training-type options (filters.types), while filteredTypes
        // feeds the Duration options (filters.durations).
        var filteredTypes2 = allPrograms.toMutableList()

        // Apply negative filters - remove non-matching programs
        if (filters.locations.isNotEmpty()) {
            // Every list except filteredLocations; each block below skips its own group's list the
            // same way. Since every step only removes programs, the order of the blocks does not
            // change the outcome.
            for (list in listOf(
                filteredDifficulties, filteredTags, filteredMuscles, filteredTypes2,
                filteredLevels, filteredTypes, filteredDurations, filteredPrograms
            )) {
                // A program stays if its location is any one of the selected ones; a null location
                // stays only if null itself is selected.
                list.removeAll { program ->
                    !filters.locations.contains(locationOf(program))
                }
            }
        }

        if (filters.difficulties.isNotEmpty()) {
            for (list in listOf(
                filteredLocations, filteredTags, filteredMuscles, filteredTypes2,
                filteredLevels, filteredTypes, filteredDurations, filteredPrograms
            )) {
                // Programs whose difficulty is null are removed unless null is among the selected
                // difficulties.
                list.removeAll { program ->
                    !filters.difficulties.contains(difficultyOf(program))
                }
            }
        }

        // The instructors selection is tested with durationsOf, and filteredDurations is the
        // exempt list because it feeds the instructor options.
        if (filters.instructors.isNotEmpty()) {
            for (list in listOf(
                filteredLocations, filteredDifficulties, filteredTags, filteredMuscles,
                filteredTypes2, filteredLevels, filteredTypes, filteredPrograms
            )) {
                list.removeAll { program ->
                    val programDurations = durationsOf(program)
                    // Kept when at least one selected instructor is among the program's own, so a
                    // program with no instructors is removed here. durationsOf is rebuilt for each
                    // program in each of the eight lists.
                    filters.instructors.none { programDurations.contains(it) }
                }
            }
        }

        if (filters.labels.isNotEmpty()) {
            for (list in listOf(
                filteredLocations, filteredDifficulties, filteredTags, filteredTypes2,
                filteredLevels, filteredTypes, filteredDurations, filteredPrograms
            )) {
                list.removeAll { program ->
                    val muscleGroups = muscleGroupsOf(program)
                    // Any one shared muscle label keeps the program.
                    filters.labels.none { muscleGroups.contains(it) }
                }
            }
        }

        if (filters.types.isNotEmpty()) {
            for (list in listOf(
                filteredLocations, filteredDifficulties, filteredTags, filteredMuscles,
                filteredLevels, filteredTypes, filteredDurations, filteredPrograms
            )) {
                list.removeAll { program ->
                    val programTypes = trainingTypesOf(program)
                    // Any one shared training-type label keeps the program; programs without
                    // TRAINING_TYPE labels are removed.
                    filters.types.none { programTypes.contains(it) }
                }
            }
        }

        // The days slot holds Intensity values, so this compares levelsOf bands; a program whose
        // days span LOW and MEDIUM matches either selection.
        if (filters.days.isNotEmpty()) {
            for (list in listOf(
                filteredLocations, filteredDifficulties, filteredTags, filteredMuscles,
                filteredTypes2, filteredTypes, filteredDurations, filteredPrograms
            )) {
                list.removeAll { program ->
                    val programLevels = levelsOf(program)
                    filters.days.none { programLevels.contains(it) }
                }
            }
        }

        if (filters.durations.isNotEmpty()) {
            for (list in listOf(
                filteredLocations, filteredDifficulties, filteredTags, filteredMuscles,
                filteredTypes2, filteredLevels, filteredDurations, filteredPrograms
            )) {
                list.removeAll { program ->
                    val programType = typeOf(program)
                    // The program's single bucket must equal one of the selected buckets.
                    !filters.durations.contains(programType)
                }
            }
        }

        if (filters.equipment.isNotEmpty()) {
            for (list in listOf(
                filteredLocations, filteredDifficulties, filteredMuscles, filteredTypes2,
                filteredLevels, filteredTypes, filteredDurations, filteredPrograms
            )) {
                list.removeAll { program ->
                    val programTags = tagsOf(program)
                    // Any one shared equipment entry keeps the program; programs with no equipment
                    // are removed whenever equipment is selected.
                    filters.equipment.none { programTags.contains(it) }
                }
            }
        }

        // Build filtered filter model with only available options
        val filteredFilters = ProgramFiltersModel(
            locations = collectLocations(filteredLocations),
            difficulties = collectDifficulties(filteredDifficulties),
            instructors = collectDurations(filteredDurations),
            labels = collectMuscles(filteredMuscles),
            days = collectLevels(filteredLevels),
            durations = collectTypes(filteredTypes),
            equipment = collectTags(filteredTags),
            types = collectTrainingTypes(filteredTypes2)
        )

        // With an empty selection every list still equals allPrograms, so the returned options
        // have the same content as availableFilters.
        return FilterResult(filteredPrograms, filteredFilters)
    }
}
