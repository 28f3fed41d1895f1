/*
 * Hosts the workout settings fragment under a toolbar whose icon closes the screen. createIntent
 * stores an optional date under a hyphenated key and targets WorkoutSettingsActivity. On first
 * creation, onCreate reads that same key to choose between the dated and undated fragment
 * factories. Dependencies are injected after super.onCreate, and then the layout is bound through
 * data binding. The window is made fullscreen with system bars, and touch toggling is enabled only
 * on devices that are not tablets.
 */
package pl.lanvovio.dietandtraining.ui.player.settings.container

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.ext.show
import app.mvp.PresenterActivity
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.R
import pl.lanvovio.dietandtraining.databinding.ActivityWorkoutSettingsBinding
import program.WorkoutSettingsFragment

abstract class BaseWorkoutSettingsActivity : PresenterActivity<Any>() {

    companion object IntentFactory {
        fun createIntent(context: Context?, date: String?): Intent {
            val intent = Intent(context, WorkoutSettingsActivity::class.java)
            with(intent) {
                // The key "extra-date" must match the read in onCreate; it differs from the
                // underscore keys used by the player screen.
                putExtra("extra-date", date)
            }
            return intent
        }
    }

    private lateinit var binding: ActivityWorkoutSettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mainComponent = BaseApplication.componentOf(appContext())
        mainComponent?.injectWorkoutSettingsActivity(this)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_workout_settings)

        with(binding.toolbarLayout) {
            titleText.setText(R.string.workout_settings_title)
            toolbarIcon.apply {
                show()
                setOnClickListener(::onBackClicked)
            }
        }

        enableFullscreenWithSystemBars()
        // Passes false on tablets and true otherwise, based on the is_tablet resource flag.
        canToggleTouch(!this@BaseWorkoutSettingsActivity.resources.getBoolean(R.bool.is_tablet))

        if (savedInstanceState == null) {
            val date = intent.getStringExtra("extra-date")
            // A null and an empty date both pick the undated factory; both branches pass true as
            // the redirect flag.
            val settingsFragment = if (date.isNullOrEmpty()) {
                WorkoutSettingsFragment.newInstance(isRedirectedFromProgramSettings = true)
            } else {
                WorkoutSettingsFragment.newInstance(date, true)
            }

            supportFragmentManager.beginTransaction().run {
                replace(R.id.fragment_container, settingsFragment)
                commit()
            }
        }
    }

    /**
     * The unused view parameter lets this method serve as a click-listener reference.
     */
    private fun onBackClicked(view: View) {
        finish()
    }
}
