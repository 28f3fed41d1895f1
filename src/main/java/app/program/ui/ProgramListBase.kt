/*
 * Adapter base holding only a mutable program list; subclasses implement every adapter method.
 */
package app.program.ui

import androidx.recyclerview.widget.RecyclerView
import app.diet.TrainingProgramMetadata

abstract class ProgramListBase(
    var programs: List<TrainingProgramMetadata>,
) : RecyclerView.Adapter<BaseProgramViewHolder>()
