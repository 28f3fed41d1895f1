package timeline

import android.content.Context
import app.data.ApiDataSource
import app.data2.UserRepository
import app.json.JsonConverter
import app.mapper.WorkoutRepository
import app.model.CheckableItem
import app.testing.TestBackend
import com.google.gson.Gson
import io.reactivex.schedulers.Schedulers
import network.PreferencesWrapper
import offline.OfflineStore
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.LocalDate

/**
 * J14: the daily plan's strip of dates starts at the account's creation (a month back at most,
 * two disabled days before a brand-new account) and ends 60 days ahead; days with a workout of the
 * program are active, today is checked.
 */
@RunWith(RobolectricTestRunner::class)
class TimelineDaysUseCaseTest {
    private val backend = TestBackend()
    private val today = LocalDate.now()

    @After
    fun tearDown() = backend.stop()

    private fun days(token: String): List<CheckableItem> {
        val prefs = PreferencesWrapper(RuntimeEnvironment.getApplication().getSharedPreferences("p", Context.MODE_PRIVATE))
        val source = ApiDataSource(backend.apollo(token), OfflineStore(prefs, Gson()), JsonConverter(Gson()))
        val users = UserRepository.UserRepositoryImpl(source, Schedulers.trampoline(), Schedulers.trampoline())
        return TimelineDaysUseCase(WorkoutRepository(source), users).run(TimelineDaysUseCase.Params(today)).blockingFirst()
    }

    private fun day(offset: Long) = today.plusDays(offset).toString()

    @Test
    fun theStripStartsAtTheAccountsCreationAndEndsSixtyDaysAhead() {
        // Jan's account is a month old; his program runs daily from three days ago for four weeks.
        backend.server.state().purchase("jan@example.com", "premium_1_month")
        val jan = days("jan-token")
        assertEquals(listOf(day(-30), day(59)), listOf(jan.first().date, jan.last().date))
        assertEquals(listOf(day(0)), jan.filter { it.isChecked }.map { it.date })
        assertEquals((-3L..24L).map(::day), jan.filter { it.isActive }.map { it.date })

        // Ola's account is two days old and has no program.
        val ola = days(backend.server.state().issueToken("ola@example.com"))
        assertEquals(day(-2), ola.first().date)
        assertEquals(0, ola.count { it.isActive || it.isDisabled })

        // A new account gets two disabled days before today.
        val registered = OkHttpClient().newCall(Request.Builder().url("${backend.server.url()}/users")
            .post(FormBody.Builder().add("email", "new@example.com").add("plainPassword", "secret1")
                .add("name", "New").add("regulations", "1").build()).build()).execute()
        val fresh = days(JSONObject(registered.body()!!.string()).getString("authToken"))
        assertEquals(listOf(day(-2), day(-1)), fresh.filter { it.isDisabled }.map { it.date })
        assertEquals(day(0), fresh[2].date)
    }
}
