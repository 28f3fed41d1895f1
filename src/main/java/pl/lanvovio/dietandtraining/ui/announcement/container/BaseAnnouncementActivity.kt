/*
 * Hosts one announcement screen. createIntent packs an announcement and optional parcelable inputs
 * into extras that onCreate reads back to apply the announcement's style, back handling, window
 * background and toolbar. On first creation a fragment is chosen by the announcement's type and
 * placed in announcement_container. The fragment reports through onAction or onSecondaryAction,
 * which set the activity result and finish, while back presses are offered to the fragment first.
 */
package pl.lanvovio.dietandtraining.ui.announcement.container

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.ext.show
import app.mvp.PresenterActivity
import announcement.ActionListener
import announcement.Announcement
import announcement.AnnouncementBase
import announcement.AnnouncementFragment
import announcement.BaseAnnouncementFragment
import announcement.FragmentAnnouncementBase
import announcement.LegacyFragmentAnnouncement
import announcement.SecondaryActionListener
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.R
import backpress.BackPressListener
import app.databinding.ActivityAnnouncementBinding
import viewbinding.activityViewBinding

/**
 * Base activity implementation with
 * theme switching mechanism based on the style resource of the announcement passed in intent.
 */

abstract class BaseAnnouncementActivity : PresenterActivity<Any>(), ActionListener, SecondaryActionListener {

    protected val binding: ActivityAnnouncementBinding by activityViewBinding(ActivityAnnouncementBinding::inflate)

    companion object {

        // Always targets AnnouncementActivity; the extra keys must match those read in onCreate
        // and onAction.
        fun createIntent(context: Context, action: AnnouncementBase, vararg input: Parcelable): Intent {
            return Intent(context, AnnouncementActivity::class.java).apply {
                putExtra("extra-announcement-action", action)
                putExtra("extra-input", input)
            }
        }
    }

    private fun configureToolbar(action: AnnouncementBase) {
        binding.toolbar.apply {
            this.setVisible(true)
            toolbarIcon.show()
            toolbarIcon.setOnClickListener(::onToolbarBackClicked)

            // A non-cancelable announcement loses the toolbar frame background and gets a tinted
            // icon.
            if (!action.isCancelable) {
                binding.toolbar.frameLayout.setBackground(null)
                binding.toolbar.toolbarIcon.setColorFilter(ContextCompat.getColor(appContext(),
                        R.color.announcement_toolbar_icon), PorterDuff.Mode.MULTIPLY)
            }

            // The title is set only when the announcement supplies a title resource.
            action.screenTitleRes?.let { screenTitleRes ->
                titleText.setText(getString(screenTitleRes))
            }
        }
    }

    /**
     * The toolbar icon takes the same path as the system back button, so the fragment can consume
     * it.
     */
    private fun onToolbarBackClicked(view: View) {
        onBackPressed()
    }

    override fun onSecondaryAction() {
        // Result code 2 differs from RESULT_OK and RESULT_CANCELED, letting the caller tell a
        // secondary action apart; the launching intent is returned as data.
        setResult(2, intent)
        finish()
    }

    override fun onAction() {
        // The announcement is echoed back so the caller can see which one was accepted.
        val action = intent.getParcelableExtra<AnnouncementBase?>("extra-announcement-action")
        val result = Intent().apply {
            putExtra("extra-announcement-action", action)
        }
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    override fun onSupportNavigateUp(): Boolean {
        setResult(Activity.RESULT_CANCELED)
        finish()
        return true
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.announcement_container)
        // The container fragment must implement BackPressListener. Default back handling runs only
        // when the fragment does not consume the press.
        if ((fragment as BackPressListener).onBackPressed().not()) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Injection runs before super.onCreate so injected fields are set before the base class
        // initializes.
        BaseApplication.componentOf(appContext())?.injectAnnouncement(this)

        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The announcement extra is required; a missing one throws here. The input extra may be
        // absent and is replaced by an empty array below.
        val action = intent.getParcelableExtra<AnnouncementBase>("extra-announcement-action")!!
        val input = intent.getParcelableArrayExtra("extra-input")

        // Forcing the style makes the announcement's attributes override the current theme values.
        theme.applyStyle(action.layoutRes, true)
        enableFullscreenWithSystemBars()

        setBackNavigationEnabled(action.isDismissible)
        setWindowBackground(action.backgroundRes)

        configureToolbar(action)

        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment.
        if (savedInstanceState == null) {
            val fragment: Fragment = when (action) {
                is Announcement -> AnnouncementFragment.newInstance(action).apply {
                    actionListener = this@BaseAnnouncementActivity
                    secondaryListener = this@BaseAnnouncementActivity
                }
                is FragmentAnnouncementBase -> (action.createFragment(this, *(input ?: arrayOf()))
                        as BaseAnnouncementFragment<*>).apply {
                    actionListener = this@BaseAnnouncementActivity
                    secondaryListener = this@BaseAnnouncementActivity
                }
                is LegacyFragmentAnnouncement -> action.createFragment(*(input ?: arrayOf()))
                else -> throw Exception("Missing child view for announcement screen")
            }

            supportFragmentManager.beginTransaction().replace(R.id.announcement_container, fragment).commit()
        }
    }
}
