package pl.lanvovio.dietandtraining.ui.trainings.filter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import pl.lanvovio.dietandtraining.R

/**
 * A filter option shown as an icon above a label.
 */
class SetFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseFilterView(context, attrs, defStyleAttr) {

    private val iconView: ImageView
    private val label: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_filter_set, this, true)
        iconView = findViewById(R.id.imageTextIcon)
        label = findViewById(R.id.imageTextLabel)
    }

    var text: CharSequence?
        get() = label.text
        set(value) {
            label.text = value
        }

    fun setIcon(@DrawableRes iconRes: Int) {
        iconView.setImageResource(iconRes)
    }
}
