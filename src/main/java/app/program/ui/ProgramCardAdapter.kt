/*
 * Supplies card rows for a list of programs by inflating CardListBinding2 into a ProgramListHolder
 * that receives the category listener. Binding and item count are not overridden here and come
 * from ProgramListAdapterBase.
 */
package app.program.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.CardListBinding2
import app.diet.TrainingProgramMetadata

class ProgramCardAdapter(
    programs: List<TrainingProgramMetadata>,
    private val listener: CategoryListAdapter.Companion.Listener
) :
    ProgramListAdapterBase(programs) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseProgramViewHolder {
        val layoutInflater =
            parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        return ProgramListHolder(CardListBinding2.inflate(layoutInflater, parent, false), listener)
    }

    val cardScale: Double
        get() = 0.8
}
