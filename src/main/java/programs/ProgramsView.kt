/*
 * Holds the programs screen state: active program, categories, program list and download state,
 * defaulting to empty and STANDBY.
 */
package programs

import app.diet.TrainingProgramCategory
import app.diet.TrainingProgramMetadata
import app.text.DownloadState

data class ProgramsViewState(
        val activeProgram: TrainingProgramMetadata? = null,
        val categories: List<TrainingProgramCategory> = emptyList(),
        val programs: List<TrainingProgramMetadata> = emptyList(),
        var state: DownloadState = DownloadState.STANDBY
)
