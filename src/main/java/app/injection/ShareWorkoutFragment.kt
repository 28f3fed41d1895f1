package app.injection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.x_2
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentTransaction
import app.databinding.ShareBinding
import app.generated.ColorRes
import app.generated.DrawableRes
import app.generated.LayoutIds
import app.generated.RawIds
import y3.f0_2
import y3.g0_2

/**
 * Share screen with confetti, a completion sound and a save button that forwards to the presenter.
 */
class ShareWorkoutFragment : SharePhotoBaseFragment() {

    override fun getSoundResId() = RawIds.workoutCompletedSound

    private fun animateConfetti() {
        binding?.let { b ->
            b.konfettiView
                .a()
                .a(
                    M7().getColor(ColorRes.confettiColor1),
                    M7().getColor(ColorRes.confettiColor2),
                    M7().getColor(ColorRes.confettiColor3),
                    M7().getColor(ColorRes.confettiColor4),
                    M7().getColor(ColorRes.confettiColor5),
                    M7().getColor(ColorRes.confettiColor6)
                )
                .g(0.0, 359.0)
                .j(1f, 4f)
                .h(true)
                .k(1000)
                .b(dl.b_2.b_3)
                .c(dl.c_2(12), dl.c_2(16, 6f))
                .i(-50f, b.konfettiView.width + 50f, -50f, -50f)
                .n(150, 5000)
        }
    }

    override fun addSharedElements(transaction: FragmentTransaction): FragmentTransaction {
        // Elements are added only while binding exists. Each x_2.N result must be non-null, or the
        // !! throws.
        binding?.run {
            transaction
                .addSharedElement(photoImage, x_2.N(photoImage)!!)
                .addSharedElement(contentLayout, x_2.N(contentLayout)!!)
                .addSharedElement(saveButton, x_2.N(saveButton)!!)
        }
        // Returned even when binding is null, then without shared elements.
        return transaction
    }

    override fun prepareTransitions() {
        J9(g0_2.c(y9()).e(android.R.transition.fade))
        (w7() as? f0_2)?.v0(500)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the returned view is attached to container by the
        // fragment manager.
        binding = DataBindingUtil.inflate<ShareBinding>(inflater, LayoutIds.fragmentShareWorkout, container, false).apply {
            this.saveButton.setOnClickListener {
                onSaveClick(it)
            }
        }

        return binding!!.a()
    }

    private fun onSaveClick(view: View) {
        complimentsPresenter.showWorkout()
    }

    override fun setupViews() {
        binding?.backgroundImage?.setImageResource(DrawableRes.shareBackground)
    }

    override fun setupEnterTransition() {
        I9(g0_2.c(q7()).e(android.R.transition.fade))
    }

    override fun startAnimations() {
        // Posted so the confetti starts after layout, once konfettiView has the width that
        // animateConfetti reads.
        binding?.konfettiView?.post { animateConfetti() }
    }

    override fun showDescription(description: String?) {
        // A null description clears the text instead of leaving an older value.
        binding?.descriptionText?.text = description ?: ""
    }

    companion object {
        fun newInstance(id: Int?, date: String?): ShareWorkoutFragment {
            return ShareWorkoutFragment().apply {
                H9(Bundle().apply {
                    // The id is stored only when non-null, so the base class reads the -1 default
                    // and gets null. The date is always stored, possibly as null.
                    if (id != null) {
                        putInt(SharePhotoBaseFragment.EXTRA_ID, id)
                    }
                    putString(SharePhotoBaseFragment.EXTRA_DATE, date)
                })
            }
        }
    }
}
