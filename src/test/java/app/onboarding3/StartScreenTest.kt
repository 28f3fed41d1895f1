/*
 * Opens the app against a local backend and waits until the main container shows WelcomeFragment,
 * then presses its buttons and checks which activity each one asks to start. Started intents are
 * taken from the application's shadow one per call, so each click is checked before the next. The
 * language tests drive the radio-button dialog. Choosing an option stores PL and asks to restart
 * NavigationActivity with a flag, while confirming with no option checked leaves the dialog
 * showing.
 */
package app.onboarding3

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.RadioGroup
import android.widget.TextView
import app.locale.AppLanguage
import app.testing.AppStart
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
import org.robolectric.shadows.ShadowDialog
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.ui.authentication.login.LoginActivity
import pl.lanvovio.dietandtraining.ui.authentication.register.RegisterActivity
import pl.lanvovio.dietandtraining.ui.navigation.NavigationActivity
import pl.lanvovio.dietandtraining.ui.onboarding.OnboardingActivity
import resources.R

/** J3: the Start screen's buttons open register, onboarding and login; the language dialog switches the language. */
@RunWith(RobolectricTestRunner::class)
class StartScreenTest {
    private val server = AppStart.backend()

    @Before
    fun setUp() = AppStart.pointAt(server)

    @After
    fun tearDown() = server.stop()

    /**
     * The wait's result is not checked; the view lookups that follow depend on the fragment being
     * shown.
     */
    private fun start(): NavigationActivity {
        val activity = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        AppStart.settle(5000) { activity.supportFragmentManager.findFragmentById(R.id.fragmentMain) is WelcomeFragment }
        return activity
    }

    /**
     * Null when no start is recorded. Each call removes the intent it returns.
     */
    private fun nextStarted(): String? =
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className

    @Test
    fun theButtonsOpenRegisterOnboardingAndLogin() {
        val activity = start()
        activity.findViewById<View>(app.R.id.secondButton).performClick()
        assertEquals(RegisterActivity::class.java.name, nextStarted())
        activity.findViewById<View>(app.R.id.thirdButton).performClick()
        assertEquals(OnboardingActivity::class.java.name, nextStarted())
        // The sign-in link is a ClickableSpan inside the text; the last span is invoked directly
        // with the TextView.
        val signIn = activity.findViewById<TextView>(app.R.id.tvSignIn)
        (signIn.text as Spanned).getSpans(0, signIn.text.length, ClickableSpan::class.java).last().onClick(signIn)
        assertEquals(LoginActivity::class.java.name, nextStarted())
    }

    @Test
    fun theLanguageDialogSavesTheChoiceAndRestartsTheApp() {
        val activity = start()
        activity.findViewById<View>(app.R.id.firstButton).performClick()
        // The most recently shown dialog is the language dialog that firstButton opened.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val group = dialog.findViewById<RadioGroup>(app.R.id.buttonGroupRadioGroup)
        assertEquals(2, group.childCount)
        // RadioGroup.check takes a view id, and the test expects id 1 to select the option that
        // stores PL.
        group.check(1)
        dialog.findViewById<Button>(app.R.id.buttonGroupButton).performClick()

        assertEquals(AppLanguage.PL, BaseApplication.component().languageManager.language)
        val restart = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(NavigationActivity::class.java.name, restart.component?.className)
        // The restart intent must carry extra_is_language_just_changed as true; the false default
        // applies only when the extra is absent.
        assertTrue(restart.getBooleanExtra("extra_is_language_just_changed", false))
    }

    @Test
    fun confirmingTheLanguageDialogWithNoChoiceKeepsItOpen() {
        // A stored language the app no longer offers leaves no button checked.
        BaseApplication.component().preferences.putString("pref-lang", "de")
        val activity = start()
        activity.findViewById<View>(app.R.id.firstButton).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // -1 is RadioGroup's value for no checked button.
        assertEquals(-1, dialog.findViewById<RadioGroup>(app.R.id.buttonGroupRadioGroup).checkedRadioButtonId)
        dialog.findViewById<Button>(app.R.id.buttonGroupButton).performClick()
        // With no option checked, the confirm click leaves the dialog showing.
        assertTrue(dialog.isShowing)
    }
}
