/*
 * Keeps LinearLayoutManager's layout but reports that it cannot scroll vertically, so RecyclerView
 * does not scroll it vertically by touch.
 */
package pl.lanvovio.dietandtraining.ui.components

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Linear layout manager that never scrolls vertically.
 */
class VerticallyBlockedLayoutManager : LinearLayoutManager {

    constructor(context: Context) : super(context)

    /**
     * This is the constructor RecyclerView calls when the manager is named in XML attributes.
     */
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attributeSet,
        defStyleAttr,
        defStyleRes
    )

    override fun canScrollVertically() = false
}
