package reminders

import android.app.Activity
import app.testing.AppStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.lanvovio.dietandtraining.ui.reminders.popup.RemindersPopupActivity
import resources.R

/** J36: the reminder popup a new program's user sees: agreeing answers OK, closing answers cancelled. */
@RunWith(RobolectricTestRunner::class)
class RemindersPopupTest {
    private val server = AppStart.backend()

    @Before
    fun setUp() = AppStart.pointAt(server)

    @After
    fun tearDown() = server.stop()

    private fun open(): RemindersPopupActivity {
        val intent = RemindersPopupActivity.newIntent(org.robolectric.RuntimeEnvironment.getApplication(),
            RemindersPopupActivity.Type.ProgramSelectedNewUsers)
        return Robolectric.buildActivity(RemindersPopupActivity::class.java, intent).setup().get()
    }

    @Test
    fun agreeingAnswersOkAndClosingAnswersCancelled() {
        val agree = open()
        val texts = AppStart.visibleTexts(agree)
        val positive = agree.getString(app.generated.ResourceIds.programSelectedPopupPositiveButton)
        assertTrue(texts.toString(), texts.contains(positive))
        agree.findViewById<android.view.View>(R.id.secondaryButton).performClick()
        AppStart.settle(2000) { agree.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(agree).resultCode)

        val close = open()
        close.findViewById<android.view.View>(R.id.leftIcon).performClick()
        AppStart.settle(2000) { close.isFinishing }
        assertEquals(Activity.RESULT_CANCELED, shadowOf(close).resultCode)
    }
}
