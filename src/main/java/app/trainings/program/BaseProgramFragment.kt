/*
 * Runs a training program screen: it connects an injected ProgramPresenter to the shared program
 * layout and passes navigation events up to the parent fragment. onCreate injects dependencies and
 * hands the "extra-program" argument to the presenter. onViewCreated binds the parent listener,
 * lets the subclass set up its toolbar, then attaches and starts the presenter, so the listener is
 * in place before presenter callbacks reach the forwarding methods. The view methods either change
 * the progress bar and start-training row or delegate to the listener.
 */
package app.trainings.program

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.annotation.StringRes
import app.diet.TrainingProgramMetadata
import app.ext.hide
import app.ext.show
import app.generated.LayoutIds
import app.generated.MenuRes
import app.generated.ResourceIds
import app.mvp.PresenterFragment
import com.afollestad.materialdialogs.MaterialDialog
import announcement.ProgramAnnouncement
import javax.inject.Inject
import training.ExampleTrainingDay
import pl.lanvovio.dietandtraining.BaseApplication
import autoclear.autoCleared
import pl.lanvovio.dietandtraining.databinding.FragmentProgramBinding
import pl.lanvovio.dietandtraining.ui.announcement.container.BaseAnnouncementActivity
import viewbinding.fragmentViewBinding

abstract class BaseProgramFragment : PresenterFragment<ProgramView>(LayoutIds.fragmentProgram), ProgramView {

    @Inject
    lateinit var presenter: ProgramPresenter

    protected val programBinding by fragmentViewBinding(FragmentProgramBinding::bind)

    /**
     * The cleanup lambda removes every pending callback and message, so posted work such as the
     * description check cannot run on a cleared view.
     */
    protected val handler by autoCleared({ it.removeCallbacksAndMessages(null) }) {
        Handler(Looper.getMainLooper())
    }

    /**
     * Set by bindParentListener during onViewCreated, and the forwarding methods below read it
     * without checks.
     */
    protected var listener by autoCleared<ProgramFragmentListener>()
    private var dialog: MaterialDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection has to happen before the arguments block, because setProgram is called on the
        // injected presenter.
        BaseApplication.component(requireContext())?.inject(this)

        setHasOptionsMenu(true)

        // If there is no bundle or no "extra-program" entry, the presenter gets no program here.
        arguments?.run {
            val program = getParcelable<TrainingProgramMetadata>("extra-program")
            if (program != null) {
                presenter.setProgram(program)
            }
        }
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater
    ) {
        inflater.inflate(MenuRes.program, menu)

        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Backed by the private dialog field, so whatever dialog the LoadingView side stores can be
     * read back through this property.
     */
    override var loadingDialog: MaterialDialog?
        get() = dialog
        set(dialog) {
            this.dialog = dialog
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindParentListener()

        setupToolbar()

        attachPresenter(presenter)

        presenter.start()
    }

    override val titleRes: Int get() = ResourceIds.programScreenTitle

    override fun onDestroyView() {
        super.onDestroyView()

        // The presenter is paused with the view rather than the fragment, and the next
        // onViewCreated attaches and starts the same injected presenter again.
        presenter.onPause()
    }

    //region Dialog
    override fun showLoading() {
        programBinding.progressBar.show()
    }

    override fun hideLoading() {
        programBinding.progressBar.hide()
    }
    //endregion

    override fun startTraining() {
        listener.onStartTrainingRequested()
    }

    override fun showStartTrainingLabel(@StringRes labelRes: Int) {
        programBinding.button.text = getString(labelRes)
        programBinding.llStartTraining.show()
    }

    override fun openProgramDetails(program: TrainingProgramMetadata) {
        listener.onProgramOpened(program)
    }

    override fun selectWorkout(workout: ExampleTrainingDay) {
        listener.onWorkoutOpened(workout)
    }

    override fun openAnnouncement(programId: Int) {
        // Request code 255 is the one onActivityResult checks.
        startActivityForResult(
            BaseAnnouncementActivity.createIntent(
                requireContext(),
                action = ProgramAnnouncement(programId)
            ),
            255
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK result for request 255 reopens the program, which is read again from the
        // arguments; the !! throws if that entry is missing.
        if (requestCode == 255 && resultCode == Activity.RESULT_OK) {
            listener.onProgramOpened(requireArguments().getParcelable("extra-program")!!)
        }
    }

    override fun onProgramChanged(program: TrainingProgramMetadata) {
        listener.onProgramUpdated(program)
    }

    override val hostActivity: Activity get() = requireActivity()

    protected abstract fun setupToolbar()

    protected fun setProgram(program: TrainingProgramMetadata) {
        presenter.onProgramClicked(program)
    }

    /**
     * Allows six lines for a moment so that lineCount can show whether the text needs more than
     * five, then restores the five-line limit. For example, text laid out on 7 lines gives
     * lineCount 6, which is above 5, so the result is true; text on 4 lines gives false.
     */
    protected fun hasLongDescription(): Boolean {
        programBinding.totalText.maxLines = 6

        val totalLines = if (programBinding.totalText.lineCount > 5) true else false

        programBinding.totalText.maxLines = 5

        return totalLines
    }

    /**
     * Any failure of the cast, including a null parent fragment, is rethrown as a
     * ClassCastException that names the parent.
     */
    private fun bindParentListener() {
        try {
            listener = parentFragment as ProgramFragmentListener
        } catch (e: Exception) {
            throw ClassCastException("$parentFragment must implement ProgramFragmentListener")
        }
    }

    companion object {

        /**
         * The parent fragment implements this to receive start-training, program, workout and
         * program-update events.
         */
        interface ProgramFragmentListener {
            fun onStartTrainingRequested()

            fun onProgramOpened(programIn: TrainingProgramMetadata)

            fun onWorkoutOpened(workout: ExampleTrainingDay)

            fun onProgramUpdated(program: TrainingProgramMetadata)
        }
    }
}
