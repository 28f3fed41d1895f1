/*
 * Sets up the default Realm database with a fixed schema version and a migration, injects
 * dependencies and starts reminder scheduling, and deletes all exercise completion records in one
 * transaction. The default configuration from initRealm has to be in place before
 * deleteExerciseCompletions opens the default instance.
 */
package pl.lanvovio.dietandtraining

import app.startup.WorkoutReminderScheduler
import app.usecase2.UseCase
import io.realm.Realm
import io.realm.RealmConfiguration
import pl.lanvovio.dietandtraining.data.database.realm.ExerciseCompletionEntity
import pl.lanvovio.dietandtraining.data.database.realm.migration.MigrationController
import javax.inject.Inject

class MaxxnationApp : BaseApplication() {

    @Inject
    lateinit var workoutReminderScheduler: WorkoutReminderScheduler

    override fun initRealm() {
        Realm.init(this)
        // Raising schemaVersion makes Realm run MigrationController on any database stored under
        // an older version.
        Realm.setDefaultConfiguration(
            RealmConfiguration.Builder()
                .schemaVersion(12L)
                .migration(MigrationController())
                .build()
        )
    }

    override fun injectComponents() {
        // Injection has to come first, because the lateinit scheduler is used on the next line and
        // reading it before injection throws.
        BaseApplication.component().inject(this)
        // The reminders' title and message come from the remote config at every start.
        workoutReminderScheduler(UseCase.NoParams())
    }

    override fun deleteExerciseCompletions() {
        val realm = Realm.getDefaultInstance()
        try {
            realm.beginTransaction()
            realm.delete(ExerciseCompletionEntity::class.java)
            realm.commitTransaction()
        } catch (e: Throwable) {
            // Rolls back only when a transaction is open, so a failure inside beginTransaction is
            // rethrown without a second error.
            if (realm.isInTransaction) realm.cancelTransaction()
            throw e
        } finally {
            realm.close()
        }
    }
}
