/*
 * Shows a Compose preview inside a fragment. On attach it builds a DebugComponent from the
 * application component and injects itself. Its view is a ComposeView that draws
 * ComposePreviews.buttonPreview inside DebugComponents.DebugScreen with a background.
 */
package app.ui2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import base.mvvm.BaseFragment
import components.DebugComponents
import di.DebugComponent
import pl.lanvovio.dietandtraining.BaseApplication

class ComposeFragment : BaseFragment() {

    /**
     * The delegate reads viewModelFactory only when viewModel is first accessed, not when the
     * fragment is constructed.
     */
    private val viewModel: ScreenViewModel by viewModels { viewModelFactory }

    @Composable
    private fun showContent() {
        DebugComponents.DebugScreen(showBackground = true, content = ComposePreviews.buttonPreview)
    }

    private fun injectDependencies() {
        val debugMenuComponent = DebugComponent
            .create(BaseApplication.getComponentFrom(requireContext()))

        debugMenuComponent.inject(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This runs after super.onAttach, so requireContext() returns the attached context used to
        // reach the application component.
        injectDependencies()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeView = ComposeView(requireContext())
        composeView.setContent { showContent() }
        return composeView
    }

    companion object ComposeFragmentCompanion {
        fun create() = ComposeFragment()
    }
}
