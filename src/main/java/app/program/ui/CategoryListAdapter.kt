/*
 * Adapter showing training program categories in a RecyclerView. updateCategories stores the
 * active program id and category list and refreshes every row. Each item's appearance size and
 * tile style choose an integer view type, and onCreateViewHolder inflates the matching layout and
 * holder, giving each holder the listener the subclass supplies. Binding happens only when the
 * item is a category and the holder is a BaseCategoryViewHolder.
 */
package app.program.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageCategoryBinding
import app.databinding.ListBinding
import app.databinding.NormalCategoryBinding
import app.databinding.ProgressBaseBinding
import app.databinding.SpecialTileBinding
import app.diet.AppearanceProvider
import app.diet.CardSize
import app.diet.TileStyle
import app.diet.TrainingProgramCategory
import app.diet.TrainingProgramMetadata
import app.generated.LayoutIds

abstract class CategoryListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Callbacks and span count that the subclass supplies, passed into every holder at
         * creation.
         */
        interface Listener {
            fun onProgramsUpdated(programs: List<TrainingProgramMetadata>)

            fun onProgramClicked(program: TrainingProgramMetadata)

            fun onSelectionCleared()

            val spanCount: Int
        }
    }

    /**
     * Read here only by the change check in updateCategories.
     */
    private var activeProgramId: Int? = null
    private var categories: List<TrainingProgramCategory> = emptyList()

    protected fun getItems(): List<AppearanceProvider> = categories

    /**
     * Large cards map NORMAL to 0, SPECIAL to 1 and DARK_TILE to 7; GROUPED, FILTER and
     * NOTIFICATIONS share numbers with the normal-size table.
     */
    private fun AppearanceProvider.Appearance.viewTypeForLarge() = when (style) {
        TileStyle.NORMAL -> 0
        TileStyle.SPECIAL -> 1
        TileStyle.GROUPED -> 4
        TileStyle.FILTER -> 5
        TileStyle.DARK_TILE -> 7
        TileStyle.NOTIFICATIONS -> 8
    }

    /**
     * Normal cards use 2 and 3 for NORMAL and SPECIAL and 6 for DARK_TILE, so size alone separates
     * those tiles.
     */
    private fun AppearanceProvider.Appearance.viewTypeForNormal() = when (style) {
        TileStyle.NORMAL -> 2
        TileStyle.SPECIAL -> 3
        TileStyle.GROUPED -> 4
        TileStyle.FILTER -> 5
        TileStyle.DARK_TILE -> 6
        TileStyle.NOTIFICATIONS -> 8
    }

    fun updateCategories(activeProgramId: Int?, categories: List<TrainingProgramCategory>) {
        // Skips the refresh when the id is the same and the list hash codes match, e.g. the same
        // list passed twice.
        if (activeProgramId == this.activeProgramId &&
            this.categories.hashCode() == categories.hashCode()) return

        this.activeProgramId = activeProgramId
        this.categories = categories
        // Redraws every row at once rather than reporting individual item changes.
        notifyDataSetChanged()
    }

    /**
     * Example: a LARGE card with SPECIAL style yields 1, which onCreateViewHolder turns into a
     * CategoryGridHolder.
     */
    override fun getItemViewType(position: Int): Int = getItems()[position].appearance.let {
        when (it.size) {
            CardSize.NORMAL -> it.viewTypeForNormal()
            CardSize.LARGE -> it.viewTypeForLarge()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Non-category items and other holder types return early and stay unbound.
        val category = getItems()[position] as? TrainingProgramCategory ?: return
        if (holder !is BaseCategoryViewHolder) return
        holder.bind(category)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = parent.context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Types 2, 5, 6, 7 and 8 fall to the else branch and get the compact normal layout.
        return when (viewType) {
            0 -> {
                val binding: ImageCategoryBinding = DataBindingUtil.inflate(layoutInflater,
                    LayoutIds.categoryLargeNormal, parent, false)
                CategoryProgressHolder(binding, getListener())
            }
            1 -> {
                val binding: SpecialTileBinding = DataBindingUtil.inflate(layoutInflater,
                    LayoutIds.categoryLargeSpecial, parent, false)
                CategoryGridHolder(binding, getListener())
            }
            3 -> {
                val binding: ProgressBaseBinding = DataBindingUtil.inflate(layoutInflater,
                    LayoutIds.categoryNormalSpecial, parent, false)
                CategoryPlainHolder(binding, getListener())
            }
            4 -> {
                val binding: ListBinding = DataBindingUtil.inflate(layoutInflater,
                    LayoutIds.categoryGroupList, parent, false)
                GroupedCategoryHolder(binding, getListener())
            }
            else -> {
                val binding: NormalCategoryBinding = DataBindingUtil.inflate(layoutInflater,
                    LayoutIds.categoryNormalNormal, parent, false)
                CategoryCompactHolder(binding, getListener())
            }
        }
    }

    /**
     * Called once per created holder, so each holder keeps the listener returned at creation time.
     */
    protected abstract fun getListener(): Listener

    override fun getItemCount(): Int = getItems().size
}
