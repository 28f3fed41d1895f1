/*
 * Onboarding screen that collects a height in centimeters or in feet and inches and stores it on
 * the Dimensions form held by the OnboardingActivity presenter. Typing in one unit's fields is
 * converted at once into the other unit and written onto the form's height object. The isUpdating
 * flag and a focus check keep those programmatic writes from starting a second conversion. Save is
 * enabled once the active unit's main field is non-empty. Pressing it validates the stored height
 * against roughly 100–250 cm, then either shows an error or hands the form back to the presenter
 * and moves on.
 */
package app.onboarding2

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.google.android.material.textview.MaterialTextView

import app.api.type.LengthUnit

import app.databinding.FragmentHeightBinding

import app.ext.invisible
import app.ext.setTextColorRes
import app.ext.show
import app.ext.showKeyboard

import app.generated.ColorRes
import app.generated.DrawableRes
import app.generated.LayoutRes
import app.generated.ResourceIds

import app.locale.AppLanguage
import app.locale.LanguageManager

import app.mvp.MvpView
import app.mvp.PresenterFragment

import app.onboarding.BodyMeasurement
import app.onboarding.HeightScreen
import app.onboarding.OnboardingViewModel
import app.onboarding.ReminderToggleListener

import javax.inject.Inject

import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.ui.onboarding.Dimensions
import pl.lanvovio.dietandtraining.ui.onboarding.OnboardingActivity

import viewbinding.fragmentViewBinding

import kotlin.math.floor

class HeightFragment : PresenterFragment<MvpView?>(LayoutRes.fragmentHeight) {

    private val binding by fragmentViewBinding(FragmentHeightBinding::bind)

    @Inject
    lateinit var languageManager: LanguageManager

    /**
     * CM_INVALID and FT_INVALID choose which error text showHeightError displays. INVALID is
     * returned for a unit other than CM or IN.
     */
    enum class HeightValidation {
        VALID,
        CM_INVALID,
        FT_INVALID,
        INVALID,
    }

