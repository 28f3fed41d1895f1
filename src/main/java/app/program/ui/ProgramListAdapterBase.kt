/*
 * Adapter base that binds each position's TrainingProgramMetadata into a BaseProgramViewHolder;
 * subclasses create holders, and the count follows the programs var.
 */
package app.program.ui

import androidx.recyclerview.widget.RecyclerView
import app.diet.TrainingProgramMetadata

abstract class ProgramListAdapterBase(
    var programs: List<TrainingProgramMetadata>,
) : RecyclerView.Adapter<BaseProgramViewHolder>() {

    override fun onBindViewHolder(holder: BaseProgramViewHolder, position: Int) = holder.bind(programs[position])

    override fun getItemCount() = programs.size
}
