/*
 * Shows the settings toolbar for standalone use: it is hidden entirely when opened as a redirect,
 * and otherwise shows a title and a back icon that pops the back stack.
 */
package program

import android.view.View
import app.ext.hide
import app.ext.show
import pl.lanvovio.dietandtraining.R

class WorkoutSettingsToolbarFragment() : WorkoutSettingsFragment() {
    override fun setupToolbar(isRedirected: Boolean) {
        if (isRedirected) {
            binding.toolbarLayout.root.hide()
            return
        }
        binding.toolbarLayout.titleText.setText(R.string.workout_settings_toolbar_title)
        // The parent fragment's manager is preferred over the activity's; a missing manager counts
        // as an empty back stack.
        val fragmentManager = parentFragment?.parentFragmentManager ?: baseActivity?.supportFragmentManager
        val backStackCount = fragmentManager?.backStackEntryCount ?: 0
        // The back icon is shown only when there is something to go back to
        if (backStackCount <= 0) return
        binding.toolbarLayout.toolbarIcon.show()
        binding.toolbarLayout.toolbarIcon.setOnClickListener { onToolbarBackClicked(it) }
    }

    private fun onToolbarBackClicked(view: View) {
        val fragmentManager = parentFragment?.parentFragmentManager ?: baseActivity?.supportFragmentManager
        // Uses the same manager lookup as setupToolbar, so the entry popped is the one counted
        // there.
        fragmentManager?.popBackStack()
    }
}
