/*
 * Fills containers with option rows inflated from string arrays. Intensity rows act as a
 * single-choice group: the row matching the first entry starts checked, and a click checks that
 * row and unchecks every other Checkable beside it. Each click on a day row toggles it, copies the
 * new state into its binding and then notifies a DayChangeListener so the caller can re-check the
 * selection.
 */
package app.program

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import androidx.databinding.DataBindingUtil
import app.databinding.ItemDayBinding
import app.databinding.ViewRadioRowBinding
import app.generated.R

object ProgramRowBuilder {
    interface DayChangeListener {
        fun onChanged()
    }

    /**
     * The Checkable must also be a ViewGroup or the cast throws; every other Checkable child of
     * its parent is unchecked, leaving the clicked one as the only checked row.
     */
    private fun uncheckSiblings(checkable: Checkable) {
        val parent = (checkable as ViewGroup).parent as ViewGroup
        val n = parent.childCount
        for (j in 0 until n) {
            val cr = parent.getChildAt(j)
            if (cr is Checkable && cr != checkable) {
                cr.isChecked = false
            }
        }
    }

    private fun onIntensityClicked(binding: ViewRadioRowBinding, view: View) {
        val radio = binding.cflRoot
        radio.isChecked = true
        uncheckSiblings(radio)
    }

    @JvmStatic
    fun buildIntensityRows(context: Context, container: ViewGroup, inflater: LayoutInflater?) {
        val intensities = context.resources.getStringArray(R.array.intensivity)
        for (item in intensities) {
            val binding: ViewRadioRowBinding =
                DataBindingUtil.inflate(inflater!!, R.layout.view_radio_row, container, false)
            binding.label.text = item
            // The initial choice is made by comparing text, so any row whose label equals the
            // first entry starts checked.
            binding.cflRoot.isChecked = item == intensities[0]
            binding.cflRoot.setOnClickListener { view: View ->
                onIntensityClicked(
                    binding,
                    view
                )
            }
            container.addView(binding.root)
        }
    }

    /**
     * Flips the root's checked state and passes it to setChecked on view2, which buildDayRows sets
     * to the same binding. The listener is called last, so it sees the new state.
     */
    private fun onDayClicked(
        view: ItemDayBinding,
        view2: ItemDayBinding,
        listener: DayChangeListener,
        v: View
    ) {
        val radio = view.cflRoot
        radio.isChecked = !radio.isChecked
        view2.setChecked(view.cflRoot.isChecked)
        listener.onChanged()
    }

    fun buildDayRows(
        context: Context, container: ViewGroup, inflater: LayoutInflater?,
        listener: DayChangeListener
    ) {
        val days = context.resources.getStringArray(R.array.days)
        for (item in days) {
            // The inflater is dereferenced with !!, so a null inflater throws as soon as the array
            // has an item; rows are inflated unattached, then added to the container in array
            // order.
            val binding: ItemDayBinding =
                DataBindingUtil.inflate(inflater!!, R.layout.item_day, container, false)
            binding.label.text = item
            binding.cflRoot.setOnClickListener { v: View -> onDayClicked(binding, binding, listener, v) }
            container.addView(binding.root)
        }
    }
}
