/*
 * Drives a workout's media download from end to end against the test backend. setUp points the app
 * at the backend and signs in a user by filling the session store with a backend token. Each test
 * then opens the navigation activity and saves a workout built by workout and exercise. It calls
 * deleteFiles for that workout and day, and the test expects that call to start FilesService,
 * which it then runs by hand. The first test waits until both file records are COMPLETED and the
 * day's notification is posted. The second breaks one URL and expects that file to end FAILED
 * while the service still leaves the foreground.
 */
package download

import android.app.NotificationManager
import android.content.Context
import app.di2.AppModule
import app.testing.AppStart
import io.realm.Realm
import io.realm.RealmList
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
import pl.lanvovio.dietandtraining.core.model.User
import pl.lanvovio.dietandtraining.data.database.FilesService
import pl.lanvovio.dietandtraining.data.database.realm.ExerciseDetailsEntity
import pl.lanvovio.dietandtraining.data.database.realm.ExerciseGroupEntity
import pl.lanvovio.dietandtraining.data.database.realm.FileEntity
import pl.lanvovio.dietandtraining.data.database.realm.VideoEntity
import pl.lanvovio.dietandtraining.data.database.realm.WorkoutDetailsEntity
import pl.lanvovio.dietandtraining.ui.navigation.NavigationActivity
import app.workouts.store.WorkoutStore
import java.io.File

/** J38: a workout's media are downloaded into the app's files by the foreground download service. */
@RunWith(RobolectricTestRunner::class)
class MediaDownloadTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own backend, which tearDown
     * stops.
     */
    private val server = AppStart.backend()
    private val context: Context get() = RuntimeEnvironment.getApplication()
    /**
     * The same string is used by setDate, by the store's getFiles and deleteFiles queries, and as
     * the notification tag, so all of them must agree.
     */
    private val day = "16.12.2026"

    @Before
    fun setUp() {
        // Points the app at this backend before any screen or store exists, so every request made
        // in the tests reaches it.
        AppStart.pointAt(server)
        BaseApplication.component().sessionStore.apply {
            // The token is issued by the backend itself for this e-mail, so the app's requests
            // pass its authentication.
            token = server.state().issueToken("jan@example.com")
            currentUser = User(1L, "jan@example.com", subscriptionTypeDiet = null,
                subscriptionTypeTraining = null, subscriptionType = null)
        }
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aWorkoutsMediaAreDownloadedIntoTheAppsFiles() {
        Robolectric.buildActivity(NavigationActivity::class.java).setup()
        val store = AppModule.provideWorkoutStore(context, Realm.getDefaultInstance())
        // The day screen saves its workout each time it opens: opened twice, its files are stored twice.
        repeat(2) { store.saveWorkout(workout("${server.url()}/media/ex")) }

        // The workout screen's download: the app starts its foreground service, which the system runs.
        store.deleteFiles(11, day)
        // Robolectric records a started service instead of running it. The test takes the recorded
        // intent, checks that it targets FilesService, and then creates and starts the service
        // itself with flags 0 and startId 1.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(FilesService::class.java.name, started.component?.className)
        Robolectric.buildService(FilesService::class.java, started).create().startCommand(0, 1)

        val folder = File(context.filesDir, "files/11")
        // Stored files go under files/<workoutId> and are named by the Base64 of the file id. The
        // expected path for workout 11 and id "video-squats" is built the same way.
        val squats = File(folder, WorkoutStore.encodeBase64("video-squats"))
        val manager = context.getSystemService(NotificationManager::class.java)
        // Polls, within the 10000 limit, until every file record of the day is COMPLETED and a
        // notification with the day as tag and id 1335 exists.
        AppStart.settle(10000) { store.getFiles(11, day).all { it.status == FileEntity.COMPLETED } && shadowOf(manager).getNotification(day, 1335) != null }
        // Two statuses are expected although the workout was saved twice, so a second save must
        // not add file records for the same day.
        assertEquals(listOf(FileEntity.COMPLETED, FileEntity.COMPLETED), store.getFiles(11, day).map { it.status })
        assertTrue(squats.path, squats.isFile)
        // The backend answers with a body naming the requested path, so this text shows the file
        // came from the squats URL.
        assertEquals("stand-in media /media/ex/squats.mp4", squats.readText())
        assertTrue(shadowOf(manager).getNotification(day, 1335) != null)
    }

    @Test
    fun aFileWithAnUnreadableUrlIsMarkedFailedAndTheDayStillEnds() {
        Robolectric.buildActivity(NavigationActivity::class.java).setup()
        val store = AppModule.provideWorkoutStore(context, Realm.getDefaultInstance())
        store.saveWorkout(workout("${server.url()}/media/ex").apply {
            // The second exercise (push-ups) gets a URL that cannot be parsed, while squats keeps
            // its valid one.
            exerciseGroups[0]!!.exercises[1]!!.videos[0]!!.fileEntities[0]!!.url = "not a url"
        })

        store.deleteFiles(11, day)
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        // get() keeps the service instance so that its shadow can later report whether it left the
        // foreground.
        val service = Robolectric.buildService(FilesService::class.java, started).create().startCommand(0, 1).get()

        // Leaving the foreground marks the end of the day's work, which must happen even when a
        // file fails.
        AppStart.settle(10000) { shadowOf(service).isForegroundStopped }
        // Statuses follow the exercise order: squats downloads, push-ups fails.
        assertEquals(listOf(FileEntity.COMPLETED, FileEntity.FAILED), store.getFiles(11, day).map { it.status })
        assertTrue(shadowOf(service).isForegroundStopped)
    }

    private fun <E> realmList(vararg items: E) = RealmList<E>().apply { addAll(items) }

    /**
     * Workout 11 on the test day, with one group of two exercises. Each exercise has one video
     * with one file.
     */
    private fun workout(media: String) = WorkoutDetailsEntity().apply {
        workoutId = 11
        setDate(day)
        title = "Full Body A"
        exerciseGroups = realmList(ExerciseGroupEntity().apply {
            id = 2
            exercises = realmList(exercise("squats", media), exercise("push-ups", media))
        })
    }

    private fun exercise(name: String, media: String) = ExerciseDetailsEntity().apply {
        id = name
        duration = 40
        videos = realmList(VideoEntity().apply {
            fileEntities = realmList(FileEntity().apply {
                setId("video-$name")
                url = "$media/$name.mp4"
                // Files start INITIALIZED, and the assertions expect each one to move to COMPLETED
                // or FAILED.
                status = FileEntity.INITIALIZED
            })
        })
    }
}
