package trainings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.analytics.TrainingWrapperFragment
import app.dashboard.MainTabsFragment
import app.filter.ProgramsFilterFragment
import app.program.ProgramSettingsFragment
import app.program.settings.ProgramSettingsPregnancyFragment
import app.testing.AppStart
import app.trainings.program.ProgramDetailFragment
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import pl.lanvovio.dietandtraining.ui.navigation.NavigationActivity
import pl.lanvovio.dietandtraining.ui.pricing.PricingActivity
import pl.lanvovio.dietandtraining.ui.trainings.program.plan.WorkoutPlanActivity
import programs.filter.results.BaseProgramsFilterResultsFragment
import resources.R

/** J18-J22: the trainings tab of the Dashboard, from the launcher, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class TrainingsTabTest {
    private val server = AppStart.backend()

    @Before
    fun setUp() = AppStart.pointAt(server)

    @After
    fun tearDown() = server.stop()

    /** Logs in as jan (as StartRoutingTest does), reaches the Dashboard and selects the trainings tab. */
    private fun trainingsTab(paid: Boolean = true): Pair<NavigationActivity, TrainingWrapperFragment> {
        if (paid) server.state().purchase("jan@example.com", "premium_1_month")
        AppStart.signIn()
        val (activity, dashboard) = AppStart.dashboard()
        dashboard.openTrainings()
        AppStart.settle(3000) { tab(dashboard)?.view != null }
        val tab = tab(dashboard)!!
        AppStart.settle(5000) { texts(tab).contains("Strength Builder") }
        return activity to tab
    }

    private fun tab(dashboard: MainTabsFragment): TrainingWrapperFragment? =
        dashboard.childFragmentManager.fragments.filterIsInstance<TrainingWrapperFragment>().firstOrNull()

    private inline fun <reified T> TrainingWrapperFragment.shows(): Boolean = childFragmentManager.fragments.any { it is T }

    /** The visible texts under [tab]'s view, in layout order. */
    private fun texts(tab: Fragment): List<String> = mutableListOf<String>().also { collect(tab.requireView(), it) }

    private fun collect(view: View, out: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && !view.text.isNullOrBlank()) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }

    private fun viewWithText(root: View, text: String): View? {
        if (root.visibility != View.VISIBLE) return null
        if (root is TextView && root.text?.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) viewWithText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun click(tab: Fragment, text: String) = viewWithText(tab.requireView(), text)!!.performClick()

    private fun clickId(tab: Fragment, id: Int) = tab.requireView().findViewById<View>(id).performClick()

    /** Clicks the view with [id] in the nearest item around the text [text]. */
    private fun clickNear(tab: Fragment, text: String, id: Int) {
        var v: View? = viewWithText(tab.requireView(), text)
        while (v != null && v.findViewById<View>(id) == null) v = v.parent as? View
        v!!.findViewById<View>(id).performClick()
    }

    /** The intent of the screen [screen] that [activity] started (the dashboard also opens its achievements). */
    private fun started(activity: Activity, screen: Class<*>): Intent =
        generateSequence { shadowOf(activity).nextStartedActivity }.first { it.component?.className == screen.name }

    /** Clicks the nearest view around the text [text] that listens for clicks. */
    private fun clickItem(tab: Fragment, text: String) {
        var v: View? = viewWithText(tab.requireView(), text)
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
    }

    /** From the list to the settings of Strength Builder (3 to 4 days a week, pregnancy restriction). */
    private fun openSettings(tab: TrainingWrapperFragment) {
        clickNear(tab, "Strength Builder", R.id.cardContainer)
        AppStart.settle(5000) { texts(tab).contains("Start program") }
        click(tab, "Start program")
        AppStart.settle(3000) { tab.shows<ProgramSettingsFragment>() && texts(tab).contains("Mon") }
    }

    /** From the list to Strength Builder's start with three days: the program has a restriction, so the consent comes first. */
    private fun toConsent(tab: TrainingWrapperFragment) {
        openSettings(tab)
        for (day in listOf("Mon", "Wed", "Fri")) clickNear(tab, day, R.id.cflRoot)
        click(tab, "Start program")
        AppStart.settle(3000) { tab.shows<ProgramSettingsPregnancyFragment>() }
    }

    /** The Dashboard opens Yoga Basics (program 3) in the trainings tab, and Start program its settings. */
    private fun yogaSettings(): Pair<NavigationActivity, TrainingWrapperFragment> {
        val (activity, tab) = trainingsTab()
        (activity.supportFragmentManager.findFragmentById(R.id.fragmentMain) as MainTabsFragment).openProgram(3)
        AppStart.settle(5000) { texts(tab).contains("Gentle yoga for mobility.") }
        click(tab, "Start program")
        AppStart.settle(3000) { tab.shows<ProgramSettingsFragment>() && texts(tab).contains("Mon") }
        return activity to tab
    }

    private fun activeProgram() = server.state().account("jan@example.com").activeProgram()

    @Test
    fun theTrainingsTabListsTheStandInsPrograms() {
        val (_, tab) = trainingsTab()
        val texts = texts(tab)
        assertTrue(texts.toString(), texts.containsAll(listOf("Programs", "Strength", "Full Body Start", "Strength Builder",
            "Easy · 4 weeks · Home")))
    }

    @Test
    fun aFilterNarrowsTheList() {
        val (_, tab) = trainingsTab()
        click(tab, "Filters")
        AppStart.settle(3000) { tab.shows<ProgramsFilterFragment>() }
        assertTrue(texts(tab).toString(), texts(tab).contains("Show 3 programs"))
        clickId(tab, R.id.levelFilter) // Medium
        AppStart.settle(1000) { texts(tab).contains("Show 1 programs") }
        clickId(tab, R.id.resetButton)
        AppStart.settle(3000) { tab.shows<BaseProgramsFilterResultsFragment>() }
        val results = texts(tab)
        assertTrue(results.toString(), results.contains("Strength Builder"))
        assertFalse(results.toString(), results.contains("Full Body Start"))
    }

    @Test
    fun openingAProgramShowsItsDetails() {
        val (_, tab) = trainingsTab()
        clickNear(tab, "Strength Builder", R.id.cardContainer)
        val details = listOf("Heavier sessions for stronger legs.", "Medium", "Dumbbells", "6 weeks", "3 training days",
            "Strength 1", "Start program")
        AppStart.settle(5000) { tab.shows<ProgramDetailFragment>() && texts(tab).containsAll(details) }
        assertTrue(texts(tab).toString(), texts(tab).containsAll(details))
    }

    /** The daily plan opens a program through the Dashboard: the trainings tab shows its details. */
    @Test
    fun theDashboardOpensAProgramInTheTrainingsTab() {
        val (activity, tab) = trainingsTab()
        (activity.supportFragmentManager.findFragmentById(R.id.fragmentMain) as MainTabsFragment).openProgram(3)
        AppStart.settle(5000) { tab.shows<ProgramDetailFragment>() && texts(tab).contains("Gentle yoga for mobility.") }
        assertTrue(texts(tab).toString(), texts(tab).contains("Gentle yoga for mobility."))
    }

    @Test
    fun startingAProgramWithSettingsRecordsIt() {
        val (_, tab) = trainingsTab()
        toConsent(tab)
        clickId(tab, R.id.agreementRow)
        click(tab, "Continue")
        AppStart.settle(5000) { activeProgram()?.startsWith("2 ") == true }
        assertEquals("2 ${LocalDate.now()} 21 low", activeProgram())
        assertEquals(listOf("PREGNANCY"), server.state().account("jan@example.com").acceptedRestrictions())
    }

    /**
     * Spotify's sign-in page answers with a code (the test plays its part); the backend stand-in exchanges
     * it for the tokens the app keeps. The Spotify account is not Premium (the Web API stand-in says so),
     * so the switch goes back off. (A Premium account goes on to the playlists: PlaylistsPickerTest.)
     */
    @Test
    fun switchingSpotifyOnExchangesTheCodeOnTheBackend() {
        kaaes.spotify.webapi.android.SpotifyApi.ME.product = "free"
        val (activity, tab) = trainingsTab()
        openSettings(tab)
        assertTrue(texts(tab).toString(), texts(tab).containsAll(listOf("Voice coach", "Spotify music")))
        clickId(tab, R.id.secondOptionSwitch) // the Spotify switch
        val login = shadowOf(activity).nextStartedActivityForResult
        assertEquals("accounts.spotify.com", login.intent.data!!.host)
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK,
            Intent().setData(Uri.parse("com.maxxnation.workout_for_men://spotify-callback?code=code-1")))
        val spotify = activity.getSharedPreferences("spotify_player", 0)
        val switch = tab.requireView().findViewById<CompoundButton>(R.id.secondOptionSwitch)
        AppStart.settle(5000) { spotify.getString("token", null) != null && !switch.isChecked }
        assertFalse(switch.isChecked)
        assertEquals("Spotify Premium is required", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        val refresh = spotify.getString("refresh_token", null)!!
        assertTrue(spotify.all.toString(), refresh.isNotEmpty() && refresh != spotify.getString("token", null))
    }

    /** J20: a day of the program's details opens the workout day screen with that day's workout. */
    @Test
    fun choosingADayOpensItsWorkoutDay() {
        val (activity, tab) = trainingsTab()
        clickNear(tab, "Full Body Start", R.id.cardContainer)
        AppStart.settle(5000) { texts(tab).contains("Full Body B") }
        clickItem(tab, "Full Body B")
        val day = Robolectric.buildActivity(WorkoutPlanActivity::class.java, started(activity, WorkoutPlanActivity::class.java)).setup().get()
        AppStart.settle(5000) { AppStart.visibleTexts(day).contains("Full Body B") }
        val texts = AppStart.visibleTexts(day)
        assertTrue(texts.toString(), texts.containsAll(listOf("Full Body Start", "Full Body B", "Dumbbells, Mat")))
    }

    /** J21: a yoga program is started without an intensity to choose. */
    @Test
    fun aYogaProgramHasNoIntensityPicker() {
        val (_, tab) = yogaSettings()
        assertEquals(View.GONE, tab.requireView().findViewById<View>(R.id.llIntensity).visibility)
    }

    /** A program started on the trainings tab is the one whose day the Plan tab shows, in the same start. */
    @Test
    fun startingAnotherProgramShowsItsDayOnThePlanTab() {
        val (activity, tab) = yogaSettings()
        for (day in listOf(LocalDate.now(), LocalDate.now().plusDays(1))) {
            clickNear(tab, day.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.ENGLISH), R.id.cflRoot)
        }
        click(tab, "Start program")
        assertTrue(AppStart.settle(5000) { activeProgram()?.startsWith("3 ") == true })
        activity.findViewById<AHBottomNavigation>(R.id.bottomNavigation).setCurrentItem(0)
        val plan = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<app.dailyplan.DailyPlanFragment>().single()
        assertTrue(texts(plan).toString(), AppStart.settle(5000) { texts(plan).contains("Yoga Basics") })
        assertFalse(texts(plan).toString(), texts(plan).contains("Full Body Start"))
    }

    /** A start the backend refuses (a day past) shows why and stays on the settings, with no progress left spinning. */
    @Test
    fun aRefusedStartShowsTheErrorWithoutProgress() {
        val (_, tab) = yogaSettings()
        for (day in listOf(LocalDate.now(), LocalDate.now().plusDays(1))) {
            clickNear(tab, day.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.ENGLISH), R.id.cflRoot)
        }
        val yesterday = LocalDate.now().minusDays(1)
        tab.childFragmentManager.fragments.filterIsInstance<ProgramSettingsFragment>().single()
            .onDateSet(null, yesterday.year, yesterday.monthValue - 1, yesterday.dayOfMonth)
        click(tab, "Start program")
        val error = "The start date can't be in the past."
        assertTrue(AppStart.settle(5000) { ShadowToast.getTextOfLatestToast() == error })
        assertEquals(View.GONE, tab.requireView().findViewById<View>(R.id.progress_bar).visibility)
        assertTrue(tab.shows<ProgramSettingsFragment>())
    }

    /** J22: closing the consent (its X) goes back to the settings. */
    @Test
    fun closingTheConsentGoesBackToTheSettings() {
        val (_, tab) = trainingsTab()
        toConsent(tab)
        val consent = tab.childFragmentManager.fragments.first { it is ProgramSettingsPregnancyFragment }
        val toolbar = consent.requireView().findViewById<Toolbar>(R.id.toolbarLayout)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        AppStart.settle(2000) { !tab.shows<ProgramSettingsPregnancyFragment>() }
        assertFalse(tab.shows<ProgramSettingsPregnancyFragment>())
        assertTrue(texts(tab).toString(), texts(tab).contains("Mon"))
    }

    /** Without workout access the tab still lists the programs, and starting one opens the paywall. */
    @Test
    fun withoutWorkoutAccessTheProgramsAreListedAndStartingOneOpensThePaywall() {
        val (activity, tab) = trainingsTab(paid = false)
        openSettings(tab)
        clickId(tab, R.id.save_button)
        started(activity, PricingActivity::class.java)
    }

    @Test
    fun tooFewDaysAreRefused() {
        val (activity, tab) = trainingsTab()
        val before = activeProgram()
        openSettings(tab)
        clickNear(tab, "Mon", R.id.cflRoot)
        click(tab, "Start program")
        AppStart.settle(1000)
        val texts = AppStart.visibleTexts(activity)
        assertTrue(texts.toString(), texts.contains("Choose as many training days as the program needs"))
        assertFalse(tab.shows<ProgramSettingsPregnancyFragment>())
        assertEquals(before, activeProgram())
    }
}
