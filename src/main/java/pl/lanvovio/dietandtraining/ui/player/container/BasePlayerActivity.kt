/*
 * Hosts the workout player fragment in one container and reacts to the fragment's connection
 * callbacks. createIntent puts an id and an optional date into extras. On first creation, onCreate
 * reads them back to build the player fragment, and a recreated activity keeps the restored
 * fragment instead. Back presses go to the fragment in the container first. The connect callback
 * sets a flag that subclasses read through isResumeAllowed, while the disconnect callback returns
 * RESULT_OK and closes the screen; configureScreen runs on every resume.
 */
package pl.lanvovio.dietandtraining.ui.player.container

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.mvp.PresenterActivity
import app.mvp.PresenterFragment
import pl.lanvovio.dietandtraining.R
import pl.lanvovio.dietandtraining.databinding.ActivityPlayerBinding
import app.workout.player.BasePlayerFragment

abstract class BasePlayerActivity : PresenterActivity<Any>(),
    BasePlayerFragment.Companion.PlayerFragmentListener {

    companion object IntentFactory {
        fun createIntent(context: Context, id: Int, date: String?): Intent {
            // Targets the concrete PlayerActivity rather than this abstract class, so every caller
            // opens the same subclass.
            val intent = Intent(context, PlayerActivity::class.java)
            with(intent) {
                putExtra("extra_id", id)
                putExtra("extra_date", date)
            }
            return intent
        }
    }

    /**
     * Starts false, and only onSpotifyConnect sets it; nothing here sets it back to false.
     */
    private var resumeAllowed = false
    protected fun isResumeAllowed() =  resumeAllowed

    protected lateinit var binding: ActivityPlayerBinding

    abstract fun configureScreen()

    override fun onBackPressed() {
        // A nullable cast, so an empty container yields null and falls through to the default back
        // handling below.
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as PresenterFragment<*>?
        fragment?.let {
            // The fragment returns true when it handled the press itself; false means the
            // activity's default back behaviour runs.
            if (!it.onBackPressed()) {
                super.onBackPressed()
                return
            } else {
                return
            }
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlayerBinding.inflate(layoutInflater).also { setContentView(it.root) }

        // Only on first creation; after recreation the fragment manager has already restored the
        // player fragment, and replacing it would discard its state.
        if (savedInstanceState == null) {
            // Falls back to -1 when the extra is missing; the date falls back to null.
            val id = intent.getIntExtra("extra_id", -1)
            val date = intent.getStringExtra("extra_date")
            val playerFragment = BasePlayerFragment.newInstance(id, date)
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container, playerFragment).commit()
        }
    }

    override fun onResume() {
        super.onResume()
        configureScreen()
    }

    override fun onSpotifyConnect() {
        resumeAllowed = true
    }

    override fun onSpotifyDisconnect() {
        setResult(Activity.RESULT_OK)
        finish()
    }
}
