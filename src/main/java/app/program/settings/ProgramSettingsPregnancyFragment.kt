/*
 * Shows a pregnancy agreement screen where the continue button follows the checkbox, and
 * continuing shows a progress bar and asks the presenter to apply the pregnancy restriction.
 * Dependencies are injected and the presenter attached in onCreate, the layout is inflated in
 * onCreateView, and the parent fragment is cast to the listener in onActivityCreated before the
 * click handlers are wired. On success the presenter calls onContinueRequested, which forwards to
 * the parent's onSettingsConfirmed; hideProgress runs whether the request succeeds or fails.
 */
package app.program.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.ProgramSettingsPregnancyBinding
import app.ext.hide
import app.ext.show
import app.info.BuildVariant
import app.mvp.PresenterFragment
import app.restriction.Restriction
import javax.inject.Inject
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.R

class ProgramSettingsPregnancyFragment : PresenterFragment<ProgramSettingsView>(),
        ProgramSettingsView {



    companion object {
        fun create() = ProgramSettingsPregnancyFragment()
        /**
         * The parent fragment must implement this; onSettingsConfirmed is called once the
         * restriction has been accepted.
         */
        interface ProgramSettingsPregnancyAlertFragmentListener {
            fun onSettingsConfirmed()
        }
    }


    /**
     * Set in onCreateView; other methods reach it through ?.let, so they do nothing while it is
     * null.
     */
    private var binding: ProgramSettingsPregnancyBinding? = null

    @Inject
    lateinit var presenter: ProgramSettingsPresenter

    /**
     * Assigned in onActivityCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: ProgramSettingsPregnancyAlertFragmentListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection fills the lateinit presenter, so it must run before attachPresenter reads it.
        injectDependencies()
        attachPresenter(presenter)
    }

    private fun injectDependencies() {
        BaseApplication.getComponentFrom(requireContext())?.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.program_settings_pregnancy,
            container,
            false
        )
        // The !! cannot fail here because binding was assigned on the line above.
        return binding!!.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        try {
            // Any failed cast, including a missing parent fragment, is caught and rethrown as
            // ClassCastException.
            listener = parentFragment as ProgramSettingsPregnancyAlertFragmentListener
        } catch (ex: Exception) {
            throw ClassCastException("${parentFragment} must implement ProgramFragmentListener")
        }
        // Runs after the listener is set, so no click can reach onContinueRequested without it.
        setupPregnancyViews()
    }


    private fun setupPregnancyViews() {
        setupToolbar()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding?.let { bindings ->
            bindings.checkBox.setOnClickListener {
                // A click on the checkbox has already toggled its state, so only the button needs
                // refreshing.
                updateContinueButton()
            }

            bindings.agreementRow.setOnClickListener {
                // Setting isChecked from code does not fire the checkbox's click listener, so the
                // button is refreshed explicitly.
                bindings.checkBox.isChecked = !bindings.checkBox.isChecked
                updateContinueButton()
            }

            bindings.continueButton.setOnClickListener {
                // The presenter's success and failure callbacks both call hideProgress.
                showProgress()
                presenter.applyRestriction(Restriction.PREGNANCY)
            }
        }
    }

    private fun setupToolbar() {
        binding?.toolbarBinding?.let { bindings ->
            bindings.titleText.setText(R.string.text_authorization)
            context?.let { context ->
                if (BuildVariant.isGenerated()) {
                    binding?.toolbarBinding?.toolbarIcon?.hide()
                    binding?.toolbarBinding?.toolbar?.navigationIcon =
                        ContextCompat.getDrawable(context, R.drawable.ic_x_generated)
                } else {
                    binding?.toolbarBinding?.toolbar?.navigationIcon =
                        ContextCompat.getDrawable(context, R.drawable.ic_x_actual)
                    binding?.toolbarBinding?.toolbar?.navigationIcon?.setTint(
                        ContextCompat.getColor(
                            context,
                            R.color.white
                        )
                    )
                }
            }
            binding?.toolbarBinding?.toolbar?.setNavigationOnClickListener {
                requireActivity().onBackPressed()
            }
        }

    }

    private fun updateContinueButton() {
        binding?.let { bindings ->
            bindings.continueButton.isEnabled = bindings.checkBox.isChecked
        }
    }

    override fun onContinueRequested() {
        listener.onSettingsConfirmed()
    }

    override fun hideProgress() {
        binding?.let {
            it.progressBar.hide()
        }
    }

    fun showProgress() {
        binding?.let {
            it.progressBar.show()
        }
    }
}
