package pl.lanvovio.dietandtraining.data.database.realm.migration

import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmConfiguration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app opens its stored data at schema version 12; MigrationController upgrades an older file. */
@RunWith(RobolectricTestRunner::class)
class MigrationControllerTest {

    /** A file of version 9, whose completions and skips got a required date in the V6 step, upgrades to 12. */
    @Test
    fun aVersion9FileUpgrades() {
        val realm = DynamicRealm.getInstance(RealmConfiguration.Builder().build())
        val schema = realm.schema
        for (name in listOf("ExerciseCompletionEntity", "ExerciseSkippedEntity")) {
            schema.create(name).apply {
                addField("exerciseWithDateId", String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                addField("exerciseId", String::class.java, FieldAttribute.REQUIRED)
                addField("date", String::class.java, FieldAttribute.REQUIRED)
            }
        }
        schema.create("FileEntity").addField("id", Int::class.java, FieldAttribute.PRIMARY_KEY)

        MigrationController().migrate(realm, 9, 12)

        assertTrue(schema.contains("TeaserFileEntity"))
    }
}
