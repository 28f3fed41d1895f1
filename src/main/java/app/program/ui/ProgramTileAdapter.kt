/*
 * Lays out programs as tiles by inflating CardListBinding into a ProgramCardHolder tied to the
 * category listener. The program at each position is then bound into that holder, and the item
 * count is the size of the same list.
 */
package app.program.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.CardListBinding
import app.diet.TrainingProgramMetadata

class ProgramTileAdapter(
    programs: List<TrainingProgramMetadata>,
    private val listener: CategoryListAdapter.Companion.Listener
) :
    ProgramListBase(programs) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseProgramViewHolder {
        val layoutInflater =
            parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        return ProgramCardHolder(CardListBinding.inflate(layoutInflater, parent, false), listener)
    }

    /**
     * Positions stay in range because getItemCount reports the size of this same programs list.
     */
    override fun onBindViewHolder(holder: BaseProgramViewHolder, position: Int) {
        holder.bind(programs.get(position))
    }

    override fun getItemCount(): Int {
        return programs.size
    }

    val tileScale: Double
        get() = 0.88
}
