/*
 * Runs one onboarding step that collects either the user's current or target weight, chosen by a
 * boolean argument, and writes the typed number into the shared Dimensions form in both kilograms
 * and pounds. On view creation it reads the arguments, wires listeners and derives the display
 * unit from the stored measurements or, failing that, from the height unit. Each text change
 * commits the value, while the submit button validates through WeightValidator, sends analytics,
 * saves the form and advances. The current step publishes unit changes on the presenter's
 * unitSubject, and the target step follows them while resumed. Advancing waits for the soft
 * keyboard to close, which a global layout listener detects.
 */
package weight

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import app.api.type.LengthUnit
import app.ext.hide
import app.ext.invisible
import app.ext.setAfterTextChangedListener
import app.ext.setTextColorRes
import app.ext.show
import app.ext.showKeyboard
import app.generated.R
import app.mvp.MvpView
import app.mvp.PresenterFragment
import app.onboarding.BodyMeasurement
import app.onboarding.CurrentWeightSelected
import app.onboarding.OnboardingViewModel
import app.onboarding.TargetWeightScreen
import app.onboarding.WeightScreen
import app.onboarding.TargetWeightSelected
import kotlin.math.round
import io.reactivex.disposables.CompositeDisposable
import app.databinding.FragmentWeightBinding
import pl.lanvovio.dietandtraining.type.UserMeasurementWeightUnitType
import pl.lanvovio.dietandtraining.ui.onboarding.Dimensions
import pl.lanvovio.dietandtraining.ui.onboarding.OnboardingActivity
import pl.lanvovio.dietandtraining.ui.onboarding.Purpose
import app.onboarding.ReminderToggleListener
import viewbinding.fragmentViewBinding

/* ktlint-disable max-line-length */
class WeightFragment : PresenterFragment<MvpView>(R.layout.fragment_weight) {

