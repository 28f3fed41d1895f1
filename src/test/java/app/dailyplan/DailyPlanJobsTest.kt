/*
 * Drives the dashboard's daily plan end to end in Robolectric. Each test seeds or reads the local
 * backend's state, signs a user in, builds NavigationActivity, then clicks views and waits on both
 * the UI and the server's stored values. The helpers walk the whole fragment tree and view tree,
 * because the day card and the date strip sit in nested child fragments. openDashboard blocks
 * until the hydration ticker shows a number, so every test starts from a loaded day. Timed steps
 * in the app, the tab switch and the mood send, only run when the test moves the main Looper's
 * clock with idleFor.
 */
package app.dailyplan

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.calendar.CalendarFragment
import app.diary.PlanDayFragment
import app.testing.AppStart
import backend.BackendServer
import calendar.CalendarDayBinder
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.robinhood.ticker.TickerView
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.lanvovio.dietandtraining.R
import pl.lanvovio.dietandtraining.core.common.CheckableFrameLayout
import pl.lanvovio.dietandtraining.ui.dailyplan.calendar.container.PlanCalendarActivity
import pl.lanvovio.dietandtraining.ui.navigation.NavigationActivity
import pl.lanvovio.dietandtraining.ui.pricing.PricingActivity
import pl.lanvovio.dietandtraining.ui.trainings.program.plan.WorkoutPlanActivity
import java.time.Duration
import java.time.LocalDate

/**
 * J13–J17 from the start: a logged-in user on the Dashboard sees today's plan from the backend
 * stand-in, adds and removes water, rates the mood, picks a day in the month calendar; a day
 * without access leads to pricing.
 */
@RunWith(RobolectricTestRunner::class)
class DailyPlanJobsTest {
    private val server: BackendServer = AppStart.backend()
    /**
     * Every date compared against the server, the strip and the calendar in a test comes from this
     * one value.
     */
    private val today = LocalDate.now()

    @Before
    fun setUp() {
        AppStart.pointAt(server)
        // With checkActivities on, Robolectric throws when an intent targets an activity that is
        // not declared in the manifest, so each click that starts a screen also checks that the
        // screen is registered.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
    }

    @After
    fun tearDown() = server.stop()

    private fun logIn(token: String, id: Long, email: String) = AppStart.signIn(token, id, email)

    /** Launches the app and waits until the day card shows the hydration of the day. */
    private fun openDashboard(): NavigationActivity {
        val activity = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        // The day card exists only once PlanDayFragment's view is created, and the ticker's text
        // stays empty until the hydration total is shown, so both must hold. The 30000 ms limit
        // covers the first load, and on failure the message lists all visible texts.
        assertTrue(AppStart.visibleTexts(activity).toString(), AppStart.settle(30000) { day(activity)?.let { ticker(it).text?.isNotEmpty() == true } == true })
        return activity
    }

    /**
     * Depth-first list of fragments: each fragment is followed by every fragment of its child
     * manager, recursively, so nested fragments such as the day card are found.
     */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /**
     * Null until a PlanDayFragment is attached and its view is created; the tests use !! only
     * after openDashboard has waited for it.
     */
    private fun day(activity: NavigationActivity) = all(activity.supportFragmentManager).filterIsInstance<PlanDayFragment>().firstOrNull()?.view

    /**
     * first() throws if no DailyPlanFragment is attached, and requireView throws if its view is
     * not yet created.
     */
    private fun dates(activity: NavigationActivity) =
        all(activity.supportFragmentManager).filterIsInstance<app.dailyplan.calendar.DailyPlanFragment>().first().requireView()

    /**
     * The hydration total is the first TickerView, in pre-order, within the day card.
     */
    private fun ticker(day: View) = views<TickerView>(day).first()

    private inline fun <reified T : View> views(view: View): List<T> = allViews(view).filterIsInstance<T>()

    /**
     * Pre-order flattening: the view itself first, then each child's subtree in child order. A
     * view that is not a ViewGroup contributes only itself.
     */
    private fun allViews(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())