    private lateinit var presenter: OnboardingViewModel
    private lateinit var listener: ReminderToggleListener
    private var unit: LengthUnit = LengthUnit.CM
    /**
     * When false, the text watchers skip conversion. It is cleared while fields are filled from
     * code, so those text changes do not feed back into the form.
     */
    private var isUpdating: Boolean = true

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach. If the component lookup returns null, nothing is
        // injected and languageManager stays uninitialized.
        BaseApplication.getComponentFrom(requireContext())?.injectWeightFragment(this)
        super.onAttach(context)
    }

    /**
     * Picks the starting unit from the stored height, falling back to IN for AppLanguage.US and to
     * CM otherwise. A stored UNKNOWN__ unit is replaced by an empty measurement in that default
     * unit. If the form has no height at all, none is created, so the sync methods write nothing
     * and validation sees 0.
     */
    fun initHeight() = with(getDimensions()) {
        isUpdating = false
        val defaultUnit = if (languageManager.language == AppLanguage.US) LengthUnit.IN else LengthUnit.CM
        if (height?.unitType == LengthUnit.UNKNOWN__) {
            height =
                BodyMeasurement.HeightMeasurement(unitType = defaultUnit, centimeters = null, feet = null, inches = null)
        }
        unit = height?.unitType ?: defaultUnit

        when (unit) {
            LengthUnit.CM -> {
                showMetricInputs()
                showKeyboard(binding.etCm)
            }
            LengthUnit.IN -> {
                showImperialInputs()
                showKeyboard(binding.etFt)
            }
            LengthUnit.UNKNOWN__ -> {
                unit = LengthUnit.CM
                showMetricInputs()
            }
            else -> {}
        }

        setCmField(height?.centimeters)
        setFtInFields(height?.feet, height?.inches)
        isUpdating = true
    }

    override fun onResume() {
        super.onResume()
        presenter.sendEvent(HeightScreen)
        listener.onToggled(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The host must be OnboardingActivity and implement ReminderToggleListener, or these
        // casts throw.
        presenter = (activity as OnboardingActivity).presenter
        listener = (activity as ReminderToggleListener)
        // presenter must be assigned first because initHeight reads the form through it. The
        // watchers are attached only afterwards, in setupListeners.
        initHeight()
        setupListeners()
        updateSaveButton()
    }

    fun getDimensions(): Dimensions = presenter.getForm(Dimensions::class.java)

    private fun validateHeight(): HeightValidation {
        return when (unit) {
            LengthUnit.CM -> validateCm()
            LengthUnit.IN -> validateFt()
            else -> HeightValidation.INVALID
        }
    }

    private fun validateCm(): HeightValidation {
        // A missing height or centimeter value counts as 0 and fails the inclusive 100..250 check.
        val cm: Int = getDimensions().height?.centimeters ?: 0
        return when (cm) {
            in 100..250 -> HeightValidation.VALID
            else -> HeightValidation.CM_INVALID
        }
    }

    private fun validateFt(): HeightValidation {
        // The bounds are the same 100–250 cm limits expressed in inches (100 / 2.54 ≈ 39.37). A
        // missing height counts as 0.
        val inches: Float = getDimensions().height?.totalInches ?: 0f
        return when (inches) {
            in 39.37..98.42 -> HeightValidation.VALID
            else -> HeightValidation.FT_INVALID
        }
    }

    /**
     * Every edit hides the error and refreshes the save button. Conversion runs only while etCm
     * has focus, so text written into it by syncHeightFromFeetInches is not converted back.
     */
    private val cmWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            hideHeightErrorView()
            updateSaveButton()

            if (isUpdating && binding.etCm.hasFocus()) {
                syncHeight(LengthUnit.CM)
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    /**
     * Shared by the feet and inches fields. A change in either recomputes centimeters only when
     * one of the two has focus.
     */
    private val ftInWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            hideHeightErrorView()
            updateSaveButton()

            if (isUpdating && (binding.etFt.hasFocus() || binding.phoneInput.hasFocus())) {
                syncHeight(LengthUnit.IN)
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    private fun syncHeight(selected: LengthUnit) {
        when (selected) {
            LengthUnit.CM -> syncHeightFromCm()
            LengthUnit.IN -> syncHeightFromFeetInches()
            else -> {}
        }

        updateSaveButton()
    }

    // 1 in = 2.54 cm, 1 ft = 12 in
    private fun syncHeightFromCm() {
        getDimensions().height?.let {
            isUpdating = false

            it.centimeters = binding.etCm.text?.toString()?.toIntOrNull() ?: 0
            // Example: 180 cm is 70.87 in, and 70.87 / 12 = 5.9, so floor gives 5 ft with a
            // remainder of 10.87 in, which setFtInFields shows as 10. A blank or non-numeric entry
            // becomes 0 cm and clears both imperial fields.
            it.feet = floor((it.centimeters!! / 2.54f) / 12).toInt()
            it.inches = (it.centimeters!! / 2.54f) - (it.feet!! * 12)

            setFtInFields(it.feet, it.inches)
            isUpdating = true
        }
    }

    private fun syncHeightFromFeetInches() {
        getDimensions().height?.let {
            isUpdating = false

            it.feet = binding.etFt.text?.toString()?.toIntOrNull() ?: 0
            it.inches = binding.phoneInput.text?.toString()?.toFloatOrNull() ?: 0f
            // Example: 5 ft 10 in gives 152.4 + 25.4 = 177.8 cm, truncated to 177. Blank or
            // non-numeric fields count as 0.
            it.centimeters = (it.feet!! * 30.48f + it.inches!! * 2.54f).toInt()

            setCmField(it.centimeters)
            isUpdating = true
        }
    }

    /**
     * Only switches the stored unit and the visible inputs. Field values are not converted here;
     * the watchers have already kept them in step.
     */
    private fun changeUnit(newUnit: LengthUnit) {
        unit = newUnit
        getDimensions().height?.unitType = unit

        when (unit) {
            LengthUnit.CM -> {
                showMetricInputs()
                showKeyboard(binding.etCm)
            }
            LengthUnit.IN -> {
                showImperialInputs()
                showKeyboard(binding.etFt)
            }
            else -> {}
        }
    }

    private fun setFtInFields(ft: Int?, inch: Float?) {
        // Zero or negative values leave the field empty, and inches are truncated to a whole
        // number. A null argument leaves its field unchanged.
        ft?.let { binding.etFt.setText(if (it > 0) it.toString() else "") }
        inch?.let { binding.phoneInput.setText(if (it > 0) it.toInt().toString() else "") }
    }

    private fun setCmField(cm: Int?) {
        // Unlike the imperial fields, 0 is written as "0". Null leaves the field unchanged.
        cm?.let { binding.etCm.setText(it.toString()) }
    }

    private fun updateSaveButton() {
        // Any unit other than CM checks only the feet field, so blank inches still enable saving.
        binding.saveButton.isEnabled = when (unit) {
            LengthUnit.CM -> !binding.etCm.text.isNullOrBlank()
            else -> !binding.etFt.text.isNullOrBlank()
        }
    }

    private fun setupListeners() {
        addWatchers()

        binding.btnMetric.setOnClickListener {
            changeUnit(LengthUnit.CM)
        }

        binding.btnImperial.setOnClickListener {
            changeUnit(LengthUnit.IN)
        }

        binding.saveButton.setOnClickListener {
            // Validation reads the stored form, not the text fields. On failure the form is
            // neither saved nor advanced.
            val validationResult: HeightValidation = validateHeight()

            if (validationResult != HeightValidation.VALID) {
                showHeightError(validationResult)
                return@setOnClickListener
            }

            presenter.updateForm(getDimensions())
            presenter.onNext()
        }
    }

    private fun addWatchers() {
        binding.etCm.addTextChangedListener(cmWatcher)
        binding.etFt.addTextChangedListener(ftInWatcher)
        binding.phoneInput.addTextChangedListener(ftInWatcher)
    }

    private fun hideHeightErrorView() {
        binding.tvHeightError.invisible()
    }

    private fun showHeightError(validationResult: HeightValidation): MaterialTextView {
        val error = binding.tvHeightError
        // VALID and INVALID fall back to the centimeter message.
        error.text = getString(
            when (validationResult) {
                HeightValidation.CM_INVALID -> ResourceIds.heightErrorCm
                HeightValidation.FT_INVALID -> ResourceIds.heightErrorFt
                else -> ResourceIds.heightErrorCm
            }
        )
        // The error starts transparent and fades in after a 100 ms delay. The next text change
        // hides it again through hideHeightErrorView.
        error.alpha = 0f
        error.show()
        error.animate().alpha(1f).setStartDelay(100).start()
        return error
    }

    private fun showImperialInputs() {
        binding.llHeightMetric.invisible()
        binding.llHeightImperial.show()

        binding.btnMetric.setTextColorRes(ColorRes.colorUnselected)
        binding.btnMetric.setBackgroundColor(Color.TRANSPARENT)

        binding.btnImperial.setTextColorRes(ColorRes.colorSelected)
        binding.btnImperial.setBackgroundResource(DrawableRes.selectedBackground)
    }

    private fun showMetricInputs() {
        binding.llHeightMetric.show()
        binding.llHeightImperial.invisible()

        binding.btnMetric.setTextColorRes(ColorRes.colorSelected)
        binding.btnMetric.setBackgroundResource(DrawableRes.selectedBackground)

        binding.btnImperial.setTextColorRes(ColorRes.colorUnselected)
        binding.btnImperial.setBackgroundColor(Color.TRANSPARENT)
    }

    companion object {
        fun newInstance(): HeightFragment {
            return HeightFragment()
        }
    }
}
