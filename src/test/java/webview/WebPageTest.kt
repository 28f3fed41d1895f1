/*
 * Opens WebViewActivity on the terms page with a session token written straight into the session
 * store. It waits for the WebViewFragment's web view to load, then checks the URL and the
 * X-Authentication and X-Features headers it loaded with. Next it drives the "Android" JavaScript
 * interface. A request_app_info message must lead to evaluated JavaScript that holds the response
 * action and the token. A callNativeApp call with a pricing URL must start PricingActivity.
 */
package webview

import app.routing.KnowledgeRoutes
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
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.ui.pricing.PricingActivity
import pl.lanvovio.dietandtraining.ui.webview.WebViewActivity
import profile.ProfileScreens

/** J35: a front page in the app's web view, with the session headers and the JS bridge. */
@RunWith(RobolectricTestRunner::class)
class WebPageTest {
    private val server = AppStart.backend()

    @Before
    fun setUp() {
        AppStart.pointAt(server)
        ProfileScreens.online()
        // The token is set directly instead of signing in through the server, so the headers must
        // carry exactly this value.
        BaseApplication.component().sessionStore.token = "jan-token"
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun theTermsPageLoadsWithTheSessionAndTheBridgeAnswersTheWebApp() {
        val intent = WebViewActivity.newPageIntent(RuntimeEnvironment.getApplication(), WebPage.TERMS)
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        val web = ProfileScreens.awaitFragment<WebViewFragment>(activity)
        val page = shadowOf(web.binding!!.webView)
        // lastLoadedUrl stays null until the fragment calls loadUrl, so it is polled.
        assertTrue(AppStart.settle(3000) { page.lastLoadedUrl != null })
        // The host is fixed and is not the local server's address; Robolectric's web view only
        // records the URL and fetches nothing.
        assertEquals("https://app.fitapp-us.example" + KnowledgeRoutes.termsOfServicePath(), page.lastLoadedUrl)
        assertEquals("jan-token", page.lastAdditionalHttpHeaders["X-Authentication"])
        assertEquals("training-restriction-acceptance", page.lastAdditionalHttpHeaders["X-Features"])

        // The web app asks for the app's info: the answer carries the session token.
        val bridge = page.getJavascriptInterface("Android") as WebViewBridge
        bridge.onReceiveMessage("""{"action":"request_app_info","payload":{}}""")
        // The result is ignored; the next assertion prints the script if it fails.
        AppStart.settle(3000) { page.lastEvaluatedJavascript != null }
        assertTrue(page.lastEvaluatedJavascript, page.lastEvaluatedJavascript.contains("response_app_info"))
        assertTrue(page.lastEvaluatedJavascript.contains("jan-token"))

        // Buying a diet in the web app opens the paywall.
        bridge.callNativeApp("https://app.fitapp-us.example/pricing", "buy-diet")
        // A null component gives a null class name here, so the assertion fails rather than
        // throwing.
        assertEquals(PricingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
