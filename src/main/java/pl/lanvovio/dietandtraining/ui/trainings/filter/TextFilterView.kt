package pl.lanvovio.dietandtraining.ui.trainings.filter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import pl.lanvovio.dietandtraining.R

/**
 * A filter option shown as a text label.
 */
class TextFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseFilterView(context, attrs, defStyleAttr) {

    private val label: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_filter_text, this, true)
        label = findViewById(R.id.toolbar_title)
    }

    var text: CharSequence?
        get() = label.text
        set(value) {
            label.text = value
        }
}
