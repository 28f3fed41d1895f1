package pl.lanvovio.dietandtraining.ui.trainings.filter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import pl.lanvovio.dietandtraining.R

/**
 * A filter option shown as an image loaded from a URL beside a label (an instructor).
 */
class HorizontalSetFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseFilterView(context, attrs, defStyleAttr) {

    private val iconView: ImageView
    private val label: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_filter_set_horizontal, this, true)
        iconView = findViewById(R.id.imageTextIcon)
        label = findViewById(R.id.imageTextLabel)
    }

    var text: CharSequence?
        get() = label.text
        set(value) {
            label.text = value
        }

    /** The image URL; null or empty clears the image. */
    var icon: String? = null
        set(value) {
            field = value
            if (value.isNullOrEmpty()) {
                iconView.setImageDrawable(null)
            } else {
                Glide.with(context).load(value).into(iconView)
            }
        }
}
