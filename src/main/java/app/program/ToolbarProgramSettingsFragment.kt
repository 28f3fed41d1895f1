/*
 * Supplies the toolbar for the program settings screen: the title and a back icon. Tapping the
 * icon pops the parent fragment's child back stack.
 */
package app.program

import android.view.View
import app.ext.show
import app.generated.ResourceIds

class ToolbarProgramSettingsFragment : ProgramSettingsFragment() {

    override fun setupToolbar() {
        val toolbarLayout = binding.toolbarLayout
        toolbarLayout.titleText.setText(ResourceIds.programSettingsTitle)
        toolbarLayout.toolbarIcon.show()
        toolbarLayout.toolbarIcon.setOnClickListener(this::onToolbarBackClicked)
    }

    private fun onToolbarBackClicked(view: View) {
        requireParentFragment().childFragmentManager.popBackStack()
    }
}
