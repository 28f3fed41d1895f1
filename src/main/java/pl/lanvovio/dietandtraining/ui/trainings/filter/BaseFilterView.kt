package pl.lanvovio.dietandtraining.ui.trainings.filter

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import pl.lanvovio.dietandtraining.R

/**
 * A filter option tile. select/deselect and enable/disable only record the wanted state;
 * applyState shows it. A disabled tile still receives clicks, so a selected option can be
 * deselected after it became unavailable; isEnabled reports the recorded state.
 */
abstract class BaseFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var selectedState = false
    private var enabledState = true

    init {
        isClickable = true
        isFocusable = true
    }

    fun select() {
        selectedState = true
    }

    fun deselect() {
        selectedState = false
    }

    fun enable() {
        enabledState = true
    }

    fun disable() {
        enabledState = false
    }

    override fun isEnabled(): Boolean = enabledState

    open fun applyState() {
        isSelected = selectedState
        alpha = if (enabledState) 1f else DISABLED_ALPHA
        setBackgroundColor(
            if (selectedState) ContextCompat.getColor(context, R.color.selected_background)
            else ContextCompat.getColor(context, android.R.color.transparent)
        )
        refreshDrawableState()
    }

    private companion object {
        const val DISABLED_ALPHA = 0.4f
    }
}
