package app.filter

import app.diet.TrainingProgramMetadata
import filters.ProgramFiltersModel

/**
 * What the filter screens show: every option, the options still available, the user's selection,
 * the options the selection rules out, and the programs that match.
 */
class FilterUiState(
    var allFilters: ProgramFiltersModel = ProgramFiltersModel(),
    var availableFilters: ProgramFiltersModel = ProgramFiltersModel(),
    var filters: ProgramFiltersModel = ProgramFiltersModel(),
    var unavailableFilters: ProgramFiltersModel = ProgramFiltersModel(),
    var filteredPrograms: MutableList<TrainingProgramMetadata> = mutableListOf(),
    var activeProgramId: Int? = null,
)
