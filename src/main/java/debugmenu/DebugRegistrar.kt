/*
 * Hook through which debug tooling adds feature flags, a debug panel and test tools to the given
 * debug screens.
 */
package debugmenu

import app.ui2.BaseDebugFragment
import app.ui2.ComposeFragment
import pl.lanvovio.dietandtraining.ui.debug.BaseDebugActivity

interface DebugRegistrar {
    fun addFeatureFlags(debugFragment: BaseDebugFragment)
    fun addDebugPanel(debugActivity: BaseDebugActivity)
    fun addTestTools(composeFragment: ComposeFragment)
}
