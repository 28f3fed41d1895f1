/*
 * Walks the start screen and its dialog, then the register, login, password reset and onboarding
 * screens, then the signed-in Dashboard's Plan, Activity and Profile tabs, all drawn with native
 * graphics on a 360x740 dp configuration. Each control is checked by shown: scrolled into view,
 * visible, sized, within the display, with its centre in its visible rect. touch then sends a real
 * down and up through the window's root view, so a press that lands on another view fails. started
 * drains the application's started intents and builds the expected screen, while find and tab
 * locate views by their shown text. Each opened screen is finished before the next touch on the
 * start screen, and sign-in comes before the Dashboard is built.
 */
package start

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import app.pricing.Paywall
import app.testing.AppStart
import com.android.vending.billing.PlayStore
import app.testing.NativeGraphicsRunner
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import pl.lanvovio.dietandtraining.ui.authentication.login.LoginActivity
import pl.lanvovio.dietandtraining.ui.authentication.register.RegisterActivity
import pl.lanvovio.dietandtraining.ui.authentication.resetpassword.ResetPasswordActivity
import pl.lanvovio.dietandtraining.ui.navigation.NavigationActivity
import pl.lanvovio.dietandtraining.ui.onboarding.OnboardingActivity
import pl.lanvovio.dietandtraining.ui.pricing.PricingActivity
import resources.R

/**
 * The screens within a few touches of the start, drawn natively on a phone of 360x740 dp: each control the walk
 * uses must have a size, lie on the screen (scrolled to, where its page scrolls) and take the touch at its centre.
 */
