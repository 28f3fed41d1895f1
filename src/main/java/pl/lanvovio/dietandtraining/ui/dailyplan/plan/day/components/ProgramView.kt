/*
 * A clickable card showing a program's name and a day counter. bind stores the program id and
 * fills the text. A click on the card passes that id to the registered listener. Until both bind
 * and setListener have run, clicks do nothing.
 */
package pl.lanvovio.dietandtraining.ui.dailyplan.plan.day.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.ProgramViewBinding
import app.generated.ResourceIds

internal class ProgramView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val binding: ProgramViewBinding by lazy {
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        ProgramViewBinding.inflate(
            layoutInflater,
            this,
            true
        )
    }

    init {
        binding.cardView.setOnClickListener {
            // Both the id and the listener are read at click time, so either may be set after
            // init.
            programId?.let { listener?.onItemClick(it) }
        }
    }

    private var programId: Int? = null

    fun bind(id: Int, programName: String, currentDay: Int, allDays: Int) {
        programId = id
        binding.nameView.text = programName
        // Formats the day counter from currentDay and allDays, in that order.
        binding.detailsView.text = context.getString(ResourceIds.programDaysFormat, currentDay, allDays)
    }

    companion object {
        interface ClickListener {
            /**
             * Receives the id most recently passed to bind.
             */
            fun onItemClick(rowId: Int)
        }
    }

    private var listener: ClickListener? =
        null

    fun setListener(listener: ClickListener) {
        this.listener = listener
    }
}
