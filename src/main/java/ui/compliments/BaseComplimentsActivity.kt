/*
 * Hosts the share-workout screen. It sets the status bar style, injects dependencies and inflates
 * a container layout whose toolbar icon closes the activity. On first creation it places a
 * ShareWorkoutFragment built from the intent's workout id and date. Back presses go to the current
 * fragment first, and createIntent builds the matching intent.
 */
package ui.compliments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.mvp.PresenterActivity
import app.mvp.PresenterFragment
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.R
import app.databinding.ContainerBinding
import pl.lanvovio.dietandtraining.ui.compliments.ComplimentsActivity
import app.injection.ShareWorkoutFragment

/**
 * Contains custom method for back button click.
 */
abstract class BaseComplimentsActivity : PresenterActivity<Any>() {

  override fun onBackPressed() {
    // The fragment decides first; when its onBackPressed returns true, the press is treated as
    // handled and the activity stays open.
    val mainContent = supportFragmentManager.findFragmentById(R.id.fragment_container) as PresenterFragment<*>?
    mainContent?.let {
      if (!it.onBackPressed()) {
        super.onBackPressed()
      }
    } ?: super.onBackPressed()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setLightStatusBar(resources.getBoolean(R.bool.isLightTheme))
    BaseApplication.getComponentFrom(this)?.inject(this)
    val binding = DataBindingUtil.setContentView<ContainerBinding>(this, R.layout.container)
    binding.toolbarInclude.titleText.text = getString(R.string.label_complimens_share)
    binding.toolbarInclude.toolbarIcon.visibility = View.VISIBLE
    binding.toolbarInclude.setVisible(true)
    binding.toolbarInclude.toolbarIcon.setOnClickListener { finish() }

    // On recreation the fragment manager restores the existing fragment, so no second one is
    // added.
    if (savedInstanceState == null) {
      // -1 stands for an absent extra and becomes null, so a real id of -1 is also read as null.
      val workoutId = intent.getIntExtra(EXTRA_ID, -1)
        .let { if (it == -1) null else it }
      val workoutDate = intent.getStringExtra(EXTRA_DATE)

      val fm = supportFragmentManager
      val container = R.id.fragment_container
      val oldFragment = fm.findFragmentById(container) as ShareWorkoutFragment?
      if (oldFragment == null) {
        val newFragment = ShareWorkoutFragment.newInstance(workoutId, workoutDate)
        fm.beginTransaction()
          .replace(container, newFragment)
          .commit()
      } else {
        fm.beginTransaction()
          .replace(container, oldFragment)
          .commit()
      }
    }
    // The caller receives RESULT_OK however the activity closes, unless a later setResult changes
    // it.
    setResult(Activity.RESULT_OK)
  }

  companion object {
    private const val EXTRA_ID = "extra_id"
    private const val EXTRA_DATE = "extra_date"

    /**
     * Creates intent for [ComplimentsActivity]
     */
    fun createIntent(context: Context, id: Int?, date: String?): Intent {
      val intent = Intent(context, ComplimentsActivity::class.java)
      // A null id adds no extra, which onCreate reads as -1 and turns back into null.
      id?.let { intent.putExtra(EXTRA_ID, it) }
      intent.putExtra(EXTRA_DATE, date)
      return intent
    }
  }
}
