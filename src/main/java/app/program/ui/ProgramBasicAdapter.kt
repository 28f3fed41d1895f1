/*
 * Adapter base for program cards: onCreateViewHolder inflates one card layout and lets a subclass
 * wrap it in a holder through createViewHolder. The item count follows the mutable programs list,
 * and binding is left to subclasses.
 */
package app.program.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardBinding2
import app.diet.TrainingProgramMetadata
import app.generated.LayoutIds

/**
 * programs is a public var; assigning a new list does not notify the adapter by itself.
 */
abstract class ProgramBasicAdapter(
    var programs: List<TrainingProgramMetadata>,
    protected val context: Context,
    protected val listener: Listener,
) : RecyclerView.Adapter<ProgramBasicAdapter.ProgramBasicViewHolder>() {

    interface Listener {
        fun onProgramClicked(program: TrainingProgramMetadata)

        val spanCount: Int
    }

    abstract inner class ProgramBasicViewHolder(
        view: View,
    ) : RecyclerView.ViewHolder(view) {

        abstract fun bind(program: TrainingProgramMetadata)
    }

    /**
     * Receives the same card binding for every view type, since onCreateViewHolder ignores
     * viewType.
     */
    abstract fun createViewHolder(binding: CardBinding2): ProgramBasicViewHolder

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgramBasicViewHolder {
        val binding: CardBinding2 = DataBindingUtil.inflate(parent.context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, LayoutIds.programBasic, parent, false)
        return createViewHolder(binding)
    }

    override fun getItemCount() = programs.size
}
