/*
 * Feeds instructor filters into a RecyclerView, one row per instructor, each inflated through data
 * binding from training_filter_instructor. Every row is bound with the shared unavailable and
 * selected lists so the holder can set its own state. Clicks reach the caller through
 * InstructorSelectListener.
 */
package app.trainings.filter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.generated.LayoutIds
import filters.TrainingFiltersInstructor

class InstructorFilterAdapter(
	private var instructors: List<TrainingFiltersInstructor>,
	private var unavailableLabels: List<TrainingFiltersInstructor>,
	private var selectedFilters: List<TrainingFiltersInstructor>,
	private val listener: InstructorSelectListener
) : RecyclerView.Adapter<InstructorFilterHolder>() {

	override fun onCreateViewHolder(
		parent: ViewGroup,
		viewType: Int
	): InstructorFilterHolder {
		val inflater =
			parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
		// attachToRoot is false because the RecyclerView adds the row view itself.
		return InstructorFilterHolder(
			DataBindingUtil.inflate(
				inflater,
				LayoutIds.training_filter_instructor,
				parent,
				false
			)
		)
	}

	override fun onBindViewHolder(holder: InstructorFilterHolder, position: Int) {
		holder.bind(
			instructors[position],
			unavailableLabels,
			selectedFilters,
			listener
		)
	}

	override fun getItemCount() = instructors.size

	/**
	 * Called with the clicked instructor after its row has toggled.
	 */
	interface InstructorSelectListener {
		fun onInstructorSelected(instructor: TrainingFiltersInstructor)
	}
}
