/*
 * Concrete feedback screen. On view creation it switches the host activity to fullscreen with
 * interruption-coloured system bars and routes reason rows, comment edits, the close icon and
 * submit to the presenter; on view destruction it restores training bar styling. The presenter
 * drives it back through WorkoutInterruptedView: highlighting one reason, showing or hiding the
 * comment field, toggling the send button and refreshing the length counter.
 */
package workout.interruption

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.transition.TransitionManager
import app.ext.hide
import app.ext.invisible
import app.ext.setAfterTextChangedListener
import app.ext.show
import app.mvp.PresenterActivity
import viewbinding.fragmentViewBinding
import pl.lanvovio.dietandtraining.R
import pl.lanvovio.dietandtraining.databinding.FragmentWorkoutInterruptedBinding

class WorkoutInterruptedFragment : BaseWorkoutInterruptedFragment(R.layout.fragment_workout_interrupted) {

  private val binding by fragmentViewBinding(FragmentWorkoutInterruptedBinding::bind)
  /**
   * Maps each reason to its row, which carries the selected state, and its label, which carries
   * the font weight; filled by bindReasonViews.
   */
  private lateinit var reasonMap: Map<PauseFeedbackReason, Pair<LinearLayout, TextView>>

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    (requireActivity() as PresenterActivity<*>).let {
      it.enableFullscreenWithSystemBars()
      it.setSystemBarsBackground(R.color.color_system_bar_training_interruption)
      it.setDarkSystemBarIcons(false)
      it.setNavigationBarAppearance()
    }
    bindClickListeners()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    (requireActivity() as PresenterActivity<*>).let {
      it.setSystemBarsBackground(R.color.color_system_bar_training)
      it.setDarkSystemBarIcons(true)
      it.setStatusBarAppearance()
    }
  }

  private fun bindClickListeners() {
    binding.apply {
      iconView.setOnClickListener { presenter.close() }
      // Rows are not in reason order (rowTwo is EASY, rowOne is DISLIKE); these assignments must
      // agree with the pairs in bindReasonViews.
      rowTwo.setOnClickListener { presenter.selectReason(PauseFeedbackReason.EASY) }
      rowFour.setOnClickListener { presenter.selectReason(PauseFeedbackReason.HARD) }
      rowOne.setOnClickListener { presenter.selectReason(PauseFeedbackReason.DISLIKE) }
      rowThree.setOnClickListener { presenter.selectReason(PauseFeedbackReason.EXPLORE) }
      rowFive.setOnClickListener { presenter.selectReason(PauseFeedbackReason.OTHER) }
      etComment.setAfterTextChangedListener { presenter.onCommentChanged(it) }
      submitButton.setOnClickListener { presenter.send() }
    }
  }

  override fun selectReason(reason: PauseFeedbackReason) {
    // Only highlights; the presenter calls clearReasonSelection first, so one row ends up
    // selected.
    with(reasonMap) {
      get(reason)?.run {
        first.isSelected = true
        second.typeface = ResourcesCompat.getFont(requireContext(), R.font.bold)
      }
    }
  }

  override fun clearReasonSelection() {
    reasonMap.forEach {
      it.value.first.isSelected = false
      it.value.second.typeface = ResourcesCompat.getFont(requireContext(), R.font.regular)
    }
  }

  override fun enableSendButton() {
    binding.submitButton.isEnabled = true
  }

  override fun disableSendButton() {
    binding.submitButton.isEnabled = false
  }

  override fun updateCommentLength() {
    // Shows the current length against a fixed 500; null text counts as 0, so typing "Hello" shows
    // 5 and 500.
    binding.tvCommentLengthIndicator.text = getString(R.string.limited_input_length, binding.etComment.text?.length ?: 0, 500)
  }

  override fun showCommentInput() {
    // Animates the upcoming visibility changes inside formLayout.
    TransitionManager.beginDelayedTransition(binding.formLayout)
    binding.etComment.show()
    binding.tvCommentLengthIndicator.show()
    updateCommentLength()
  }

  override fun hideCommentInput() {
    TransitionManager.beginDelayedTransition(binding.formLayout)
    binding.etComment.hide()
    binding.tvCommentLengthIndicator.invisible()
  }

  override fun bindReasonViews() {
    with(binding) {
      // Labels are offset by one from rows (rowTwo with labelThree), so each pair must match the
      // layout.
      reasonMap = mapOf(
          PauseFeedbackReason.EASY to (rowTwo to labelThree),
          PauseFeedbackReason.HARD to (rowFour to labelFive),
          PauseFeedbackReason.DISLIKE to (rowOne to labelTwo),
          PauseFeedbackReason.EXPLORE to (rowThree to labelFour),
          PauseFeedbackReason.OTHER to (rowFive to labelSix)
      )
    }
  }

  override fun onSheetOpened() {
    // Posting defers the scroll until the pending layout pass, so the scroll view measures its new
    // size first.
    binding.scrollView.post {
      // 130 is View.FOCUS_DOWN
      binding.scrollView.fullScroll(130)
    }
  }
}
