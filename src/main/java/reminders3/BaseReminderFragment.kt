/*
 * Shared base for reminder settings screens that share one RemindersSettingsViewModel. Subclasses
 * provide the views, the dialog and error strings, and handlers for three LiveData streams: push
 * permission, autostart status and per-day reminder times. Hour picker events from the view model
 * open a TimePickerDialog, and the chosen time is written back for that weekday. Enabling
 * reminders goes through a confirm dialog and then tries to open the autostart settings screen,
 * recording whether that launch worked. Back presses notify a parent fragment that implements
 * ParentCallback and are always consumed.
 */
package reminders3

import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import app.event.EventObserver
import autostart.AutostartSettingsIntentResolver
import base.mvvm.BaseFragment
import java.util.Calendar
import javax.inject.Inject
import logging.Logger
import pl.lanvovio.dietandtraining.BaseApplication
import workout.reminders.WorkoutReminderDay

abstract class BaseReminderFragment(
    layoutId: Int
) : BaseFragment(layoutId) {

    protected val viewModel: RemindersSettingsViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var autostartSettingsIntentResolver: AutostartSettingsIntentResolver

    protected abstract fun setupViews()

    abstract fun getMessageRes(): Int
    abstract fun getPositiveButtonRes(): Int
    abstract fun getNegativeButtonRes(): Int
    abstract fun getTitleRes(): Int
    abstract fun getAutostartErrorRes(): Int

    protected abstract fun onWorkoutRemindersChanged(enabled: Boolean)
    protected abstract fun onPushPermissionChanged(enabled: Boolean)
    protected abstract fun onReminderTimesChanged(reminders: List<WorkoutReminderDay>)

    private fun showTimePicker(time: WorkoutReminderDay) {
        // The calendar starts from the stored reminder time, so the picker opens on it and only
        // hour and minute are replaced: picking 18:05 over a stored 07:30 keeps the same date and
        // gives 18:05.
        val calendar = Calendar.getInstance().apply {
            this.time = time.time
        }
        val timeSetListener = TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
            calendar.set(Calendar.MINUTE, minute)
            viewModel.setTimeForDay(time.weekDay, calendar.time)
        }

        TimePickerDialog(
            requireContext(),
            timeSetListener ,
            calendar[Calendar.HOUR_OF_DAY],
            calendar[Calendar.MINUTE],
            viewModel.is24HourFormat,
        ).apply {
            // Dismissing the picker, whether or not a time was set, reports the settings screen as
            // open again.
            setOnDismissListener {
                viewModel.onSettingsOpened()
            }
        }.show()
        // show does not block, so the hour screen is reported right after the dialog appears.
        viewModel.onHourScreenOpened()
    }

    private fun observeViewModel() = with(viewModel) {
        notificationsEnabledDistinct.observe(viewLifecycleOwner, ::onPushPermissionChanged)
        autostartSatisfied.observe(viewLifecycleOwner, ::onWorkoutRemindersChanged)
        scheduleDays.observe(viewLifecycleOwner, ::onReminderTimesChanged)
        hourPickerEventsLive.observe(viewLifecycleOwner, EventObserver { time ->
            showTimePicker(time)
        })
    }


    protected fun openAutostartSettings() {
        // Both resolving the intent and starting the activity are inside the try, so a failure in
        // either shows the error toast. The second argument of setReminderEnabled is true only
        // when the launch succeeded.
        try {
            startActivity(autostartSettingsIntentResolver.resolveIntent(
                requireContext()
            ))
            viewModel.setReminderEnabled(true, true)
        } catch (exception: Exception) {
            val toast = Toast.makeText(
                requireContext(),
                getAutostartErrorRes(),
                Toast.LENGTH_SHORT
            )
            toast.show()

            Logger.d(exception, "Could not resolve autostart settings screen")
            viewModel.setReminderEnabled(true, false)
        }
    }

    override fun onAttach(context: Context) {
        // Dependencies are injected through the application component before the base class attach
        // runs.
        BaseApplication.getAppComponent(requireContext())?.injectReminderFragment(this)
        super.onAttach(context)
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on every resume picks up changes made elsewhere, such as after coming back
        // from the autostart settings screen.
        viewModel.refresh()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Views are set up before the observers are registered, so they exist before any LiveData
        // callback touches them.
        setupViews()
        viewModel.onSettingsOpened()
        observeViewModel()
    }

    protected fun showConfirmDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(getTitleRes())
            .setMessage(getMessageRes())
            .setNegativeButton(getPositiveButtonRes()) { dialog, _ ->
                viewModel.setReminderEnabled(status = false, redirect = true)
                dialog.dismiss()
            }
            .setOnCancelListener {
                viewModel.setReminderEnabled(status = false, redirect = true)
            }
            .setPositiveButton(getNegativeButtonRes()) { _, _ ->
                openAutostartSettings()
            }
            .create()
            .show()
    }

    private fun getParentCallback(): ParentCallback? {
        return parentFragment as? ParentCallback
    }

    protected fun notifyParentDismissed() {
        getParentCallback()?.onSettingsClosed()
    }

    /**
     * Returning true consumes the back press whether or not a parent callback exists.
     */
    override fun onBackPressed(): Boolean {
        notifyParentDismissed()
        return true
    }

    interface ParentCallback {
        fun onSettingsClosed()
    }
}
