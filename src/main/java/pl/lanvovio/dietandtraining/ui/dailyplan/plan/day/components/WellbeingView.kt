package pl.lanvovio.dietandtraining.ui.dailyplan.plan.day.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.diary.WellbeingLevel
import databinding.ViewWellbeingBinding

/**
 * The daily mood card: five levels from bad to great. While editable (animateLevel) a tap picks a
 * level and reports it; resetLevel shows the level without letting it change.
 */
class WellbeingView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    companion object {
        interface Listener {
            fun setWellbeingLevel(value: WellbeingLevel)
        }
    }

    private val binding = ViewWellbeingBinding.inflate(LayoutInflater.from(context), this, true)

    private val levelViews: List<TextView> = listOf(
        binding.wellbeingLevel1,
        binding.wellbeingLevel2,
        binding.wellbeingLevel3,
        binding.wellbeingLevel4,
        binding.wellbeingLevel5,
    )

    private var listener: Listener? = null
    private var level: WellbeingLevel? = null
    private var editable = false

    init {
        orientation = VERTICAL
        levelViews.forEachIndexed { index, view ->
            view.setOnClickListener {
                val picked = WellbeingLevel.fromValue(index + 1) ?: return@setOnClickListener
                if (!editable) return@setOnClickListener
                setLevel(picked)
                animateLevel()
                listener?.setWellbeingLevel(picked)
            }
        }
        resetLevel()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * Only stores and marks the level; animateLevel or resetLevel decide whether it can change.
     */
    fun setLevel(level: WellbeingLevel?) {
        this.level = level
        levelViews.forEachIndexed { index, view -> view.isSelected = level?.value == index + 1 }
    }

    /**
     * Makes the levels tappable and grows the selected one.
     */
    fun animateLevel() {
        editable = true
        levelViews.forEachIndexed { index, view ->
            view.isEnabled = true
            val selected = level?.value == index + 1
            view.animate().alpha(if (level == null || selected) 1f else 0.5f)
                .scaleX(if (selected) 1.2f else 1f).scaleY(if (selected) 1.2f else 1f)
                .setDuration(200L).start()
        }
    }

    /**
     * Shows the levels without animation and without letting them change.
     */
    fun resetLevel() {
        editable = false
        levelViews.forEachIndexed { index, view ->
            view.animate().cancel()
            view.isEnabled = false
            val selected = level?.value == index + 1
            view.alpha = if (selected) 1f else 0.3f
            view.scaleX = 1f
            view.scaleY = 1f
        }
    }
}
