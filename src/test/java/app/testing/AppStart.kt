package app.testing

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import com.apollographql.apollo.api.Operation
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import app.dashboard.MainTabsFragment
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.ui.navigation.NavigationActivity
import pl.lanvovio.dietandtraining.core.model.User
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The host's part of the start: a fresh process's WorkManager, the backend stand-in on a free port, the app's API host pointed at
 * it through the debug host override, the content provider the phone would start (Facebook's init),
 * then the launcher activity; the main looper is run while the app's background work answers.
 */
object AppStart {
    fun backend(): BackendServer {
        // A fresh process has no WorkManager yet: an earlier test's stays in the statics otherwise, with that test's
        // work, configuration and worker factory.
        for (field in listOf("sDelegatedInstance", "sDefaultInstance")) {
            androidx.work.impl.WorkManagerImpl::class.java.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
        return BackendServer().apply { start(0) }
    }

    fun pointAt(server: BackendServer) {
        BaseApplication.component().preferences.putString("pref_debug_api_url", server.url())
        Robolectric.setupContentProvider(
            com.facebook.internal.FacebookInitProvider::class.java,
            "com.maxxnation.workout_for_men.FacebookInitProvider"
        )
    }

    /** A saved session, as a sign-in leaves it: the token and the user (jan@example.com by default). */
    fun signIn(token: String = "jan-token", id: Long = 1L, email: String = "jan@example.com") {
        BaseApplication.component().sessionStore.apply {
            this.token = token
            currentUser = User(id, email, subscriptionTypeDiet = null, subscriptionTypeTraining = null, subscriptionType = null)
        }
    }

    /** Sends the GraphQL [operation] to [server] as the holder of [token] (another phone, say); answers its data. */
    fun <T> post(server: BackendServer, operation: Operation<*, T, *>, token: String = "jan-token"): T? {
        val body = RequestBody.create(MediaType.parse("application/json"), operation.composeRequestBody())
        val call = OkHttpClient().newCall(Request.Builder().url(server.url() + "/graphql")
            .header("X-Authentication", token).post(body).build())
        return call.execute().use { operation.parse(it.body()!!.source()).data }
    }

    /** The launcher with the saved session, once it shows the Dashboard. */
    fun dashboard(): Pair<NavigationActivity, MainTabsFragment> {
        val activity = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        settle(5000) { activity.supportFragmentManager.findFragmentById(resources.R.id.fragmentMain) is MainTabsFragment }
        return activity to activity.supportFragmentManager.findFragmentById(resources.R.id.fragmentMain) as MainTabsFragment
    }

    /** Runs the main looper for up to [millis], until [done] holds. */
    fun settle(millis: Long = 3000, done: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return done()
    }

    /** The texts of the visible text views under [activity]'s window, in layout order. */
    fun visibleTexts(activity: Activity): List<String> =
        mutableListOf<String>().also { collect(activity.window.decorView, it) }

    private fun collect(view: View, out: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && !view.text.isNullOrBlank()) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }
}
