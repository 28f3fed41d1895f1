/*
 * Shows the results title in this fragment's own toolbar and makes the toolbar icon a back button
 * that hands off to the activity's back handling.
 */
package programs.filter.results

import android.view.View
import app.ext.show

class ToolbarFilterResultsFragment : BaseProgramsFilterResultsFragment() {

    override fun setToolbarTitle(title: String) {
        binding.toolbarBinding.run {
            titleText.text = title
            visible = false
            toolbarIcon.show()
            toolbarIcon.setOnClickListener { onBackClick(it) }
        }
    }

    private fun onBackClick(view: View) {
        activity?.onBackPressed()
    }
}
