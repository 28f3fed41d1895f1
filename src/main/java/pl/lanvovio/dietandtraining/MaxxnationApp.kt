package pl.lanvovio.dietandtraining

import io.realm.Realm
import io.realm.RealmConfiguration
import pl.lanvovio.dietandtraining.data.database.realm.ExerciseCompletionEntity
import pl.lanvovio.dietandtraining.data.database.realm.migration.MigrationController

class MaxxnationApp : BaseApplication() {

    override fun initRealm() {
        Realm.init(this)
        // Stored data is opened at schema version 12, with MigrationController upgrading older
        // files. A schema change needs this number raised.
        Realm.setDefaultConfiguration(
            RealmConfiguration.Builder()
                .schemaVersion(12L)
                .migration(MigrationController())
                .build()
        )
    }

    override fun injectComponents() {
        BaseApplication.component().inject(this)
    }

    override fun deleteExerciseCompletions() {
        // Every ExerciseCompletionEntity on the default instance is removed inside one
        // transaction.
        val realm = Realm.getDefaultInstance()
        realm.beginTransaction()
        realm.delete(ExerciseCompletionEntity::class.java)
        realm.commitTransaction()
    }
}
