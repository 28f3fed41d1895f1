/*
 * Vertical compound field that inflates a title, an input, a calendar icon and an error text, then
 * configures them from XML attributes. Callers reach the input through getEditText and show or
 * hide the error text with setError and hideError, which fade its alpha in and out.
 */
package pl.lanvovio.dietandtraining.ui.components

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import app.generated.AppConfig
import app.generated.DrawableRes
import app.StyleableRes
import app.databinding.ErrorEditTextBinding
import app.ext.hide
import app.ext.show
import androidx.core.content.res.ResourcesCompat

class ErrorEditTextCalendar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private var binding: ErrorEditTextBinding? = null

    init {
        orientation = VERTICAL
        binding = ErrorEditTextBinding.inflate(LayoutInflater.from(context), this, true)
        attrs?.let(::applyAttributes)
    }

    private fun applyAttributes(attrs: AttributeSet) {
        context.theme.obtainStyledAttributes(
            attrs,
            StyleableRes.errorEditText,0, 0
        ).apply {
            // The finally block recycles the typed array even if reading an attribute throws.
            try {
                val title = getString(StyleableRes.errorEditTextTitle)
                val hint = getString(StyleableRes.errorEditTextHint)
                val focusable = getBoolean(StyleableRes.errorEditTextFocusable,true)
                // This value comes from the input-type attribute and is applied as the EditText's
                // inputType; it is 0 when the attribute is absent.
                val centerText = getInt(StyleableRes.errorEditTextInputType, 0)
                val showCalendarIcon = getBoolean(StyleableRes.errorEditTextShowCalendarIcon, true)
                val showErrorIcon = getBoolean(StyleableRes.errorEditTextShowErrorIcon, true)

                // The error icon replaces the calendar image only while the calendar icon is
                // shown, so showErrorIcon has no effect otherwise.
                if (showCalendarIcon) {
                    binding?.ivCalendar?.show()
                    if (showErrorIcon) setErrorIcon()
                }

                binding?.let {
                    it.tvTitle.text = title
                    it.tvTitle.visibility = if (TextUtils.isEmpty(title)) View.GONE else View.VISIBLE

                    it.etInput.typeface = ResourcesCompat.getFont(it.etInput.context, AppConfig.yearField)
                    it.etInput.inputType = centerText
                    it.etInput.hint = hint
                    it.etInput.isFocusable = focusable
                    it.etInput.isFocusableInTouchMode = focusable
                }
            } finally {
                recycle()
            }
        }
    }

    /**
     * Makes the error view visible and animates its alpha to 1, so it reappears after hideError
     * has left the alpha at 0.
     */
    fun setError(errorMessage: String?) {
        binding?.tvError?.show()
        binding?.tvError?.apply {
            text = errorMessage
            animate()?.alpha(1f)?.start()
        }
    }


    fun hideError() {
        binding?.tvError?.apply {
            // The text is cleared and the view hidden only when the fade-out ends, so the message
            // stays readable while it fades.
            animate()?.alpha(0f)?.withEndAction {
                text = ""
                hide()
            }?.start()
        }
    }


    private fun setErrorIcon() {
        binding?.ivCalendar?.setImageResource(DrawableRes.errorIcon)
    }

    /**
     * The !! throws if binding is null; init always sets binding, so the call succeeds after
     * construction.
     */
    fun getEditText(): EditText = binding!!.etInput
}
