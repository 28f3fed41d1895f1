/*
 * Hosts the calendar view and acts as the presenter's screen. Lifecycle callbacks drive the
 * presenter, and calendar taps are routed to presenter methods. The presenter calls back to render
 * events or to pass navigation requests to an optional CalendarListener. Dependencies are injected
 * in onCreate, the binding is created in onCreateView, and the presenter is attached in
 * onViewCreated, so this order must hold.
 */
package app.calendar

import android.app.Activity
import android.os.Bundle
import android.transition.Fade
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.R
import app.calendar.CalendarEvent
import app.databinding.CalendarBaseBinding
import app.ext.show
import app.mvp.PresenterFragment
import javax.inject.Inject
import com.afollestad.materialdialogs.MaterialDialog
import network.PreferencesWrapper
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.ui.profile.screens.profile.components.calendar.CalendarView
import java.time.LocalDate

class CalendarFragment : PresenterFragment<CalendarScreen>(), CalendarScreen, CalendarView.Companion.Listener {

  @Inject
  @JvmField
  var presenter: CalendarPresenter? = null

  @Inject
  @JvmField
  var analytics: PreferencesWrapper? = null

  private var listener: CalendarListener? = null

  private var binding: CalendarBaseBinding? = null

  override val titleRes: Int
    get() = R.string.calendar_title

  override val hostActivity: Activity
    get() = super.requireActivity()

  override fun onDestroyView() {
    presenter?.onViewDestroyed()
    super.onDestroyView()
  }

  override fun onResume() {
    super.onResume()
    presenter?.onResume()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The !! throws if injection in onCreate left presenter null, so onCreate must run first.
    attachPresenter(presenter!!)
    presenter?.onViewCreated()
  }

  override fun clearError() {
    super.clearError()
    // Fades the calendar in while the day item is shown again, with its action button wired to
    // reload the month.
    TransitionManager.beginDelayedTransition(binding?.calendar, Fade(1))
    binding?.dayItem?.root?.show()
    binding?.dayItem?.actionButton?.setOnClickListener { presenter?.onRetryClicked() }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    BaseApplication.getComponentFrom(requireContext())?.inject(this)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_plan_calendar, container, false)
    binding?.calendar?.setListener(this)
    // The layout is inflated with attachToParent false, and the fragment returns the root for the
    // framework to attach.
    return binding!!.root
  }

  /**
   * These one-line delegates fall back to Unit, doing nothing, when binding, presenter or listener
   * is null.
   */
  override fun showEvents(calendarEvents: List<CalendarEvent>) = binding?.calendar?.setData(calendarEvents) ?: Unit

  override fun showLoading() = binding?.calendar?.showLoading() ?: Unit

  override fun onWorkoutTapped() = presenter?.onPlanWorkoutClicked() ?: Unit

  override fun onRestingTapped() = presenter?.onWorkoutSubscriptionClicked() ?: Unit

  override fun onNoAccessTapped() = Unit

  override fun showWorkoutSubscription() = listener?.onWorkoutSubscriptionRequested() ?: Unit

  /**
   * A click only updates the selected event in the presenter, while a tap in onDateTapped logs a
   * tap and asks the listener to open that date.
   */
  override fun onDateClicked(date: LocalDate) = presenter?.onDateSelected(date) ?: Unit

  override fun onDateTapped(date: LocalDate) = presenter?.onCalendarDateClicked(date) ?: Unit

  override fun showPlanWorkout() {
    listener?.onPlanWorkoutRequested()
  }

  override fun updateEvent(event: CalendarEvent, oldSelection: LocalDate) = binding?.calendar?.updateEvent(event) ?: Unit

  fun setListener(listener: CalendarListener?) {
    this.listener = listener
  }

  override fun showDateSelected(date: LocalDate) {
    listener?.onDateRequested(date)
  }

  /**
   * Month paging triggers a presenter load that clamps the selected day into the new month.
   */
  override fun onMonthSelected(month: Int, year: Int) {
    presenter?.onMonthChanged(month, year)
  }

  override var loadingDialog: MaterialDialog? = null

  companion object {
    fun newInstance() = CalendarFragment()

    interface CalendarListener {
      fun onPlanWorkoutRequested()
      fun onWorkoutSubscriptionRequested()
      fun onDateRequested(date: LocalDate)
    }
  }
}
