/*
 * Shows the reminders onboarding screen, highlights one phrase of its description and hands button
 * and dialog actions to DefaultRemindersPresenter. The lifecycle sets things up in order: onAttach
 * injects the dependencies, onCreate takes the hosting activity as listener, and onCreateView
 * attaches the presenter. After that, onViewCreated styles the text and wires the clicks. The
 * presenter calls back through the RemindersView methods to show the autostart dialog, open the
 * autostart settings or notify the activity.
 */
package reminders2

import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import autostart.AutostartSettingsIntentResolver
import app.generated.Fonts
import app.generated.LayoutIds
import app.generated.ResourceIds
import logging.Logger
import app.mvp.PresenterFragment
import app.onboarding.ReminderToggleListener
import viewbinding.fragmentViewBinding
import javax.inject.Inject
import pl.lanvovio.dietandtraining.BaseApplication
import app.databinding.FragmentRemindersBinding

class RemindersFragment :
    PresenterFragment<RemindersView>(LayoutIds.fragmentReminders),
    RemindersView {

    /**
     * The binding is valid only between view creation and destruction, so it is used only from
     * onViewCreated onward.
     */
    private val binding by fragmentViewBinding(FragmentRemindersBinding::bind)

    @Inject
    lateinit var presenter: DefaultRemindersPresenter
    @Inject
    lateinit var autostartSettingsIntentResolver: AutostartSettingsIntentResolver

    companion object {

        fun newInstance(): RemindersFragment {
            return RemindersFragment()
        }

        /**
         * The hosting activity must implement this, or attachListener fails in onCreate.
         */
        interface RemindersListener : ReminderToggleListener {

            fun setRetryCallback(callback: () -> Unit)

            fun onRemindersChanged()
        }
    }

    /**
     * Set in onCreate, and needed before bindViews and onResume, which both use it.
     */
    private lateinit var listener: RemindersListener

    /**
     * Any failure of the cast, including a missing activity, is rethrown as a ClassCastException
     * that names the activity.
     */
    private fun attachListener() {
        try {
            listener = activity as RemindersListener
        } catch (e: Exception) {
            throw ClassCastException("$activity must implement RemindersListener")
        }
    }

    private fun bindViews() = with(binding) {
        // The activity stores this callback, and running it makes the presenter disable reminders
        // and notify the listener.
        listener.setRetryCallback {
            presenter.disableReminders()
        }
        btnEnableReminders.setOnClickListener(::onScheduleClicked)
        return@with this
    }

    private fun applyHighlightedText() {
        val fullText = getString(ResourceIds.remindersDescription)
        val highlightedText = getString(ResourceIds.remindersDescriptionAccent)
        // If the accent phrase is not in the full text, the method returns and the description
        // keeps its layout text.
        val highlightedTextStart = fullText.indexOf(highlightedText)
        if (highlightedTextStart < 0) return
        val highlightedTextEnd = highlightedTextStart + highlightedText.length
        // getFont can return null, and the span then sets a null typeface on the paint.
        val font = ResourcesCompat.getFont(requireContext(), Fonts.medium)
        val typeFaceSpan = TypefaceSpan(font)
        val spannable = SpannableString(fullText)
        spannable.setSpan(
            typeFaceSpan,
            highlightedTextStart,
            highlightedTextEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvDescription.text = spannable
    }

    override fun onResume() {
        super.onResume()
        // Each resume logs the default screen event and reports the toggle as on to the activity.
        presenter.applyDefaultState()
        listener.onToggled(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyHighlightedText()
        bindViews()
    }

    override fun openAutostartSettings() {
        try {
            // If the resolved settings screen cannot be started, the failure is logged and the
            // presenter saves reminders as enabled and redirected instead.
            startActivity(autostartSettingsIntentResolver.resolveIntent(requireContext()))
        } catch (e: Exception) {
            Logger.d(e, "Could not resolve autostart settings screen")
            presenter.saveReminders()
        }
    }

    override fun showAutostartDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(ResourceIds.autostartDialogTitle)
            .setMessage(ResourceIds.autostartDialogMessage)
            .setNegativeButton(ResourceIds.autostartDialogCancel, ::onCancelClicked)
            .setPositiveButton(ResourceIds.autostartDialogConfirm, ::onConfirmClicked)
            .create()
            .show()
    }

    override fun onAttach(context: Context) {
        // Injection runs here, before onCreateView uses the presenter and before any click can
        // reach it.
        BaseApplication.getComponentFrom(requireContext())?.injectReminders(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        attachListener()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The presenter is attached before the view exists, so it is ready when onViewCreated
        // installs the click handlers.
        attachPresenter(presenter)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun onScheduleClicked(view: View) {
        // The presenter decides between showing the autostart dialog and saving reminders as
        // enabled.
        presenter.requestReminders()
    }

    private fun onCancelClicked(dialog: DialogInterface, which: Int) {
        // Cancelling only closes the dialog, so no state is saved or logged.
        dialog.dismiss()
    }

    private fun onConfirmClicked(dialog: DialogInterface, which: Int) {
        // Saves reminders as enabled and redirected, then asks this fragment to open the autostart
        // settings.
        presenter.enableReminders()
    }

    override fun notifyListener() {
        listener.onRemindersChanged()
    }

    /**
     * Applies the given typeface for both drawing and measuring, so the highlighted range is laid
     * out with the font it is drawn in.
     */
    private class TypefaceSpan(private val typeface: Typeface?) : MetricAffectingSpan(){
        override fun updateDrawState(paint: TextPaint) {
            paint.typeface = typeface
        }

        override fun updateMeasureState(paint: TextPaint) {
            paint.typeface = typeface
        }
    }
}
