/*
 * Fills an OnboardingFormStore with answers partly in imperial units, saves them to
 * SharedPreferences, reads them back through a new store, then has OnboardingSubmitter send them
 * to TestBackend's server. The server's stored answers are read by reflection from the account's
 * private onboarding map. Order matters: save must run before the new store reloads, and since the
 * submitter works asynchronously, the test polls until the server has the answers and both the
 * preferences and the in-memory store are cleared. tearDown stops the server and resets
 * DefaultForms for later tests.
 */
package app.onboarding

import android.content.Context
import org.robolectric.RuntimeEnvironment
import app.api.type.LengthUnit
import app.testing.TestBackend
import io.reactivex.disposables.CompositeDisposable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.lanvovio.dietandtraining.type.UserMeasurementWeightUnitType
import pl.lanvovio.dietandtraining.ui.onboarding.Age
import pl.lanvovio.dietandtraining.ui.onboarding.BodyArea
import pl.lanvovio.dietandtraining.ui.onboarding.Dimensions
import pl.lanvovio.dietandtraining.ui.onboarding.Gender
import pl.lanvovio.dietandtraining.ui.onboarding.Location
import pl.lanvovio.dietandtraining.ui.onboarding.Purpose
import java.util.concurrent.TimeUnit

/** J8: the questionnaire's answers are kept across restarts, then saved to the backend and cleared. */
@RunWith(RobolectricTestRunner::class)
class OnboardingSubmitterTest {

    private val backend = TestBackend()
    private val prefs = RuntimeEnvironment.getApplication()
        .getSharedPreferences("onboarding", Context.MODE_PRIVATE)

    @After
    fun tearDown() {
        backend.stop()
        DefaultForms.reset()
    }

    /**
     * Reads the account's private field onboarding; the cast treats it as a map from answer name
     * to value, and the map is empty until answers arrive.
     */
    @Suppress("UNCHECKED_CAST")
    private fun savedAnswers(): Map<String, Any?> {
        val account = backend.server.state().account("jan@example.com")
        val field = account.javaClass.getDeclaredField("onboarding").apply { isAccessible = true }
        return field.get(account) as Map<String, Any?>
    }

    @Test
    fun answersSurviveARestartAndAreSentInTheUnitsChosen() {
        OnboardingFormStore(prefs).apply {
            updateForm(Gender(Gender.GenderType.MALE))
            updateForm(Age(34))
            updateForm(Purpose(Purpose.Goal.WEIGHT_REDUCTION))
            updateForm(BodyArea(mutableSetOf(BodyArea.BodyPart.BACK_ARMS, BodyArea.BodyPart.LEGS), 0 to 90))
            updateForm(Location(mutableSetOf(Location.LocationType.HOME_GYM)))
            // Height is 5 ft 10.6 in with no centimetre value. The current weight is 200 lb only,
            // and the goal weight has both 80 kg and 176 lb.
            updateForm(Dimensions(
                BodyMeasurement.HeightMeasurement(null, 5, 10.6f, LengthUnit.IN),
                BodyMeasurement.WeightMeasurement(null, 200f, UserMeasurementWeightUnitType.LB),
                BodyMeasurement.WeightMeasurement(80f, 176f, UserMeasurementWeightUnitType.LB)
            ))
            save()
        }
        // A new store (the app restarted) reads the saved answers back.
        val store = OnboardingFormStore(prefs)
        store.reload()
        assertEquals(Age(34), store.getForm(Age::class.java))

        OnboardingSubmitter(store, backend.apollo(), CompositeDisposable()).saveFromRepository()
        // Polls every 50 ms for up to 10 seconds, until the server has answers, the Age key is
        // gone from the preferences and the store's Age is back to null. The loop stops at the
        // deadline either way, and the assertions below report whatever did not happen.
        val deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(10)
        while ((savedAnswers().isEmpty() || prefs.contains("Age") || store.getForm(Age::class.java) != Age(null)) && System.nanoTime() < deadline) Thread.sleep(50)

        val saved = savedAnswers()
        // Compared through Number, whatever numeric type the server stored.
        assertEquals(34L, (saved["age"] as Number).toLong())
        assertEquals("MALE", saved["sex"].toString().uppercase())
        // WEIGHT_REDUCTION reaches the server as SLIMMING; on the next lines BACK_ARMS becomes
        // ARMS and HOME_GYM becomes HOMEGYM.
        assertEquals("SLIMMING", saved["workoutTarget"].toString().uppercase())
        assertEquals(listOf("ARMS", "LEGS"), (saved["muscleGroups"] as List<*>).map { it.toString().uppercase() })
        assertEquals(listOf("HOMEGYM"), (saved["workoutLocation"] as List<*>).map { it.toString().uppercase() })
        assertNull("unanswered steps are not sent", saved["activityLevel"])
        // 5 ft 10.6 in goes as whole inches; kilograms win when both weights are set.
        assertEquals(70L, ((saved["height"] as Map<*, *>)["value"] as Number).toLong())
        assertEquals("IN", (saved["height"] as Map<*, *>)["unit"].toString().uppercase())
        // The current weight has only pounds, so it stays 200 lb. The goal weight has both values
        // and goes in kilograms.
        assertEquals("LB", (saved["weight"] as Map<*, *>)["unit"].toString().uppercase())
        assertEquals(200.0, ((saved["weight"] as Map<*, *>)["value"] as Number).toDouble(), 0.001)
        assertEquals("KG", (saved["goalWeight"] as Map<*, *>)["unit"].toString().uppercase())

        // Once saved, the stored answers are cleared.
        val restarted = OnboardingFormStore(prefs)
        restarted.reload()
        assertEquals(Age(null), restarted.getForm(Age::class.java))
        // The submitter clears not only the preferences but also the in-memory store it was given.
        assertEquals(Age(null), store.getForm(Age::class.java))
    }
}
