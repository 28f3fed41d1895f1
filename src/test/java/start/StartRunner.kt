package start

import android.app.Activity
import android.view.View
import app.testing.AppStart
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.lanvovio.dietandtraining.ui.navigation.NavigationActivity
import resources.R

/**
 * The start command (README): the backend stand-in, then the app in Robolectric from its
 * Application and launcher activity; prints the screen it comes to and the texts it shows.
 * Not a test: surefire runs it only when named (-Dtest=StartRunner).
 */
@RunWith(RobolectricTestRunner::class)
class StartRunner {
    @Test
    fun start() {
        val server = AppStart.backend()
        AppStart.pointAt(server)
        println("backend stand-in at ${server.url()}")
        val launcher = Robolectric.buildActivity(NavigationActivity::class.java).create()
        val splash = launcher.get().findViewById<View>(R.id.fragmentSplash)
        println("splash: " + if (splash.visibility == View.VISIBLE) "shown while loading" else "not shown")
        launcher.start().postCreate(null).resume().visible()
        AppStart.settle(5000)
        val shown: Activity = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            ?.let { Robolectric.buildActivity(@Suppress("UNCHECKED_CAST") (Class.forName(it.component!!.className) as Class<Activity>), it).setup().get() }
            ?: launcher.get()
        AppStart.settle(5000)
        println("screen: ${shown.javaClass.name}")
        AppStart.visibleTexts(shown).forEach { println("  | $it") }
        server.stop()
    }
}
