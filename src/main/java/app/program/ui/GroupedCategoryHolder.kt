/*
 * Shows a category's name above a vertical list of program groups, one group per location name
 * read from each program's special tag. The group adapter and layout manager are set up on the
 * first bind; later binds regroup the new programs and refresh the adapter.
 */
package app.program.ui

import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ListBinding
import app.diet.TrainingProgramCategory
import app.diet.TrainingProgramMetadata
import app.program.tags.locationNameFromSpecialTag
import app.program.tags.specialTag

class GroupedCategoryHolder(
    private val binding: ListBinding,
    private val listener: CategoryListAdapter.Companion.Listener
) : BaseCategoryViewHolder(binding.root) {
    private lateinit var adapter: GroupAdapter
    override fun bind(category: TrainingProgramCategory) {
        binding.emptyText.text = category.name
        if (!::adapter.isInitialized) {
            // Duplicate programIds keep their first occurrence, and programs without a special tag
            // fall into a group under an empty name.
            val groupedPrograms = groupByName(category.programs)
            adapter = GroupAdapter(groups = groupedPrograms, listener = listener)
            binding.itemList.run {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                this.adapter = this@GroupedCategoryHolder.adapter
            }
        } else {
            adapter.groups = groupByName(category.programs)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Returns a [List] of [List]s of [TrainingProgramMetadata]
     */
    private fun groupByName(programs: List<TrainingProgramMetadata>): List<List<TrainingProgramMetadata>> = programs
        .distinctBy { it.programId }
        .groupBy { it.specialTag()?.locationNameFromSpecialTag().orEmpty() }
        .values
        .sortedWith(GroupComparator())

    /**
     * Orders groups by the position of the first tag of each group's first program; compareValues
     * puts a null position before any value.
     */
    class GroupComparator : Comparator<List<TrainingProgramMetadata>> {
        override fun compare(o1: List<TrainingProgramMetadata>, o2: List<TrainingProgramMetadata>): Int {
            return compareValues(o1.firstOrNull()?.tags?.firstOrNull()?.position, o2.firstOrNull()?.tags?.firstOrNull()?.position)
        }
    }
}