    companion object {

        /**
         * Stores the step flag under "arg_current", which bind reads back with requireArguments,
         * so a fragment created without this factory has no arguments and throws there.
         */
        fun newInstance(isCurrent: Boolean): WeightFragment {
            val fragment = WeightFragment()
            val bundle = Bundle()
            bundle.putBoolean("arg_current", isCurrent)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Last known soft keyboard visibility, set to OPEN when the view opens the keyboard and then
     * updated by the global layout listener.
     */
    enum class KeyboardState {
        OPEN,
        CLOSED
    }

    /**
     * Holds the target step's unitSubject subscription; it is cleared in onPause and filled again
     * on each onResume.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    private val binding: FragmentWeightBinding by fragmentViewBinding(FragmentWeightBinding::bind)

    // Set in onViewCreated
    private lateinit var presenter: OnboardingViewModel
    private lateinit var listener: ReminderToggleListener

    /**
     * Replaced in bind by the "arg_current" argument; true means the current-weight step, false
     * the target-weight step.
     */
    private var isCurrent: Boolean = true

    private var goal: Purpose.Goal? = null
    /**
     * Set when submit is pressed with the keyboard open, so the layout listener calls
     * presenter.onNext once it sees the keyboard closed; reset on every resume.
     */
    private var pendingKeyboardHide = false
    private var keyboardState: KeyboardState? = null
    /**
     * A new instance is built on each resume and onPause removes that same instance, so
     * registerKeyboardListener must run before the listener is added.
     */
    private lateinit var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener
    /**
     * Unit the field is read and shown in; stays KG until updateUnitFromDimensions or a unit
     * button sets it.
     */
    private var weightUnit: UserMeasurementWeightUnitType = UserMeasurementWeightUnitType.KG

    private fun showWeight(weight: Float?) {
        // Null counts as 0 and the value is rounded to a whole number, so 69.6 shows as "70",
        // while anything rounding to zero or below leaves the field empty.
        val num = round(weight ?: 0f).toInt()
        binding.etWeight.setText(if (num > 0) num.toString() else "")
    }

    private fun updateWeightDisplay(weightMeasurement: BodyMeasurement.WeightMeasurement?) {
        val weight = when (weightUnit) {
            UserMeasurementWeightUnitType.KG -> weightMeasurement?.kilograms
            UserMeasurementWeightUnitType.LB -> weightMeasurement?.pounds
            // An unknown unit is switched to KG here and stays KG for later reads and commits.
            UserMeasurementWeightUnitType.UNKNOWN__ -> {
                weightUnit = UserMeasurementWeightUnitType.KG
                weightMeasurement?.kilograms
            }
        }
        showWeight(weight)
    }

    /**
     * Parses the field as kilograms, with empty or non-numeric text becoming 0, and derives whole
     * pounds, e.g. 70 kg gives round(154.32) = 154 lb; nothing is written if the step's
     * measurement is null.
     */
    private fun commitKgInput() {
        if (isCurrent) {
            getDimensions().currentWeight?.run {
                kilograms = binding.etWeight.text?.toString()?.toFloatOrNull() ?: 0f
                pounds = round((kilograms ?: 0f) * 2.2046225f)
            }
        } else {
            getDimensions().targetWeight?.run {
                kilograms = binding.etWeight.text?.toString()?.toFloatOrNull() ?: 0f
                pounds = round((kilograms ?: 0f) * 2.2046225f)
            }
        }
    }

    /**
     * Mirror of commitKgInput for pounds, here rounding the derived kilograms, e.g. 154 lb gives
     * round(69.85) = 70 kg.
     */
    private fun commitLbInput() {
        if (isCurrent) {
            getDimensions().currentWeight?.run {
                pounds = binding.etWeight.text?.toString()?.toFloatOrNull() ?: 0f
                kilograms = round((pounds ?: 0f) * 0.45359236f)
            }
        } else {
            getDimensions().targetWeight?.run {
                pounds = binding.etWeight.text?.toString()?.toFloatOrNull() ?: 0f
                kilograms = round((pounds ?: 0f) * 0.45359236f)
            }
        }
    }

    /**
     * Store the typed weight in the selected unit and hide the error when the field is empty.
     */
    private fun onWeightTextChanged() {
        // Neither branch runs for an unknown unit, which leaves the form unchanged.
        when (weightUnit) {
            UserMeasurementWeightUnitType.KG -> {
                commitKgInput()
            }
            UserMeasurementWeightUnitType.LB -> {
                commitLbInput()
            }
            else -> {
            }
        }
        if (binding.etWeight.text.isNullOrEmpty()) {
            hideError()
        }
    }

    /**
     * Writing the unit into both measurements makes WeightValidator check the value in this unit;
     * the select methods then show the stored value for the new unit, e.g. 70 kg reads "154" after
     * switching to LB.
     */
    private fun setWeightUnit(unit: UserMeasurementWeightUnitType) {
        weightUnit = unit
        getDimensions().currentWeight?.unitType = weightUnit
        getDimensions().targetWeight?.unitType = weightUnit
        when (unit) {
            UserMeasurementWeightUnitType.KG ->
                selectMetric()
            UserMeasurementWeightUnitType.LB ->
                selectImperial()
            else -> {
            }
        }
        // Only the current step publishes the unit. The target step subscribes in onResume.
        if (isCurrent) {
            presenter.unitSubject.onNext(unit)
        }
    }

    private fun selectImperial() {
        // Shows the step's stored pounds, then marks the LB button as selected and the KG button
        // as plain.
        updateWeightDisplay(if (isCurrent) getDimensions().currentWeight else getDimensions().targetWeight)
        binding.run {
            labelThree.text = getString(R.string.weight_unit_lb)
            btnMetric.apply {
                setTextColorRes(R.color.unit_text_inactive)
                setBackgroundColor(0)
            }
            btnImperial.apply {
                setTextColorRes(R.color.unit_text_active)
                setBackgroundResource(R.drawable.bg_unit_selected)
            }
        }
    }

    private fun selectMetric() {
        // Same as selectImperial with the two buttons' roles swapped and the stored kilograms
        // shown.
        updateWeightDisplay(if (isCurrent) getDimensions().currentWeight else getDimensions().targetWeight)
        binding.run {
            labelThree.text = getString(R.string.weight_unit_kg)
            btnMetric.apply {
                setTextColorRes(R.color.unit_text_active)
                setBackgroundResource(R.drawable.bg_unit_selected)
            }
            btnImperial.apply {
                setTextColorRes(R.color.unit_text_inactive)
                setBackgroundColor(0)
            }
        }
    }

    private fun validateWeight(): WeightValidity {
        return WeightValidator.validate(isCurrent, getDimensions())
    }

    /**
     * Display user friendly validation error.
     */
    private fun showValidationError(validity: WeightValidity) {
        // INVALID falls through to the empty string, so the error view still fades in but with no
        // text.
        binding.tvWeightError.run {
            text = when (validity) {
                WeightValidity.TOO_LOW ->
                    if (isCurrent) {
                        getString(R.string.current_weight_too_low)
                    } else {
                        getString(R.string.target_weight_too_low)
                    }
                WeightValidity.TOO_HIGH ->
                    if (isCurrent) {
                        getString(R.string.current_weight_too_high)
                    } else {
                        getString(R.string.target_weight_too_high)
                    }
                else -> ""
            }

            // Starts transparent and fades to full opacity after 100 ms, so each failed submit
            // replays the fade.
            alpha = 0.0f
            show()
            animate().run {
                alpha(1.0f)
                setStartDelay(100L)
                start()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws unless the host is an OnboardingActivity that also implements
        // ReminderToggleListener.
        presenter = (activity as OnboardingActivity).presenter
        listener = activity as ReminderToggleListener
        // bindViews must run before initFields, because it sets isCurrent, which
        // updateUnitFromDimensions uses to pick the measurement to show.
        bindViews()
        initListeners()
        initFields()
    }

    /**
     * Re-derives the unit from the form, which the current step's setWeightUnit updates before it
     * publishes, so the target step shows its value in the new unit.
     */
    private fun onUnitChanged(unit: UserMeasurementWeightUnitType) {
        updateUnitFromDimensions()
    }

    override fun onResume() {
        super.onResume()
        // Sends the screen event for this step on every resume, not only the first.
        presenter.sendEvent(if (isCurrent) WeightScreen else TargetWeightScreen)
        listener.onToggled(true)
        // The target step follows unit changes made on the current step until onPause disposes the
        // subscription.
        if (!isCurrent) {
            presenter.unitSubject
                .subscribe {
                    onUnitChanged(it)
                }
                .run(disposables::add)
        }
        // Drops a hide request left from before the pause, so an earlier submit does not advance
        // on the next keyboard close.
        pendingKeyboardHide = false
        // The keyboard is measured on the activity's content view rather than on this fragment's
        // view.
        val contentView = requireActivity().findViewById<View>(android.R.id.content)
        registerKeyboardListener(contentView)
        val viewTreeObserver = contentView.viewTreeObserver
        viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onPause() {
        // Dropping the subscription and the layout listener here means a paused target step
        // ignores unit changes and keyboard events until it resumes.
        disposables.clear()
        val viewTreeObserver = requireActivity().findViewById<View>(android.R.id.content).viewTreeObserver
        viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        super.onPause()
    }

    /**
     * Read arguments and set field values.
     */
    private fun bind() {
        isCurrent = requireArguments().getBoolean("arg_current")
        if (!isCurrentStep()) {
            // Only the target step reads the Purpose form's goal.
            goal = presenter.getForm(Purpose::class.java).goal
        }
    }

    private fun initViews(): FragmentWeightBinding {
        val binding = binding
        binding.run {
            if (isCurrentStep()) {
                labelOne.text = getString(R.string.current_weight_title)
                // Only the current step shows the unit buttons; the target step follows whatever
                // unit the current step set.
                llUnits.show()
            } else {
                labelOne.text = getString(R.string.target_weight_title)
                llUnits.hide()
            }
            showKeyboard(etWeight)
        }
        // Assumes the keyboard opened; the layout listener corrects this on the next layout pass.
        keyboardState = KeyboardState.OPEN
        return binding
    }

    /**
     * Fills missing measurements with empty KG entries, then keeps the current weight's unit when
     * it is KG or LB, and otherwise picks KG for a CM height and LB for any other height unit.
     * Both branches store the unit in both measurements and refresh the field.
     */
    fun updateUnitFromDimensions() {
        val dimensions = getDimensions()
        if (dimensions.currentWeight == null) {
            dimensions.currentWeight = BodyMeasurement.WeightMeasurement(
                null,
                null,
                UserMeasurementWeightUnitType.KG
            )
        }
        if (dimensions.targetWeight == null) {
            dimensions.targetWeight = BodyMeasurement.WeightMeasurement(
                null,
                null,
                UserMeasurementWeightUnitType.KG
            )
        }
        if (dimensions.currentWeight?.unitType == UserMeasurementWeightUnitType.KG ||
            dimensions.currentWeight?.unitType == UserMeasurementWeightUnitType.LB
        ) {
            val unit = dimensions.currentWeight!!.unitType
            weightUnit = unit
            // setWeightUnit also publishes the unit when this is the current step, so the initial
            // setup notifies a subscribed target step.
            setWeightUnit(unit)
            updateWeightDisplay(
                if (isCurrentStep()) dimensions.currentWeight else dimensions.targetWeight
            )
        } else {
            // Reached only when the current weight already existed with a unit other than KG or
            // LB, since a freshly created one is KG; height must be non-null here.
            val unit = if (dimensions.height!!.unitType == LengthUnit.CM) {
                UserMeasurementWeightUnitType.KG
            } else {
                UserMeasurementWeightUnitType.LB
            }
            weightUnit = unit
            setWeightUnit(unit)
            updateWeightDisplay(
                if (isCurrentStep()) dimensions.currentWeight else dimensions.targetWeight
            )
        }
    }

    private fun bindViews() {
        bind()
        initViews()
    }

    private fun registerKeyboardListener(rootView: View) {
        globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val rect = Rect()
            rootView.getWindowVisibleDisplayFrame(rect)
            val screenHeight = rootView.height

            // Treats the space below the visible frame as the keyboard and counts it open above
            // 15% of the root height, e.g. a 2000 px root whose frame ends at 1400 gives 600 >
            // 300, so OPEN.
            val keyboardHeight = screenHeight - rect.bottom
            val isVisible = keyboardHeight > screenHeight * 0.15

            val state = if (isVisible) {
                KeyboardState.OPEN
            } else {
                KeyboardState.CLOSED
            }
            keyboardState = state
            // Advances at most once per submit, because the flag is cleared before onNext is
            // called.
            if (KeyboardState.CLOSED == state && pendingKeyboardHide) {
                pendingKeyboardHide = false
                presenter.onNext()
            }
        }
    }

    /**
     * Setup listeners to capture user interaction.
     */
    private fun initListeners() {
        // Input field
        binding.run {
            // Each change commits the text to the form, clears any error and enables or disables
            // submit.
            etWeight.setAfterTextChangedListener {
                onWeightTextChanged()
                hideError()
                updateNextButton()
            }

            btnMetric.setOnClickListener { setWeightUnit(UserMeasurementWeightUnitType.KG) }
            btnImperial.setOnClickListener { setWeightUnit(UserMeasurementWeightUnitType.LB) }

            binding.submitButton.setOnClickListener {
                // Show error if weight is invalid
                val validity = validateWeight()
                if (validity != WeightValidity.VALID) {
                    showValidationError(validity)
                    return@setOnClickListener
                }

                val dimensions = getDimensions()

                // Commit analytics
                presenter.sendEvent(
                    if (isCurrentStep()) {
                        // Reports the measurement's weight value truncated to an int, or 0 when
                        // missing, together with the unit's raw value.
                        CurrentWeightSelected(
                            dimensions.currentWeight?.weight?.toInt() ?: 0,
                            weightUnit.rawValue
                        )
                    } else {
                        TargetWeightSelected(
                            dimensions.targetWeight?.weight?.toInt() ?: 0,
                            weightUnit.rawValue
                        )
                    }
                )

                // Commit form
                presenter.updateForm(dimensions)

                // Proceed to next screen only if keyboard is closed
                // Otherwise wait until keyboard state change is detected
                if (keyboardState != KeyboardState.OPEN) {
                    presenter.onNext()
                } else {
                    pendingKeyboardHide = true
                    // Close keyboard
                    initHost()
                }
            }
        }
    }

    /**
     * Setup initial values in UI components.
     */
    private fun initFields() {
        // Unit setup runs first, so the field holds the stored value before the submit button's
        // enabled state is read from it.
        updateUnitFromDimensions()
        updateNextButton()
    }

    private fun updateNextButton() {
        binding.submitButton.run {
            // Any non-blank text enables submit; range checks happen only on click.
            isEnabled = !binding.etWeight.text.isNullOrBlank()
        }
    }

    private fun hideError() {
        binding.tvWeightError.invisible()
    }

    fun isCurrentStep(): Boolean {
        return isCurrent
    }

    fun getDimensions(): Dimensions {
        return presenter.getForm(Dimensions::class.java)
    }
}
