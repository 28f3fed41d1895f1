/*
 * Concrete share screen: it inflates ShareBinding in onCreateView, which the base fragment's
 * setters then fill, and wires the save button to complimentsPresenter.showWorkout. It supplies
 * the workout-completed sound, a fade enter and exit transition, a confetti burst started after
 * layout, and the three shared views carried to the details screen. newInstance writes arguments
 * under the keys the base class reads.
 */
package app.injection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentTransaction
import app.databinding.ShareBinding
import app.generated.ColorRes
import app.generated.DrawableRes
import app.generated.LayoutIds
import app.generated.RawIds
import androidx.transition.Transition
import androidx.transition.TransitionInflater
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size

class ShareWorkoutFragment : SharePhotoBaseFragment() {

    override fun getSoundResId() = RawIds.workoutCompletedSound

    private fun animateConfetti() {
        binding?.let { b ->
            b.konfettiView
                .build()
                .addColors(
                    resources.getColor(ColorRes.confettiColor1),
                    resources.getColor(ColorRes.confettiColor2),
                    resources.getColor(ColorRes.confettiColor3),
                    resources.getColor(ColorRes.confettiColor4),
                    resources.getColor(ColorRes.confettiColor5),
                    resources.getColor(ColorRes.confettiColor6)
                )
                .setDirection(0.0, 359.0)
                .setSpeed(1f, 4f)
                .setFadeOutEnabled(true)
                .setTimeToLive(1000)
                .addShapes(Shape.Square)
                .addSizes(Size(12), Size(16, 6f))
                .setPosition(-50f, b.konfettiView.width + 50f, -50f, -50f)
                .streamFor(150, 5000)
        }
    }

    override fun addSharedElements(transaction: FragmentTransaction): FragmentTransaction {
        // Elements are added only while binding exists. Each ViewCompat.getTransitionName result must be non-null, or the
        // !! throws.
        binding?.run {
            transaction
                .addSharedElement(photoImage, ViewCompat.getTransitionName(photoImage)!!)
                .addSharedElement(contentLayout, ViewCompat.getTransitionName(contentLayout)!!)
                .addSharedElement(saveButton, ViewCompat.getTransitionName(saveButton)!!)
        }
        return transaction
    }

    override fun prepareTransitions() {
        // exitTransition is typed as Any?, so the cast is needed to give the fade a 500 ms
        // duration; the base calls this just before replacing the fragment.
        setExitTransition(TransitionInflater.from(requireActivity()).inflateTransition(android.R.transition.fade))
        (exitTransition as? Transition)?.setDuration(500)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ShareBinding.inflate(inflater, container, false).apply {
            this.saveButton.setOnClickListener {
                onSaveClick(it)
            }
        }

        return binding!!.root
    }

    private fun onSaveClick(view: View) {
        complimentsPresenter.showWorkout()
    }

    override fun setupViews() {
        binding?.backgroundImage?.setImageResource(DrawableRes.shareBackground)
    }

    override fun setupEnterTransition() {
        setEnterTransition(TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.fade))
    }

    override fun startAnimations() {
        // Posting defers the burst until after layout, so konfettiView.width read in
        // animateConfetti reflects a measured width rather than 0.
        binding?.konfettiView?.post { animateConfetti() }
    }

    override fun showDescription(description: String?) {
        // Overrides the base no-op so a null description clears the text instead of leaving
        // earlier text in place.
        binding?.descriptionText?.text = description ?: ""
    }

    companion object {
        /**
         * An id is stored only when non-null, so the base reads the -1 default and loads with
         * null; date is stored as given, null included.
         */
        fun newInstance(id: Int?, date: String?): ShareWorkoutFragment {
            return ShareWorkoutFragment().apply {
                setArguments(Bundle().apply {
                    if (id != null) {
                        putInt(SharePhotoBaseFragment.EXTRA_ID, id)
                    }
                    putString(SharePhotoBaseFragment.EXTRA_DATE, date)
                })
            }
        }
    }
}
