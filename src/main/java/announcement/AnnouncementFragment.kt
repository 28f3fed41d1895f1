/*
 * Shows one Announcement passed in as a parcelable argument, letting AnnouncementPresenter fill
 * the screen through the AnnouncementView callbacks. newInstance stores the announcement in the
 * arguments. onViewCreated reads it back, attaches and runs the presenter, sets the activity title
 * if one is given, and wires the left button. Clicks go to the actionListener and
 * secondaryListener held by the base class, so the caller must set those to receive them.
 */
package announcement

import android.content.Context
import android.os.Bundle
import android.view.View
import app.databinding.ActionButtonsBinding
import app.ext.setAccentFontRes
import app.ext.show
import javax.inject.Inject
import logging.Logger
import pl.lanvovio.dietandtraining.BaseApplication
import app.generated.LayoutIds
import viewbinding.fragmentViewBinding

class AnnouncementFragment : BaseAnnouncementFragment<AnnouncementView>(
  LayoutIds.fragmentAnnouncement
), AnnouncementView {

  @Inject lateinit var announcementPresenter: AnnouncementPresenter

  private val binding: ActionButtonsBinding by fragmentViewBinding(ActionButtonsBinding::bind)

  /**
   * Read lazily from the arguments on first use, so the fragment must be created through
   * newInstance or the !! throws.
   */
  private val action: Announcement by lazy { requireArguments().getParcelable<Announcement>(EXTRA_ANNOUNCEMENT)!! }

  companion object Factory {

    private const val EXTRA_ANNOUNCEMENT = "extra-announcement-action"

    private fun createArguments(action: Announcement)
    = Bundle().apply { putParcelable(EXTRA_ANNOUNCEMENT, action) }

    infix fun newInstance(action: Announcement): AnnouncementFragment {
      val ret = AnnouncementFragment()
      ret.arguments = createArguments(action)
      Logger.log("Announcement appearing with action $action")
      return ret
    }
  }

  /**
   * Puts the title text into subtitleText and makes it visible; used for announcements that are
   * not primary.
   */
  override infix fun showFirstText(titleRes: Int) {
    binding.subtitleText.let {
 it.text = getString(titleRes)            
 it.show()
    }
  }

  /**
   * Puts the title text into detailText and makes it visible; used when isPrimary is true.
   */
  override infix fun showSecondText(titleRes: Int) {
    binding.detailText.let {
 it.text = getString(titleRes)            
 it.show()
    }
  }

  override infix fun showIcon(iconRes: Int) = binding.icon.setImageResource(iconRes)

  override infix fun showHeading(headingRes: Int) = binding.leftButton.setText(getString(headingRes))

  /**
   * Called only when secondaryIconRes is non-null; it uses the value as the button's string and
   * wires the click to secondaryListener.
   */
  override infix fun showActionButton(secondaryIconRes: Int) {
    binding.rightButton.let {
      it.text = getString(secondaryIconRes)
      it.setOnClickListener { onSecondaryClick() }
      it.visibility  = View.VISIBLE
    }
  }

  /**
   * Without a style the subtitle is plain text; with one, the accent string and font are applied
   * through setAccentFontRes.
   */
  override fun showSubtitle(subtitleRes: Int, subtitleStyle: Announcement.SubtitleStyle?) {
    if (subtitleStyle == null) {
      binding.tvAnnouncementSubtitle.text = getString(subtitleRes)
    } else {
      binding.tvAnnouncementSubtitle.setAccentFontRes(
              textRes = subtitleRes,
              textAccentRes = subtitleStyle.subtitleAccentRes,
              fontRes = subtitleStyle.subtitleAccentFontRes
      )
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // present only fills the screen while the presenter's view is non-null, so the presenter is
    // attached before it runs.
    attachPresenter(announcementPresenter)
    announcementPresenter.present(action)

    action.screenTitleRes?.let { screenTitleRes ->
      requireActivity().title = getString(screenTitleRes)
    }

    binding.leftButton.setOnClickListener { onActionClick() }
  }

  /**
   * Injection happens before super.onAttach so that announcementPresenter is set by the time
   * onViewCreated uses it.
   */
  override infix fun onAttach(context: Context) {
    BaseApplication.getComponent(requireContext())?.inject(this)
    super.onAttach(context)
  }

  /**
   * If no listener has been set, the tap does nothing.
   */
  private fun onActionClick() = actionListener?.onAction()

  private fun onSecondaryClick() = secondaryListener?.onSecondaryAction()

}
