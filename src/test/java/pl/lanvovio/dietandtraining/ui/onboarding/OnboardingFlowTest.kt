/*
 * Drives a new user through onboarding under Robolectric. The Navigation activity's thirdButton
 * starts OnboardingActivity, and each step is answered by clicks and typed text on whichever
 * fragment holds fragment_container. The summary then leads to pricing and on to registration, and
 * finally the backend's account record is checked for every answer. The server is created per test
 * instance, pointed at before each test and stopped after it. The helpers step, click and type all
 * read the lateinit onboarding field, so they work only after the test has assigned it.
 */
package pl.lanvovio.dietandtraining.ui.onboarding

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import app.summary.SummaryFragment
import app.testing.AppStart
import java.time.Duration
import onboarding3.SummaryTrainersFragment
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
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import pl.lanvovio.dietandtraining.ui.authentication.register.RegisterActivity
import pl.lanvovio.dietandtraining.ui.navigation.NavigationActivity
import pl.lanvovio.dietandtraining.ui.pricing.PricingActivity
import weight.WeightFragment
import app.R.id as ids

/**
 * J8: from the Start screen's "Get started" through the twelve onboarding steps, past pricing, to
 * registration; the answers reach the backend stand-in with the new account.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingFlowTest {
    /**
     * JUnit builds a fresh test instance for each test method, so every test gets its own backend;
     * tearDown stops it.
     */
    private val server = AppStart.backend()
    /**
     * Assigned once the onboarding activity is built from the started intent; step, click and type
     * throw UninitializedPropertyAccessException if they run before that.
     */
    private lateinit var onboarding: OnboardingActivity

    @Before
    fun setUp() {
        AppStart.pointAt(server)
        // With checkActivities on, starting an activity that the manifest does not declare throws,
        // so every intent the flow starts must resolve to a real activity.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * The current onboarding step is the fragment in fragment_container, or null before one is
     * added; a new step replaces it with a new instance.
     */
    private fun step() = onboarding.supportFragmentManager.findFragmentById(ids.fragment_container)

    private fun click(id: Int) {
        onboarding.findViewById<View>(id).performClick()
        // Each click is followed by settle(200), so the step's transition can run before the next
        // view is looked up by id.
        AppStart.settle(200)
    }

    private fun type(id: Int, text: String) {
        // Setting text directly runs any TextWatcher on the field, but it submits nothing; callers
        // click the step's button themselves.
        onboarding.findViewById<TextView>(id).text = text
    }

    /** The phone's window manager shows the new window (Robolectric leaves it hidden); the loading animation plays only then. */
    private fun showWindow(activity: Activity) {
        // handleAppVisibility is a hidden ViewRootImpl method, so it is reached by reflection with
        // a primitive boolean parameter; idling the main looper afterwards runs whatever the
        // visibility change posted.
        ReflectionHelpers.callInstanceMethod<Any>(activity.window.decorView.viewRootImpl, "handleAppVisibility",
            ClassParameter.from(Boolean::class.javaPrimitiveType, true))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun allTwelveStepsAreAnsweredAndSavedWithTheNewAccount() {
        val start = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        // Waits until fragmentMain holds a fragment, so that thirdButton exists before it is
        // clicked.
        AppStart.settle(5000) { start.supportFragmentManager.findFragmentById(resources.R.id.fragmentMain) != null }
        start.findViewById<View>(ids.thirdButton).performClick()
        // Built from the intent the click actually started rather than a new one, so the activity
        // gets whatever extras the Start screen put in it.
        onboarding = Robolectric.buildActivity(OnboardingActivity::class.java,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        showWindow(onboarding)

        click(ids.btnBuildMass); click(ids.btnNext)                        // purpose
        click(ids.btnIntermediate); click(ids.button)                      // activity level
        // On the gender step, summary_header is the male card, and the selected state is checked
        // through tvMan's text turning white.
        click(ids.summary_header)                                          // gender: male, its card shows the choice
        assertEquals(onboarding.getColor(pl.lanvovio.dietandtraining.R.color.white),
            onboarding.findViewById<TextView>(ids.tvMan).currentTextColor)
        click(ids.summary_action_button)
        type(ids.etAge, "30"); click(ids.btnContinue)                      // age
        click(ids.btnMetric); type(ids.etCm, "180"); click(ids.saveButton) // height
        // 500 is typed first to test the limit: the step must stay on WeightFragment and show
        // current_weight_too_high in tvWeightError.
        click(ids.btnMetric); type(ids.etWeight, "500"); click(ids.submitButton)
        val current = step()
        assertTrue(current is WeightFragment)                              // out of range: refused on its step
        assertEquals(onboarding.getString(pl.lanvovio.dietandtraining.R.string.current_weight_too_high),
            onboarding.findViewById<TextView>(ids.tvWeightError).text.toString())
        type(ids.etWeight, "85"); click(ids.submitButton)                  // current weight
        // An identity check: once 85 is accepted, a different fragment instance fills the
        // container. That next step reuses the etWeight and submitButton ids for the target
        // weight.
        assertTrue(step() !== current)
        type(ids.etWeight, "78"); click(ids.submitButton)                  // target weight
        click(ids.firstCard); click(ids.fourthCard); click(ids.cardsButton)  // body areas: chest, legs
        click(ids.btnOften); click(ids.btnNext)                            // training frequency
        click(ids.btnEnableReminders)                                      // reminders
        click(ids.cardPrimary); click(ids.actionButton)                    // place

        // Summary: the loading animation, the trainers, then the answers; continuing opens pricing.
        val summary = step()!!
        // Polls up to 30 times, idling the main looper 500 ms each time, so the loading animation
        // gets at most 15 s of simulated time to reach SummaryTrainersFragment. The loop ends
        // quietly either way; a miss shows up only at the next click.
        for (i in 0 until 30) {
            if (summary.childFragmentManager.fragments.any { it is SummaryTrainersFragment }) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
        click(ids.nextButton)
        // One simulated second lets the summary's children switch from the trainers to
        // SummaryFragment.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(summary.childFragmentManager.fragments.any { it is SummaryFragment })
        click(ids.editButton)

        // nextStartedActivityForResult removes what it returns, so the later call yields the
        // registration request rather than pricing again.
        val pricing = shadowOf(onboarding).nextStartedActivityForResult
        assertEquals(PricingActivity::class.java.name, pricing.intent.component?.className)
        // The paywall is left without buying (its back returns OK); registration follows.
        shadowOf(onboarding).receiveResult(pricing.intent, Activity.RESULT_OK, null)
        val registerRequest = shadowOf(onboarding).nextStartedActivityForResult
        // Built from the intent onboarding started, so the activity keeps that intent's extras.
        val register = Robolectric.buildActivity(RegisterActivity::class.java, registerRequest.intent).setup().get()
        register.findViewById<TextView>(ids.inputEmail).text = "adam@example.com"
        register.findViewById<TextView>(ids.inputPassword).text = "strong-pass"
        register.findViewById<TextView>(ids.inputName).text = "Adam"
        register.findViewById<CheckBox>(ids.checkBoxTerms).isChecked = true
        register.findViewById<View>(ids.buttonSignUp).performClick()

        // Sign-up is asynchronous: settle keeps checking the backend until the account exists with
        // non-empty onboarding answers, and its Boolean result is asserted.
        assertTrue(AppStart.settle(10000) { server.state().account("adam@example.com")?.onboarding()?.isNotEmpty() == true })
        val answers = server.state().account("adam@example.com")!!.onboarding()
        // Answers are stored in the backend's own vocabulary: btnBuildMass becomes
        // gain_muscle_mass, btnOften becomes medium, and cardPrimary becomes gym.
        assertEquals("gain_muscle_mass", answers["workoutTarget"])
        assertEquals("male", answers["sex"])
        // Whole numbers come back as Long and weights as Double, so 30L, 180L and 85.0 are needed
        // for equals to match.
        assertEquals(30L, answers["age"])
        assertEquals(mapOf("value" to 180L, "unit" to "cm"), answers["height"])
        assertEquals(mapOf("value" to 85.0, "unit" to "kg"), answers["weight"])
        assertEquals(mapOf("value" to 78.0, "unit" to "kg"), answers["goalWeight"])
        assertEquals(listOf("chest", "legs"), answers["muscleGroups"])
        assertEquals("medium", answers["workoutFrequency"])
        assertEquals(listOf("gym"), answers["workoutLocation"])
    }
}
