/*
 * A debug host activity that injects its dependencies, sets the debug layout with full-screen
 * system bars and adds the first debug fragment only on a fresh start. A clear request navigates
 * to the dashboard and closes the activity. A restart request stacks a new compose fragment on the
 * back stack.
 */
package pl.lanvovio.dietandtraining.ui.debug

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.R as AppR
import app.ui2.BaseDebugFragment
import app.ui2.ComposeFragment
import app.ui2.NavigationRoutes
import di.DebugComponent
import javax.inject.Inject
import kotlinx.coroutines.launch
import navigation.NavigationScreen
import navigation4.ScreenChangeUseCase
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.R
import pl.lanvovio.dietandtraining.databinding.ActivityDebugBinding
import ui.systembars.BaseActivity
import ui.systembars.SystemBarsStyler

abstract class BaseDebugActivity : BaseActivity(), NavigationRoutes.RouteCompanion.RouteEntry {

    private lateinit var binding: ActivityDebugBinding

    @Inject
    lateinit var screenChangeUseCase: ScreenChangeUseCase

    /**
     * finish() runs right after the launch, without waiting for the navigation coroutine to
     * complete.
     */
    override fun onClearRequested() {
        lifecycleScope.launch {
            screenChangeUseCase(NavigationScreen.Dashboard())
        }

        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before screenChangeUseCase is first used.
        DebugComponent.create(BaseApplication.appComponent(this))
            .inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_debug)
        enableFullscreenWithSystemBars()
        setSystemBarsVisible(true)
        // After recreation, the fragment manager restores the existing fragment, so adding another
        // here would duplicate it.
        if (savedInstanceState == null) {
            showInitialFragment()
        }
    }

    /**
     * Uses add, not replace, so the previous fragment stays underneath and Back pops the new one.
     */
    protected fun replaceFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(AppR.anim.enter, AppR.anim.exit, AppR.anim.pop_enter, AppR.anim.pop_exit)
            .add(R.id.container, fragment)
            .addToBackStack(null)
            .commit()
    }

    override fun onRestartRequested() {
        replaceFragment(ComposeFragment.create())
    }

    private fun showInitialFragment() {
        supportFragmentManager.beginTransaction()
            .add(R.id.container, BaseDebugFragment.createFragment())
            .commit()
    }
}