    /**
     * isShown is false when the view or any ancestor is not visible, so the texts of hidden views
     * are left out.
     */
    private fun texts(view: View) = views<TextView>(view).filter { it.isShown }.map { it.text.toString() }

    @Test
    fun theDashboardShowsTodaysPlanFromTheServer() {
        // The purchase is recorded on the server before the app starts, so the first load already
        // sees it.
        server.state().purchase("jan@example.com", "premium_1_month")
        logIn("jan-token", 1L, "jan@example.com")
        val activity = openDashboard()
        val tabs = activity.findViewById<AHBottomNavigation>(R.id.bottomNavigation)
        // Tab titles in order; the setCurrentItem(2) below therefore selects Statistics.
        assertEquals(listOf("Plan", "Activity", "Statistics", "Profile"), (0 until tabs.itemsCount).map { tabs.getItem(it).getTitle(activity) })
        // The badge counts Jan's one unread message.
        assertTrue(texts(tabs).toString(), AppStart.settle(15000) { texts(tabs).contains("1") })
        // Jan's program plans a workout today; 500 of 2500 ml drunk so far.
        val day = day(activity)!!
        // The workout title is awaited separately from the hydration value that openDashboard
        // waited for.
        assertTrue(AppStart.settle(5000) { texts(day).contains("Full Body Start") })
        assertEquals("500", ticker(day).text)
        assertTrue(texts(day).toString(), texts(day).contains("Goal: 2500 ml"))
        // The strip of dates shows today.
        assertTrue(texts(dates(activity)).contains(today.dayOfMonth.toString()))

        // Tapping the planned workout opens it for today.
        day.findViewById<View>(R.id.plannedAction).performClick()
        // nextStartedActivity removes and returns the next recorded intent, so each started intent
        // can be read only once.
        val workout = shadowOf(activity).nextStartedActivity
        assertEquals(WorkoutPlanActivity::class.java.name, workout.component!!.className)
        // The workout travels as a Parcelable extra, and its date must be today's ISO string.
        assertEquals(today.toString(), (workout.getParcelableExtra<android.os.Parcelable>("extra_workout") as app.dailyplan.calendar.RequestedWorkout).date)

        // The Statistics tab opens its page in the web tab.
        tabs.setCurrentItem(2)
        val pager = activity.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager)
        // The web page's pager position is looked up from the adapter by its menu type; the tab
        // index checked below is a separate number.
        val web = (pager.adapter as app.dashboard.MainTabsAdapter).getPositionByType(app.menu.MenuKeys.WEB_FOLDER)
        // The tab turns after a 250 ms pause: the clock is moved on while waiting.
        assertTrue(AppStart.settle(10000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); pager.currentItem == web })
        // After the pager has turned, the bottom bar still reports index 2.
        assertEquals(2, tabs.currentItem)
    }

    @Test
    fun addingAndRemovingWaterChangesTheServersTotal() {
        logIn("jan-token", 1L, "jan@example.com")
        val activity = openDashboard()
        val day = day(activity)!!
        // From 500 ml, the small button takes the total to 750 and the large one then to 1750, as
        // the waits below expect: portions of 250 and 1000 ml.
        day.findViewById<View>(R.id.hydrationSmallButton).performClick()
        // The server's stored total is awaited first, and the ticker is checked once the server
        // has it.
        assertTrue(AppStart.settle(10000) { server.state().hydration("jan@example.com", today.toString()) == 750.0 })
        assertEquals("750", ticker(day).text)
        day.findViewById<View>(R.id.hydrationLargeButton).performClick()
        assertTrue(AppStart.settle(10000) { server.state().hydration("jan@example.com", today.toString()) == 1750.0 })
        assertEquals("1750", ticker(day).text)

        // The remove icon takes the last portion off again.
        assertTrue(day.findViewById<View>(R.id.thirdCG).isShown)
        day.findViewById<View>(R.id.thirdCG).performClick()
        // Taking off the last portion, the 1000 ml one, brings 1750 back to 750 on the server. The
        // ticker is awaited on its own, because it may change after the server does.
        assertTrue(AppStart.settle(10000) { server.state().hydration("jan@example.com", today.toString()) == 750.0 })
        assertTrue(AppStart.settle(5000) { ticker(day).text == "750" })
    }

    @Test
    fun refreshReloadsTheDayAndKeepsTheWaterLogged() {
        logIn("jan-token", 1L, "jan@example.com")
        val activity = openDashboard()
        val day = day(activity)!!
        // Jan has 500 ml today: Refresh reloads the day and takes none of it off.
        views<TextView>(day).first { it.text.toString() == "Refresh" }.performClick()
        // Waits up to 3000 ms, giving the reload time to run before the totals are compared.
        AppStart.settle(3000)
        // A delta of 0.0 demands exactly 500.0, the total the day started with.
        assertEquals(500.0, server.state().hydration("jan@example.com", today.toString()), 0.0)
        assertEquals("500", ticker(day).text)
    }

    @Test
    fun aMoodIsSentAfterThePauseAndStored() {
        // Today's mood is 3 on the server; the picks start once the card shows it.
        OkHttpClient().newCall(Request.Builder().url("${server.url()}/graphql").header("X-Authentication", "jan-token")
            .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"),
                """{"query":"mutation { me { saveWellBeing(date: \"$today\", level: 3) { __typename } } }"}""")).build()).execute().close()
        // The mood is stored through the server's GraphQL endpoint, with the same token the app
        // will use and before the app starts, and must read 3 there.
        assertEquals(3, server.state().wellBeing("jan@example.com", today.toString()))
        logIn("jan-token", 1L, "jan@example.com")
        val activity = openDashboard()
        val day = day(activity)!!
        // The picks begin only after the card shows level 3, so the clicks below change a mood the
        // card has already loaded.
        assertTrue(AppStart.settle(10000) { day.findViewById<View>(R.id.wellbeingLevel3).isSelected })
        day.findViewById<View>(R.id.wellbeingLevel2).performClick()
        day.findViewById<View>(R.id.wellbeingLevel4).performClick()
        // Only the last pick within three seconds is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // Both the server and the card must end at 4. A stored 2 would mean the first pick had
        // been sent.
        assertTrue(AppStart.settle(10000) {
            server.state().wellBeing("jan@example.com", today.toString()) == 4 && day.findViewById<View>(R.id.wellbeingLevel4).isSelected
        })
    }

    @Test
    fun aDateTappedFarAlongTheStripIsSelectedAndScrolledToTheMiddle() {
        logIn("jan-token", 1L, "jan@example.com")
        val activity = openDashboard()
        // The first RecyclerView inside the date strip's view holds the dates.
        val list = views<RecyclerView>(dates(activity)).first()
        // Swiped some weeks on, the user taps the date at the strip's right edge.
        list.scrollBy(list.width * 8, 0)
        AppStart.settle(1000)
        // After the scroll, the last attached child is the rightmost date on screen; its texts are
        // kept as the label to look for again.
        val tapped = list.getChildAt(list.childCount - 1)
        val label = texts(tapped)
        tapped.performClick()
        // The strip scrolls it to the middle; the scroll's frames run as the clock moves on.
        val middle = { list.findChildViewUnder(list.width / 2f, list.height / 2f) }
        // Each poll moves the main Looper on by 20 ms so the scroll's frames run. The wait is done
        // when the centred child shows the tapped label.
        val centered = AppStart.settle(5000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            middle()?.let { texts(it) } == label
        }
        assertTrue("$label, not ${middle()?.let { texts(it) }}, in the middle", centered)
        // single() also requires the centred item to hold exactly one CheckableFrameLayout.
        assertTrue(views<CheckableFrameLayout>(middle()!!).single().isChecked)
    }

    @Test
    fun theCalendarShowsTheServersWorkoutsAndOpensThePickedDay() {
        server.state().purchase("jan@example.com", "premium_1_month")
        logIn("jan-token", 1L, "jan@example.com")
        val activity = openDashboard()
        val toolbar = views<Toolbar>(dates(activity)).first()
        // Runs the menu item's action directly, without opening the toolbar's menu.
        toolbar.menu.performIdentifierAction(R.id.menu_water_calendar, 0)
        // The calendar is started for a result. The request is kept so the result can later be
        // delivered for the same intent.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PlanCalendarActivity::class.java.name, request.intent.component!!.className)

        // Robolectric records started intents but does not launch them, so the calendar activity
        // is built from the request's intent by hand.
        val calendar = Robolectric.buildActivity(PlanCalendarActivity::class.java, request.intent).setup().get()
        val fragment = calendar.supportFragmentManager.fragments.filterIsInstance<CalendarFragment>().first()
        val binder = { views<com.kizitonwose.calendarview.CalendarView>(fragment.requireView()).first().dayBinder as CalendarDayBinder }
        val done = today.minusDays(3)
        // The server has a completed workout three days ago, and its event appears once the binder
        // has the server's data.
        assertTrue(AppStart.settle(10000) { binder().events[done] != null })
        assertEquals(app.calendar.WorkoutType.WORKOUT_COMPLETED, binder().events[done]!!.type)
        assertEquals(app.calendar.WorkoutType.WORKOUT_PLANNED, binder().events[today]!!.type)

        // Picking tomorrow and tapping its date returns the day to the plan.
        val tomorrow = today.plusDays(1)
        // onDateClicked selects the date. onDateTapped, after the pause, confirms it and makes the
        // activity finish with a result.
        fragment.onDateClicked(tomorrow)
        // A condition that never holds makes settle wait its full 2000 ms.
        AppStart.settle(2000) { false }
        fragment.onDateTapped(tomorrow)
        assertTrue(calendar.isFinishing)
        // The result intent names the training screen. receiveResult hands it back to the
        // dashboard for the original request.
        val result = shadowOf(calendar).resultIntent
        assertEquals("screen_training", result.getStringExtra("extra_screen"))
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result)
        // Done when the date strip's adapter has items and the day fragment's extra-date argument
        // is tomorrow's ISO date.
        assertTrue(AppStart.settle(10000) {
            dates(activity).let { d -> views<androidx.recyclerview.widget.RecyclerView>(d).first().adapter?.let { a ->
                (a as app.dates.DatesAdapter).itemCount > 0 } } == true &&
                all(activity.supportFragmentManager).filterIsInstance<PlanDayFragment>().firstOrNull()
                    ?.arguments?.getString("extra-date") == tomorrow.toString()
        })
    }

    @Test
    fun aDayWithoutAccessLeadsToPricing() {
        // Ola started a program but has no workout access: her planned days are NO_ACCESS.
        val token = server.state().issueToken("ola@example.com")
        // Starts a program for the second account straight through the REST endpoint, using that
        // account's issued token. 204 is HTTP's success with no content.
        val started = OkHttpClient().newCall(Request.Builder().url("${server.url()}/user/video-workout/program")
            .header("X-Authentication", token)
            .post(FormBody.Builder().add("programId", "1").add("startDate", today.toString())
                .add("workoutDaysOfWeek", "127").add("intensity", "medium").build()).build()).execute()
        assertEquals(204, started.code())
        logIn(token, 2L, "ola@example.com")
        val activity = openDashboard()
        val day = day(activity)!!
        // The no-subscription button is awaited until it is shown on the loaded day.
        assertTrue(AppStart.settle(10000) { day.findViewById<View>(R.id.noSubscriptionButton).isShown })
        day.findViewById<View>(R.id.noSubscriptionButton).performClick()
        // The click's started intent is read from the activity's shadow and must name
        // PricingActivity.
        val next: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(PricingActivity::class.java.name, next.component!!.className)
    }
}
