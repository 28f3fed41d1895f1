/*
 * Shows achievements in a dialog with a spinning thumbnail and hands the list to
 * AchievementPresenter, which sorts it and pushes the first entry back through showAchievement.
 * The calls run in a fixed order: onAttach injects the presenter, onCreate attaches it,
 * onCreateView inflates the binding, and onViewCreated reads the arguments, starts the rotation
 * and calls presenter.show. On back press the achievements the presenter has not yet consumed go
 * into the activity result.
 */
package achievement2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.databinding.DataBindingUtil
import announcement.BaseAnnouncementFragment
import app.databinding.ProductItemBinding
import app.generated.LayoutIds
import app.model.Achievement
import javax.inject.Inject
import pl.lanvovio.dietandtraining.BaseApplication

class AchievementDialogFragment : BaseAnnouncementFragment<AchievementView>(), AchievementView {

    @Inject lateinit var presenter: AchievementPresenter
    /**
     * Set in onCreateView and cleared in onDestroyView; while null, showAchievement and the
     * animation calls do nothing.
     */
    private var binding: ProductItemBinding? = null

    /**
     * One full turn about the thumbnail's own centre (0.5 of its width and height) every 12
     * seconds at constant speed, repeating until cleared in onDestroyView.
     */
    private var rotateAnimation = RotateAnimation(
        0f,
        360f,
        RotateAnimation.RELATIVE_TO_SELF,
        0.5f,
        RotateAnimation.RELATIVE_TO_SELF,
        0.5f
    ).apply {
        interpolator = LinearInterpolator()
        duration = 12000L
        repeatCount = Animation.INFINITE
    }

    companion object {

        private const val ARG_ACHIEVEMENTS = "arg_achievements"

        /**
         * The list is copied into an ArrayList because Bundle.putParcelableArrayList takes that
         * type; onViewCreated reads it back with !!, so the fragment must be built here.
         */
        fun newInstance(achievements: List<Achievement>): AchievementDialogFragment {
            return AchievementDialogFragment()
                .apply {
                    arguments = Bundle().apply {
                        putParcelableArrayList(
                            ARG_ACHIEVEMENTS,
                            ArrayList(achievements)
                        )
                    }
                }
        }
    }

    override fun onDestroyView() {
        // Stops the endless rotation started in onViewCreated while the binding is still
        // reachable.
        binding?.thumbnail?.clearAnimation()
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the argument is absent, which happens only when newInstance was bypassed.
        val achievements = requireArguments().getParcelableArrayList<Achievement>(ARG_ACHIEVEMENTS)!!
        binding?.thumbnail?.startAnimation(rotateAnimation)
        presenter.show(achievements)
    }

    override fun onBackPressed(): Boolean {
        // Reuses the activity's own intent when there is one, so its existing extras stay in the
        // result; without an activity nothing is set.
        val resultIntent = activity?.intent ?: Intent()
        activity?.run {
            resultIntent.putParcelableArrayListExtra(
                "extra_achievements_left", ArrayList(presenter.achievementsLeft)
            )
            setResult(Activity.RESULT_CANCELED, resultIntent)
        }
        return super.onBackPressed()
    }

    override fun onAttach(context: Context) {
        // Injection has to happen here because onCreate passes the lateinit presenter to
        // attachPresenter right after.
        BaseApplication.component(requireContext())
            ?.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attaching in onCreate links the presenter before onViewCreated calls show, whose first
        // step is view?.showAchievement.
        attachPresenter(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return DataBindingUtil
            .inflate<ProductItemBinding>(inflater, LayoutIds.product_list_item, container, false)
            .also { binding = it }
            .apply {
                // The done button only forwards to actionListener through onDoneClicked.
                button.setOnClickListener(::onDoneClicked)
            }
            .root
    }

    private fun onDoneClicked(view: View?) {
        actionListener?.onAction()
    }

    override fun showAchievement(achievement: Achievement) {
        binding?.run {
            item = achievement
        }
    }
}
