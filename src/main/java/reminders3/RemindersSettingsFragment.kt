/*
 * Builds the reminders settings screen: an on/off toggle, a notice that links to the app's system
 * settings when push notifications are off, optional autostart texts, and a list of reminder times
 * per weekday. setupViews wires the listeners once. The overridden hooks then copy view-model
 * state into the toggle, the notice, the list title and the adapter. A tap on a day row reaches
 * the view model's selectDay through SelectDayFunction.
 */
package reminders3

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding.FragmentRemindersSettingsBinding
import app.ext.hide
import app.ext.setClickableAccentText
import app.ext.show
import autoclear.autoCleared
import viewbinding.fragmentViewBinding
import workout.reminders.WorkoutReminderDay

class RemindersSettingsFragment : BaseReminderFragment(R.layout.fragment_reminders_settings) {

    /**
     * These overrides supply the string resources for the autostart prompt's title, message,
     * buttons and error text.
     */
    override fun getTitleRes() = R.string.reminders_autostart_title
    override fun getMessageRes() = R.string.reminders_autostart_message
    override fun getPositiveButtonRes() = R.string.reminders_autostart_positive
    override fun getNegativeButtonRes() = R.string.reminders_autostart_negative
    override fun getAutostartErrorRes() = R.string.reminders_autostart_error

    companion object {
        fun newInstance() = RemindersSettingsFragment()
    }

    private val binding by fragmentViewBinding(FragmentRemindersSettingsBinding::bind)
    /**
     * Created on first access, so is24HourFormat is read only once at that point; row taps pass
     * the row index to viewModel.selectDay.
     */
    private val adapter by autoCleared { TimeAdapter(viewModel.is24HourFormat, SelectDayFunction(viewModel)) }


    private fun setupTextClicks() {
        val views = listOf(binding.textOne, binding.titleText)
        for (view in views) {
            // The value is read once during setup and not observed, so a later change neither
            // re-enables nor re-shows these texts; null counts as false and hides them.
            if (viewModel.targetDeviceRequiredLive.value == true) {
                view.setOnClickListener(::onTextClick)
            } else {
                view.hide()
            }
        }
    }

    private fun setupDisabledNotice() {
        val text = getString(R.string.reminders_notifications_disabled)
        val accent = getString(R.string.reminders_notifications_disabled_accent)

        // Tapping the accent part opens this app's details page in the system settings, where
        // notifications can be turned back on.
        binding.tvNotificationsDisabled.setClickableAccentText(text, accent) {
            val intent = Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                data = Uri.fromParts("package", requireActivity().packageName, null)
            }
            startActivity(intent)
        }
    }

    private fun setupRecyclerView() {
        binding.list.apply {
            adapter = this@RemindersSettingsFragment.adapter
            addItemDecoration(DividerItemDecoration(context, RecyclerView.VERTICAL).also {
                val divider = ContextCompat.getDrawable(context, R.drawable.api_adapter_divider_shape)
                // If the drawable can't be loaded, the decoration keeps its default divider.
                divider?.let { drawable -> it.setDrawable(drawable) }
            })
        }
    }


    private fun setupSwitchListener() {
        binding.toggle.setOnCheckedChangeListener(::onSwitchChanged)
    }

    private fun onSwitchChanged(button: CompoundButton, checked: Boolean) {
        // Turning the switch on while a redirect is required goes to openAutostartSettings and
        // leaves remindersEnabled unchanged; turning it off always goes straight to
        // setReminderEnabled.
        if (checked && viewModel.redirectRequiredLive.value == true) {
            openAutostartSettings()
        } else {
            viewModel.setReminderEnabled(checked)
        }
    }

    private fun setupToolbar() {
        val header = binding.header
        header.titleText.setText(R.string.reminders_settings_title)
        header.toolbarIcon.show()
        header.toolbarIcon.setOnClickListener(::onBackClick)
    }

    override fun setupViews() {
        setupToolbar()
        setupSwitchListener()
        setupDisabledNotice()
        setupTextClicks()
        setupRecyclerView()
    }

    override fun onWorkoutRemindersChanged(enabled: Boolean) {
        // Assigning isChecked fires onSwitchChanged whenever the state flips, so that listener's
        // rules also apply to this update; setReminderEnabled ignores a value equal to the current
        // one.
        binding.toggle.isChecked = enabled
        adapter.setRemindersEnabled(enabled)
        binding.tvListTitle.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    override fun onPushPermissionChanged(enabled: Boolean) {
        // The toggle is disabled, and the notice shown, only while push notifications are off;
        // this matches setReminderEnabled, which ignores changes while notificationsEnabled is
        // false.
        binding.toggle.isEnabled = enabled
        binding.tvNotificationsDisabled.run {
            if (enabled) hide() else show()
        }
    }

    private fun onTextClick(ignored: View) {
        // A tap on either autostart text opens the confirmation dialog again.
        showConfirmDialog()
    }

    private fun onBackClick(ignored: View) {
        notifyParentDismissed()
    }

    override fun onReminderTimesChanged(data: List<WorkoutReminderDay>) {
        adapter.submitList(data)
    }

}
