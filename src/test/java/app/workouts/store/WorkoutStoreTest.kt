/*
 * Builds an unsaved workout with one exercise group of two exercises, each holding one video file
 * whose download status the caller picks. It saves the workout through the store that AppModule
 * provides over a Realm instance, then checks what reads back. The checks cover completion and
 * skip progress, energy sums, the finished state, the download percent, how a refreshed save and a
 * date-only placeholder are handled, and what clearing completions removes.
 */
package app.workouts.store

import app.di2.AppModule
import io.realm.Realm
import io.realm.RealmList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.MaxxnationApp
import pl.lanvovio.dietandtraining.data.database.realm.AudioEntity
import pl.lanvovio.dietandtraining.data.database.realm.ExerciseDetailsEntity
import pl.lanvovio.dietandtraining.data.database.realm.ExerciseGroupEntity
import pl.lanvovio.dietandtraining.data.database.realm.FileEntity
import pl.lanvovio.dietandtraining.data.database.realm.VideoEntity
import pl.lanvovio.dietandtraining.data.database.realm.WorkoutDetailsEntity

/**
 * Workouts kept in Realm (the in-memory stand-in) through WorkoutStore, opened by the
 * app's start (MaxxnationApp.initRealm), as the workout screens and the player use it.
 */
@RunWith(RobolectricTestRunner::class)
class WorkoutStoreTest {
    private val app = BaseApplication.getInstance()
    private val day = "16.12.2026"

    /**
     * Fills an unmanaged RealmList from the given items, for building entities before they are
     * saved.
     */
    private fun <E> realmList(vararg items: E) = RealmList<E>().apply { addAll(items) }

    /**
     * By default each call opens a new default Realm instance; the first test passes its own so
     * that it can close it and read through a fresh one.
     */
    private fun store(realm: Realm = Realm.getDefaultInstance()) = AppModule.provideWorkoutStore(app, realm)

    /**
     * Workout 11 on the test day, with exercises "2-1-1" and "2-2-1"; fileStatus is applied to
     * both video files.
     */
    private fun workout(fileStatus: String = FileEntity.INITIALIZED) = WorkoutDetailsEntity().apply {
        workoutId = 11
        setDate(day)
        title = "Full Body A"
        exerciseGroups = realmList(ExerciseGroupEntity().apply {
            id = 2
            exercises = realmList(exercise("2-1-1", fileStatus), exercise("2-2-1", fileStatus))
        })
    }

    private fun exercise(uid: String, fileStatus: String) = ExerciseDetailsEntity().apply {
        id = uid
        duration = 40
        energyExpenditure = 8
        videos = realmList(VideoEntity().apply {
            fileEntities = realmList(FileEntity().apply {
                setId("video-$uid")
                url = "https://media.stand-in.invalid/$uid.mp4"
                status = fileStatus
            })
        })
    }

    @Test
    fun aSavedWorkoutAndItsProgressAreReadBackAfterRealmIsOpenedAgain() {
        assertTrue(app is MaxxnationApp)
        val realm = Realm.getDefaultInstance()
        store(realm).apply {
            saveWorkout(workout())
            // One exercise is completed and the other skipped, so each exercise has a final state.
            markExerciseCompleted(11, day, "2-1-1")
            markExerciseSkipped(11, day, "2-2-1")
        }
        realm.close()

        val again = store()
        val read = again.getWorkout(11, day)
        assertNotNull(read)
        assertEquals("Full Body A", read.title)
        assertEquals(listOf("2-1-1", "2-2-1"), read.exerciseGroups[0]!!.exercises.map { it.id })
        assertTrue(again.hasDetails(11, day))
        // Only "2-1-1" was completed, so the count is 1 and the energy is its 8. The skipped
        // "2-2-1" adds to neither count, yet the workout is still finished.
        assertEquals(1, again.countCompleted(read))
        assertEquals(8, again.sumCompletedEnergy(read))
        assertTrue(again.isFinished(read))
    }

    @Test
    fun anExerciseBothCompletedAndSkippedCountsOnceTowardsTheWorkoutsEnd() {
        val store = store()
        store.saveWorkout(workout())
        store.markExerciseCompleted(11, day, "2-1-1")
        store.markExerciseSkipped(11, day, "2-1-1")

        // "2-1-1" is both completed and skipped, while "2-2-1" is untouched, so the workout is not
        // finished.
        assertFalse(store.isFinished(store.getWorkout(11, day)))
    }

    @Test
    fun theWorkoutsIntroAudioCountsTowardsItsDownloadPercent() {
        val store = store()
        store.saveWorkout(workout(FileEntity.COMPLETED).apply {
            audio = AudioEntity.Mapper.fromUrl("https://media.stand-in.invalid/audio/welcome.mp3")
            audio.fileEntities.status = FileEntity.COMPLETED
        })

        // Both video files and the intro audio are COMPLETED, which gives 100.
        assertEquals(100, store.getCompletionPercent(11, day))
    }

    @Test
    fun savingARefreshedWorkoutKeepsDownloadStatesAndReplacesTheDatePlaceholder() {
        val store = store()
        val realm = Realm.getDefaultInstance()
        realm.beginTransaction()
        // A date-only placeholder entity; hasDetails(null, day) stays false for it.
        realm.copyToRealmOrUpdate(WorkoutDetailsEntity().apply { setDate(day); isOnlyDate = true })
        realm.commitTransaction()
        assertFalse(store.hasDetails(null, day))

        store.saveWorkout(workout(FileEntity.COMPLETED))
        // Saves the same workout with INITIALIZED files; the checks below show that the COMPLETED
        // statuses from the first save remain.
        store.saveWorkout(workout(FileEntity.INITIALIZED))

        // The date appears once, so the placeholder and the saved workout do not show up as two
        // dates.
        assertEquals(listOf(day), store.listDates().blockingFirst())
        assertTrue(store.getFiles(11, day).all { it.status == FileEntity.COMPLETED })
        assertEquals(100, store.getCompletionPercent(11, day))
    }

    @Test
    fun loggingOutDeletesExerciseProgress() {
        val store = store()
        store.saveWorkout(workout())
        store.markExerciseCompleted(11, day, "2-1-1")
        assertTrue(store.hasProgress(11, day))

        // Clears exercise completions only: the completion is gone, but the workout itself
        // remains.
        app.deleteExerciseCompletions()

        assertFalse(store.isExerciseCompleted(11, day, "2-1-1"))
        assertNotNull(store.getWorkout(11, day))
    }
}
