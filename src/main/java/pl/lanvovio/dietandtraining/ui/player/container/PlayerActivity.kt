/*
 * Concrete player screen that injects a preferences wrapper and sets up the window on each resume.
 * When a date is selected, the interruption fragment replaces the player only if the connect
 * callback has already fired and the training day is not yet recorded. In that case the day id is
 * first added to a string set kept in preferences; in every other case the activity finishes.
 * Because the set is checked before it is written, each day's interruption screen appears at most
 * once for as long as that preference is kept.
 */
package pl.lanvovio.dietandtraining.ui.player.container

import android.os.Bundle
import android.view.WindowManager
import workout.interruption.BaseWorkoutInterruptedFragment
import javax.inject.Inject
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.R
import network.PreferencesWrapper

class PlayerActivity : BasePlayerActivity(),
    BaseWorkoutInterruptedFragment.Companion.WorkoutInterruptedListener {

    @Inject
    lateinit var preferences: PreferencesWrapper

    override fun configureScreen() {
        removeFullscreen()
        setStatusBarColor(R.color.status_bar)
        canToggleTouch(false)
        // Keeps the display awake while this window is visible.
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so preferences is assigned before anything the
        // base creation triggers.
        BaseApplication.componentOf(appContext())?.injectPlayerActivity(this)
        super.onCreate(savedInstanceState)
    }

    // The interruption screen is shown only once per training day.
    override fun onSpotifyDateSelected(id: Int, dayId: Int, date: String) {
        if(isResumeAllowed() && !isDayInterrupted(dayId)) {
            markDayInterrupted(dayId)
            showTrainingDay(id, dayId, date)
        } else {
            finish()
        }
    }

    override fun onInterruptionClosed() {
        finish()
    }

    fun showTrainingDay(id: Int, dayId: Int, date: String) {
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container,
            BaseWorkoutInterruptedFragment.newInstance(id, dayId, date)).commit()
    }

    fun markDayInterrupted(dayId: Int) {
        val currentInterruptedList = preferences.getStringSet("pref_training_interrupt_reason", mutableSetOf())
        // The stored set is copied before adding, and the copy is written back. For example,
        // stored {"3"} with dayId 5 becomes {"3","5"}, and adding 3 again leaves it unchanged.
        val list = currentInterruptedList.toMutableSet()
        list.add(dayId.toString())
        preferences.putStringSet("pref_training_interrupt_reason", list)
    }

    fun isDayInterrupted(trainingDayId: Int): Boolean {
        val currentInterruptedList = preferences.getStringSet("pref_training_interrupt_reason", mutableSetOf())
        // Ids are compared as decimal strings, so trainingDayId 7 matches a stored "7".
        return currentInterruptedList.contains(trainingDayId.toString())
    }
}
