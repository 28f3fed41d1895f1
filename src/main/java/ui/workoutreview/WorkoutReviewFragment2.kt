/*
 * Renders the workout review screen and forwards each click and text change to the presenter,
 * which then calls back into the overridden view methods in a fixed order. Two lateinit maps tie
 * each enum value to its row and label. A selection is shown by resetting every entry in a map and
 * then making one entry selected and bold. Reveal steps run inside short transitions, and when a
 * transition ends the page scrolls to the bottom.
 */
package ui.workoutreview

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.databinding.FragmentWorkoutReviewBinding
import app.ext.hide
import app.ext.setAfterTextChangedListener
import app.ext.show
import app.generated.Fonts
import app.generated.LayoutIds
import app.generated.ResourceIds
import viewbinding.fragmentViewBinding
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

internal class WorkoutReviewFragment2 :
    WorkoutReviewFragment(
        LayoutIds.fragment_workout_review
    ) {

    private val binding: FragmentWorkoutReviewBinding by fragmentViewBinding(WorkoutReviewBinder)

    /**
     * Lateinit: setupListeners() must assign this before clearSatisfaction or onSatisfactionSelected
     * runs, or reading it throws UninitializedPropertyAccessException.
     */
    private lateinit var generalOptionMap: Map<Satisfaction, Pair<LinearLayout, TextView>>
    /**
     * Assigned in setupViews3. showSatisfactionScreen and onChallengeSelected read it and throw if
     * it is still unassigned.
     */
    private lateinit var challengeOptionMap: Map<WorkoutChallenge, Pair<LinearLayout, TextView>>

    private fun setupListeners2() {
        binding.btnCancel.setOnClickListener(::onCancelClick)
        binding.btnSubmit.setOnClickListener(::onSubmitClick)
        binding.llEasy.setOnClickListener(::onEasyClick)
        binding.llPerfect.setOnClickListener(::onPerfectClick)
        binding.llHard.setOnClickListener(::onHardClick)
        binding.llDislike.setOnClickListener(::onDislikeClick)
        binding.llLike.setOnClickListener(::onLikeClick)
        // A tap on the comment field itself goes to onSkipClick, so the presenter logs a
        // WorkoutCommentEvent.
        binding.etComment.setOnClickListener(::onSkipClick)

        // Every change sends the whole current text, which the presenter stores as the comment
        // before calling hideProgress to refresh the counter.
        binding.etComment.setAfterTextChangedListener {
            presenter.onCommentChanged(it)
        }
    }

    override fun showCommentScreen() {
        TransitionManager.beginDelayedTransition(binding.rootLayout, getRevealTransition())
        binding.tvWorkoutReviewP2.show()
        binding.llDislike.show()
        binding.llLike.show()
    }

    override fun showScoreScreen() {
        TransitionManager.beginDelayedTransition(binding.rootLayout)
        binding.tvWorkoutReviewHeader.hide()
    }

    /**
     * Resets every challenge row to unselected with the regular font. The presenter calls this
     * just before onChallengeSelected, so only the new pick stays highlighted: switching from EASY
     * to HARD leaves EASY regular and HARD bold.
     */
    override fun showSatisfactionScreen() {
        challengeOptionMap.forEach { (_, optionPair) ->
            optionPair.first.isSelected = false
            optionPair.second.typeface = ResourcesCompat.getFont(requireContext(), Fonts.regular)
        }
    }

    override fun onChallengeSelected(challenge: WorkoutChallenge) {
        challengeOptionMap[challenge]?.let { (root, textView) ->
            root.isSelected = true
            textView.typeface =
                ResourcesCompat.getFont(requireContext(), Fonts.bold)
        }
    }

    /**
     * Reveals the input and its counter, then fills the counter at once through hideProgress so it
     * shows the current length on first display.
     */
    override fun showCommentField() {
        TransitionManager.beginDelayedTransition(binding.rootLayout, getRevealTransition())
        binding.etComment.show()
        binding.tvCommentLengthIndicator.show()

        hideProgress()
    }

    override fun hideProgress() {
        // The string resource is formatted with the current text length and the fixed maximum 500.
        // Null text counts as 0, so 12 typed characters give the arguments 12 and 500.
        binding.tvCommentLengthIndicator.text =
            getString(ResourceIds.comment_max_length, binding.etComment.text?.length ?: 0, 500)
    }

    override fun enableSubmit() {
        binding.btnSubmit.isEnabled = true
    }

    /**
     * Applies the same reset to the like/dislike rows. The presenter pairs it with
     * onSatisfactionSelected so that one choice stays highlighted.
     */
    override fun clearSatisfaction() {
        generalOptionMap.forEach { (_, optionPair) ->
            optionPair.first.isSelected = false
            optionPair.second.typeface = ResourcesCompat.getFont(requireContext(), Fonts.regular)
        }
    }

    override fun onSatisfactionSelected(satisfaction: Satisfaction) {
        generalOptionMap[satisfaction]?.let { (root, textView) ->
            root.isSelected = true
            textView.typeface =
                ResourcesCompat.getFont(requireContext(), Fonts.bold)
        }
    }


    override fun setupViews3() {
        challengeOptionMap = mapOf(
            WorkoutChallenge.EASY to Pair(binding.llEasy, binding.tvEasy),
            WorkoutChallenge.HARD to Pair(binding.llHard, binding.tvHard),
            WorkoutChallenge.PERFECT to Pair(binding.llPerfect, binding.tvPerfect)
        )
    }

    override fun onOpened() {
        // Posting defers the scroll until the view's queued work has run, so fullScroll sees the
        // final content height.
        binding.scrollView.post { scrollToBottom() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners2()
    }

    /**
     * Builds the satisfaction map used by clearSatisfaction and onSatisfactionSelected. The click
     * listeners are attached separately in setupListeners2.
     */
    override fun setupListeners() {
        generalOptionMap = mapOf(
            Satisfaction.DISLIKE to Pair(binding.llDislike, binding.tvDislike),
            Satisfaction.LIKE to Pair(binding.llLike, binding.tvLike)
        )
    }

    private fun scrollToBottom() {
        binding.scrollView.fullScroll(View.FOCUS_DOWN)
    }

    private fun getRevealTransition(): TransitionSet {
        // A 100 ms AutoTransition animates views that appear or disappear, and its end callback
        // brings newly revealed bottom content on screen.
        return AutoTransition()
            .setDuration(100)
            .addListener(object : Transition.TransitionListener {
                // scrolls to the bottom once the transition has run
                override fun onTransitionEnd(transition: Transition) {
                    // The binding is read when the transition ends, not when the transition was
                    // built.
                    val viewBinding = binding
                    viewBinding.scrollView.post { viewBinding.scrollView.fullScroll(View.FOCUS_DOWN) }
                }

                override fun onTransitionStart(transition: Transition) {
                }

                override fun onTransitionCancel(transition: Transition) {
                }

                override fun onTransitionPause(transition: Transition) {
                }

                override fun onTransitionResume(transition: Transition) {
                }

            })
    }

    private fun onCancelClick(view: View) {
        presenter.onClose()
    }

    private fun onSubmitClick(view: View) {
        presenter.submit()
    }

    private fun onEasyClick(view: View) {
        presenter.onChallengeSelected(WorkoutChallenge.EASY)
    }

    private fun onPerfectClick(view: View) {
        presenter.onChallengeSelected(WorkoutChallenge.PERFECT)
    }

    private fun onHardClick(view: View) {
        presenter.onChallengeSelected(WorkoutChallenge.HARD)
    }

    private fun onDislikeClick(view: View) {
        presenter.onSatisfactionSelected(Satisfaction.DISLIKE)
    }

    private fun onLikeClick(view: View) {
        presenter.onSatisfactionSelected(Satisfaction.LIKE)
    }

    private fun onSkipClick(view: View) {
        presenter.onSkip()
    }
}
