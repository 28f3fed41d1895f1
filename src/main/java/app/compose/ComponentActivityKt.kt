/*
 * Hosts Compose content in a ComponentActivity's content area: setContent reuses a ComposeView
 * already sitting as the first child of android.R.id.content, or else builds one. In both cases it
 * sets the optional parent composition and the content lambda. A new view gets the activity set as
 * lifecycle, ViewModel store and saved-state owner on the decor view wherever none is present,
 * then becomes the content view.
 */
package app.compose

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner

private val layoutParams =
	ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

fun ComponentActivity.setContent(
	parent: CompositionContext? = null,
	content: @Composable () -> Unit
) {
	// Only the first child is checked; if there is none or it is not a ComposeView, the as? cast
	// gives null and a new view is built.
	val existingComposeView =
		window.decorView.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as? ComposeView

	if (existingComposeView != null) {
		with(existingComposeView) {
			setParentCompositionContext(parent)
			setContent(content)
		}
	} else {
		ComposeView(this).apply {
			setParentCompositionContext(parent)
			setContent(content)
			// Set the view tree owners before setting the content view
			setOwners()
			setContentView(this, layoutParams)
		}
	}
}

/**
 * Sets the view tree owners on the window's decor view where none are present yet.
 */
private fun ComponentActivity.setOwners() {
	window.decorView.apply {
		if (null == findViewTreeLifecycleOwner()) {
			setViewTreeLifecycleOwner(this@setOwners)
		}
		if (null == findViewTreeViewModelStoreOwner()) {
			setViewTreeViewModelStoreOwner(this@setOwners)
		}
		if (null == findViewTreeSavedStateRegistryOwner()) {
			setViewTreeSavedStateRegistryOwner(this@setOwners)
		}
	}
}
