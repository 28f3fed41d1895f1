package app.compose

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.n0_2
import androidx.lifecycle.o0_2
import androidx.savedstate.ViewTreeSavedStateRegistryOwner

private val layoutParams =
	ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

fun ComponentActivity.setContent(
	parent: CompositionContext? = null,
	content: @Composable () -> Unit
) {
	// Reuses a ComposeView already placed first in the content frame, so repeated calls replace
	// the composition instead of adding views.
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
		// Each owner is set only when the decor view has none, so owners already present are kept.
		if (null == n0_2.a(this)) {
			n0_2.b(this, this@setOwners)
		}
		if (null == o0_2.a(this)) {
			o0_2.b(this, this@setOwners)
		}
		if (null == ViewTreeSavedStateRegistryOwner.get(this)) {
			ViewTreeSavedStateRegistryOwner.set(this, this@setOwners)
		}
	}
}