@RunWith(NativeGraphicsRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class ScreenWalkTest {
    private val server = AppStart.backend()

    @Before
    fun setUp() {
        AppStart.pointAt(server)
        // The PlayStore helper gets the application and Paywall.CATALOGUE before any screen is
        // built.
        PlayStore.install(RuntimeEnvironment.getApplication(), Paywall.CATALOGUE)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Names a view in failure messages: its resource entry name, or, with no id, its quoted text
     * ("null" when it is not a TextView).
     */
    private fun name(view: View) = if (view.id == View.NO_ID) "\"${(view as? TextView)?.text}\"" else view.resources.getResourceEntryName(view.id)

    /** Scrolls [view] into sight and checks that it has a size and lies on the screen. */
    private fun shown(view: View): View {
        // With immediate true, scrolling parents bring the whole view into sight. The short settle
        // lets scroll and layout finish before anything is measured.
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        AppStart.settle(50)
        assertTrue("${name(view)} is not shown", view.isShown)
        assertTrue("${name(view)} is ${view.width}x${view.height} px", view.width > 0 && view.height > 0)
        val at = IntArray(2).also { view.getLocationOnScreen(it) }
        val screen = view.resources.displayMetrics
        // Both corners must fit the display. A view at x 1000 that is 100 px wide ends at 1100 and
        // fails on a display 1080 px wide.
        assertTrue("${name(view)} at ${at.toList()} lies off the screen", at[0] >= 0 && at[1] >= 0 &&
            at[0] + view.width <= screen.widthPixels && at[1] + view.height <= screen.heightPixels)
        // Not cut away by a parent of no size or scrolled past: its centre can be seen.
        val seen = Rect()
        // getGlobalVisibleRect is false when parents clip the view away completely. A view partly
        // clipped still passes if its centre lies in the visible part.
        assertTrue("${name(view)} is hidden by its parents", view.getGlobalVisibleRect(seen) &&
            seen.contains(at[0] + view.width / 2, at[1] + view.height / 2))
        return view
    }

    /**
     * A missing id throws at the !!, before any check.
     */
    private fun shown(host: Activity, vararg ids: Int) = ids.forEach { shown(host.findViewById<View>(it)!!) }

    /** A finger down and up at ([x], [y]) of [view], through its window as the screen sends it. */
    private fun touch(view: View, x: Float = view.width / 2f, y: Float = view.height / 2f) {
        shown(view)
        // Uses window coordinates, not screen coordinates as shown does, because the events are
        // dispatched to the window's root view.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val time = SystemClock.uptimeMillis()
        // Both events share one down time and get the current time as their event time; each is
        // recycled after dispatch.
        fun send(action: Int) = MotionEvent.obtain(time, SystemClock.uptimeMillis(), action, at[0] + x, at[1] + y, 0)
            .also { view.rootView.dispatchTouchEvent(it) }.recycle()
        send(MotionEvent.ACTION_DOWN)
        // Advances the main looper before the up event, so a press the view posts after a short
        // delay (as inside scrolling parents) has been applied.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))
        fun pressed(v: View): Boolean = v.isPressed || (v is ViewGroup && (0 until v.childCount).any { pressed(v.getChildAt(it)) })
        // Passes if the view, any descendant or any ancestor is pressed; otherwise a view lying on
        // top took the touch.
        assertTrue("the touch on ${name(view)} went to another view", pressed(view) || generateSequence(view.parent as? View) { it.parent as? View }.any { it.isPressed })
        send(MotionEvent.ACTION_UP)
        AppStart.settle(300)
    }

    /** The tap on the last link of [text] (a sign-in link at the end of a sentence). */
    private fun touchLink(text: TextView) {
        val spanned = text.text as Spanned
        val link = spanned.getSpans(0, spanned.length, ClickableSpan::class.java).last()
        // Targets the middle character of the last ClickableSpan: a span from 20 to 27 gives
        // offset 23.
        val offset = (spanned.getSpanStart(link) + spanned.getSpanEnd(link)) / 2
        val layout = text.layout
        val line = layout.getLineForOffset(offset)
        // Layout positions are relative to the text area, so the total padding is added to get
        // coordinates within the view, as touch expects; y is the middle of the span's line.
        touch(text, text.totalPaddingLeft + layout.getPrimaryHorizontal(offset),
            text.totalPaddingTop + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f)
    }

    private fun started(expected: Class<out Activity>): Activity {
        // Screens the app opens by itself (an announcement over the Dashboard) are passed by.
        val opened = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList()
        // Prefers the last intent for the expected class. Failing that, it takes the last one
        // opened, so the assertion message names what opened instead; no intent at all gives null
        // and the assertion fails.
        val intent: Intent? = opened.lastOrNull { it.component?.className == expected.name } ?: opened.lastOrNull()
        assertEquals("the touch opened no ${expected.simpleName}", expected.name, intent?.component?.className)
        return Robolectric.buildActivity(expected, intent).setup().get().also { AppStart.settle(1000) }
    }

    /**
     * The latest dialog must exist and be showing.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog().also { assertTrue("no dialog", it?.isShowing == true) }

    /** The shown view under [root] whose text is [text], or the nearest ancestor of one with [id]. */
    private fun find(root: View, text: String, id: Int = View.NO_ID): View? {
        // With NO_ID the text view itself is returned. Otherwise it climbs to the nearest ancestor
        // (or the view itself) with the id, giving null if there is none.
        fun holder(view: View): View? =
            if (id == View.NO_ID || view.id == id) view else (view.parent as? View)?.let(::holder)
        fun search(view: View): View? = when {
            view is TextView && view.text.toString() == text && view.isShown -> holder(view)
            // Depth-first in child order: the first shown match wins.
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { search(view.getChildAt(it)) }
            else -> null
        }
        return search(root)
    }

    private fun tab(activity: Activity, title: String): View {
        // Searches only inside bottomNavigation, so a tab title is not confused with the same text
        // elsewhere; the lambda is re-run on each poll.
        val tabs = { activity.findViewById<View>(R.id.bottomNavigation)?.let { find(it, title) } }
        assertTrue("no tab $title", AppStart.settle(10000) { tabs() != null })
        return tabs()!!
    }

    @Test
    fun theStartSignInRegisterAndTheTabsCanBeUsed() {
        val start = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        // Waits until the third button is shown, as a sign that the start screen is laid out.
        AppStart.settle(5000) { start.findViewById<View>(app.R.id.thirdButton)?.isShown == true }
        shown(start, app.R.id.messageText)

        touch(start.findViewById(app.R.id.firstButton)!!)
        // The first button must open a dialog; it is dismissed so it does not cover the next
        // touch.
        dialog().apply {
            shown(findViewById<View>(app.R.id.buttonGroupRadioGroup)!!)
            shown(findViewById<View>(app.R.id.buttonGroupButton)!!)
            dismiss()
        }

        touch(start.findViewById(app.R.id.secondButton)!!)
        started(RegisterActivity::class.java).apply {
            shown(this, app.R.id.inputName, app.R.id.inputEmail, app.R.id.inputPassword, app.R.id.spinnerGender,
                app.R.id.buttonSignUp, app.R.id.buttonEmail, app.R.id.buttonFacebook)
            // Touching the terms checkbox must check it, proving the touch reaches it.
            touch(findViewById(app.R.id.checkBoxTerms)!!)
            assertTrue(findViewById<CompoundButton>(app.R.id.checkBoxTerms)!!.isChecked)
            finish()
        }

        // The sign-in link is a span inside tvSignIn, so it is touched at the span's position, not
        // at the view's centre.
        touchLink(start.findViewById(app.R.id.tvSignIn)!!)
        started(LoginActivity::class.java).apply {
            shown(this, app.R.id.inputEmail, app.R.id.inputPassword, app.R.id.buttonSignIn, app.R.id.overlay, app.R.id.submitButton)
            touch(findViewById(app.R.id.subtitleText)!!)
            // The subtitle's touch must open the reset screen; it is finished before the login
            // screen is.
            started(ResetPasswordActivity::class.java).finish()
            finish()
        }

        touch(start.findViewById(app.R.id.thirdButton)!!)
        started(OnboardingActivity::class.java).apply {
            touch(findViewById(app.R.id.btnBuildMass)!!)
            touch(findViewById(app.R.id.btnNext)!!)
            // Each step of onboarding shows its next control only after a transition, hence the
            // waits.
            assertTrue(AppStart.settle(2000) { findViewById<View>(app.R.id.btnIntermediate)?.isShown == true })
            touch(findViewById(app.R.id.btnIntermediate)!!)
            touch(findViewById(app.R.id.button)!!)
            assertTrue(AppStart.settle(2000) { findViewById<View>(app.R.id.summary_header)?.isShown == true })
            shown(this, app.R.id.summary_header, app.R.id.summary_action_button)
            finish()
        }
        // The start screen is closed before signIn, so the next NavigationActivity is built with
        // the session.
        start.finish()

        // Signed in, a user without a subscription: the Dashboard's tabs.
        AppStart.signIn()
        val home = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        touch(tab(home, "Plan"))
        // Without a subscription, the Plan tab must offer noSubscriptionButton.
        assertTrue(AppStart.settle(10000) { home.findViewById<View>(R.id.noSubscriptionButton)?.isShown == true })
        shown(home, R.id.rvDates, R.id.hydrationSmallButton, R.id.hydrationLargeButton, R.id.wellbeingLevel5)
        touch(home.findViewById(R.id.noSubscriptionButton)!!)
        started(PricingActivity::class.java).apply {
            assertTrue(AppStart.settle(5000) { find(window!!.decorView, "PLN 199.99") != null })
            shown(this, R.id.ivClose, R.id.btnContinue)
            // The price text itself is touched, at its centre.
            touch(find(window!!.decorView, "PLN 199.99")!!)
            finish()
        }

        touch(tab(home, "Activity"))
        assertTrue(AppStart.settle(10000) { find(home.window!!.decorView, "Full Body Start") != null })
        // With cardContainer, find returns the program's card around the title, and the touch goes
        // to the card's centre.
        touch(find(home.window!!.decorView, "Full Body Start", R.id.cardContainer)!!)
        assertTrue(AppStart.settle(5000) { find(home.window!!.decorView, "Start program") != null })
        shown(find(home.window!!.decorView, "Start program")!!)

        touch(tab(home, "Profile"))
        assertTrue(AppStart.settle(10000) { find(home.window!!.decorView, "Hi, Jan") != null })
        shown(home, R.id.firstRow, R.id.secondRow, R.id.thirdRow)
        // The notification item must open a screen whose screenButton shows a dialog, which is
        // then dismissed.
        touch(home.findViewById(R.id.notificationItem)!!)
        assertTrue(AppStart.settle(5000) { home.findViewById<View>(R.id.screenButton)?.isShown == true })
        touch(home.findViewById(R.id.screenButton)!!)
        dialog().dismiss()
    }
}
