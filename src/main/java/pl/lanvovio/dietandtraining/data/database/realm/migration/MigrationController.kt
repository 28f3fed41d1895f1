/*
 * Upgrades the Realm schema and data from any older version to SCHEMA_VERSION_RECENT. migrate
 * checks oldVersion against each version constant and runs every step above it in ascending order,
 * so a version 3 database runs steps 4 through 12 in turn. Each step assumes the classes and
 * fields left by the earlier steps. Several steps delete every object of a class before changing
 * its primary key, so no existing rows can collide on the new key.
 */
package pl.lanvovio.dietandtraining.data.database.realm.migration

import io.realm.DynamicRealm
import io.realm.DynamicRealmObject
import io.realm.FieldAttribute
import io.realm.RealmMigration
import io.realm.RealmSchema
import java.util.Date

class MigrationController : RealmMigration {
    companion object {
        const val DB_VER_NEW_TRAININGS: Long = 1
        const val DB_VER_FIT: Long = 2
        const val DB_VER_OFFLINE_SUPPORT: Long = 3
        const val DB_VER_COMPLETION_FIXES: Long = 6
        const val DB_VER_ANALYTICS: Long = 8
        const val DB_VER_TRAINING_ENDING: Long = 4
        const val DB_VER_WORKOUTS_DONE_SYNC: Long = 5
        const val DB_VER_SERIES: Long = 7
        const val DB_VER_EXERCISE_DETAILS_EQUIPMENT: Long = 9
        const val DB_VER_SINGLE_WORKOUTS: Long = 10
        const val DB_VER_EXERCISE_GROUP_UNIQUE_ID: Long = 11
        const val DB_VER_WORKOUT_TEASER: Long = 12
        /**
         * Must equal the highest step. A new step needs a new constant, this value raised to it,
         * and a new check at the end of migrate.
         */
        const val SCHEMA_VERSION_RECENT: Long = DB_VER_WORKOUT_TEASER
    }

    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        val schema = realm.schema

        // Steps are chosen only by oldVersion. A database already at the recent version runs
        // nothing.
        if (oldVersion < SCHEMA_VERSION_RECENT) {
            if (oldVersion < DB_VER_NEW_TRAININGS) {
                migrateExerciseGroupEntityToV1(schema)
                migrateWorkoutDetailsEntityToV1(schema)
                migrateExerciseSkippedEntityToV1(schema)
            }

            // The literal 2 is the same value as DB_VER_FIT.
            if (oldVersion < 2) {
                migrateExerciseDetailsEntityToV2(schema)
            }

            if (oldVersion < DB_VER_OFFLINE_SUPPORT) {
                migrateWorkoutDetailsEntityToV3(schema)
            }

            if (oldVersion < DB_VER_TRAINING_ENDING) {
                migrateWorkoutDetailsEntityToV4(schema)
            }

            if (oldVersion < DB_VER_WORKOUTS_DONE_SYNC) {
                migrateWorkoutDetailsEntityToV5(realm, schema)
            }

            if (oldVersion < DB_VER_COMPLETION_FIXES) {
                migrateWorkoutDetailsEntityToV6(realm, schema)
            }

            if (oldVersion < DB_VER_SERIES) {
                migrateExerciseGroupEntityToV7(schema)
            }

            if (oldVersion < DB_VER_ANALYTICS) {
                migrateWorkoutDetailsEntityToV8(schema)
            }

            if (oldVersion < DB_VER_EXERCISE_DETAILS_EQUIPMENT) {
                migrateExerciseDetailsEntityToV9(schema)
            }

            if (oldVersion < DB_VER_SINGLE_WORKOUTS) {
                migrateSingleWorkoutsToV10(schema)
            }

            if (oldVersion < DB_VER_EXERCISE_GROUP_UNIQUE_ID) {
                migrateExerciseGroupEntityToV11(schema)
            }

            if (oldVersion < DB_VER_WORKOUT_TEASER) {
                migrateWorkoutTeaserToV12(schema)
            }
        }
    }

    private fun migrateExerciseGroupEntityToV1(schema: RealmSchema) {
        schema.get("ExerciseGroupEntity")?.apply {
            // A field cannot change type in place, so the int code is copied into a temporary
            // string field, the old field is removed, and the new one is renamed. Codes 1 to 4 map
            // to named types; any other code, such as 0 or 5, becomes "YOGA".
            addField("typeV2", String::class.java)?.transform { obj: DynamicRealmObject ->
                val t = obj.getInt("type")
                obj.setString("typeV2", when (t) {
                    1 -> "WARMUP"
                    2 -> "MAINTRAINING"
                    3 -> "STRETCHING"
                    4 -> "BREAK"
                    else -> "YOGA"
                })
            }?.removeField("type")?.renameField("typeV2", "type")
        }
    }

    /**
     * Removing requiredEquipment drops its old values. The replacement list of
     * ExerciseEquipmentEntity starts empty for existing workouts.
     */
    private fun migrateWorkoutDetailsEntityToV1(schema: RealmSchema) {
        val workoutDetailsEntity = schema.get("WorkoutDetailsEntity")
        val exerciseEquipmentEntity = schema.create("ExerciseEquipmentEntity").apply {
            addField("id", Int::class.java)
            addField("name", String::class.java)
            addField("icon", String::class.java)
        }

        workoutDetailsEntity?.apply {
            removeField("requiredEquipment")?.addRealmListField("requiredEquipment", exerciseEquipmentEntity)
        }
    }

    private fun migrateExerciseSkippedEntityToV1(schema: RealmSchema) {
        // Returns early if the class already exists, so create is never called twice for the same
        // name.
        if (schema.contains("ExerciseSkippedEntity")) {
            return
        }

        schema.create("ExerciseSkippedEntity").apply {
            addField("id", String::class.java)
            addPrimaryKey("id")
            addField("exerciseId", Int::class.java)
            addField("exerciseIndex", Int::class.java)
            addField("groupIndex", Int::class.java)
            addField("date", String::class.java)
        }
    }

    private fun migrateExerciseDetailsEntityToV2(schema: RealmSchema) {
        schema.get("ExerciseDetailsEntity")?.apply {
            // Every existing exercise is set to 0 explicitly.
            addField("energyExpenditure", Int::class.java)?.transform { obj ->
                obj.setInt("energyExpenditure", 0)
            }
        }
    }

    private fun migrateWorkoutDetailsEntityToV3(schema: RealmSchema) {
        schema.get("WorkoutDetailsEntity")?.apply {
            // addField returns the same object schema, so programName is also added to
            // WorkoutDetailsEntity.
            addField("programId", Int::class.java)?.apply {
                addField("programName", String::class.java)
            }
        }
    }

    private fun migrateWorkoutDetailsEntityToV4(schema: RealmSchema) {
        // The class matches TrainingCompletionFileEntity, with id as primary key and a link to the
        // existing FileEntity class.
        val trainingCompletionFileEntity = schema.create("TrainingCompletionFileEntity").apply {
            addField("id", Int::class.java, io.realm.FieldAttribute.PRIMARY_KEY)
            addField("title", String::class.java)
            addField("type", String::class.java)
            addRealmObjectField("fileEntity", schema.get("FileEntity"))
        }

        schema.get("WorkoutDetailsEntity")?.apply {
            // All three lists start empty on existing workouts.
            addRealmListField("endingAudio", trainingCompletionFileEntity)
                ?.addRealmListField("endingVideo", trainingCompletionFileEntity)
                ?.addRealmListField("endingPhotos", trainingCompletionFileEntity)
        }
    }

    private fun migrateWorkoutDetailsEntityToV5(realm: DynamicRealm, schema: RealmSchema) {
        // The table is emptied first. Otherwise adding an int primary key would give every
        // existing row the same default value.
        realm.delete("ExerciseGroupEntity")

        schema.get("ExerciseGroupEntity")?.apply {
            addField("id", Int::class.java, io.realm.FieldAttribute.PRIMARY_KEY)
        }

        realm.delete("ExerciseSkippedEntity")

        // The int exerciseId becomes a required String primary key. No values need converting
        // because the rows were deleted just above.
        schema.get("ExerciseSkippedEntity")?.apply {
            removePrimaryKey()
            removeField("id")
            removeField("exerciseId")
            addField("exerciseId", String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
        }

        realm.delete("ExerciseCompletionEntity")

        schema.get("ExerciseCompletionEntity")?.apply {
            removePrimaryKey()
            removeField("id")
            removeField("exerciseId")
            addField("exerciseId", String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
        }

        realm.delete("ExerciseDetailsEntity")

        schema.get("ExerciseDetailsEntity")?.apply {
            removePrimaryKey()
            removeField("id")
            addField("id", String::class.java, FieldAttribute.PRIMARY_KEY)
        }

        schema.get("WorkoutDetailsEntity")?.apply {
            // Both new fields are null on workouts that already exist.
            addField("workoutDoneAt", Date::class.java)
            addField("exercisesSkipped", String::class.java)
        }

        realm.delete("ExerciseEquipmentEntity")

        schema.get("ExerciseEquipmentEntity")?.apply {
            // The table is emptied first, so the existing id values cannot clash when they become
            // the primary key.
            addPrimaryKey("id")
        }
    }

    private fun migrateWorkoutDetailsEntityToV6(realm: DynamicRealm, schema: RealmSchema) {
        // This field replaces exerciseId as the primary key in both completion classes, so
        // exerciseId alone no longer has to be unique.
        val exerciseCompletionPrimaryKeyName = "exerciseWithDateId"

        // Emptied so the new required primary key has no existing rows to fill.
        realm.delete("ExerciseSkippedEntity")

        schema.get("ExerciseSkippedEntity")?.apply {
            removePrimaryKey()
            removeField("exerciseId")
            removeField("exerciseIndex")
            removeField("groupIndex")
            removeField("date")
            addField(exerciseCompletionPrimaryKeyName, String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
            addField("exerciseId", String::class.java, FieldAttribute.REQUIRED)
            addField("date", String::class.java, FieldAttribute.REQUIRED)
        }

        realm.delete("ExerciseCompletionEntity")

        schema.get("ExerciseCompletionEntity")?.apply {
            removePrimaryKey()
            removeField("exerciseId")
            removeField("exerciseIndex")
            removeField("groupIndex")
            removeField("date")
            addField(exerciseCompletionPrimaryKeyName, String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
            addField("exerciseId", String::class.java, FieldAttribute.REQUIRED)
            addField("date", String::class.java, FieldAttribute.REQUIRED)
        }
    }

    private fun migrateExerciseGroupEntityToV7(schema: RealmSchema) {
        schema.get("ExerciseGroupEntity")?.apply {
            // Existing groups get 1 rather than the int default of 0.
            addField("repeatCounter", Int::class.java)?.transform { obj ->
                obj.setInt("repeatCounter", 1)
            }
        }
    }

    private fun migrateWorkoutDetailsEntityToV8(schema: RealmSchema) {
        schema.get("WorkoutDetailsEntity")?.apply {
            // This field is renamed to workoutId in the V10 step.
            addField("trainingDayId", Int::class.java)
        }
    }

    private fun migrateExerciseDetailsEntityToV9(schema: RealmSchema) {
        val exerciseDetailsEntity = schema.get("ExerciseDetailsEntity")
        val exerciseEquipmentEntity = schema.get("ExerciseEquipmentEntity")

        exerciseDetailsEntity?.apply {
            // ExerciseEquipmentEntity is created in the V1 step, so it exists by the time this
            // step runs.
            addRealmListField("equipment", exerciseEquipmentEntity!!)
        }
    }

    private fun migrateSingleWorkoutsToV10(schema: RealmSchema) {
        schema.get("WorkoutDetailsEntity")?.apply {
            renameField("trainingDayId", "workoutId")
            // The key is filled on every row before the primary key moves to it. For example,
            // workoutId 5 gives "Id:5Date:" followed by the date value, and a null date gives
            // "Date:null". Rows that share a workoutId and date get the same key.
            addField("uniqueId", String::class.java).transform { obj ->
                obj.set("uniqueId", "Id:${obj.get<Any?>("workoutId")}Date:${obj.get<Any?>("date")}")
            }
            removePrimaryKey()
            addPrimaryKey("uniqueId")
        }

        schema.get("ExerciseCompletionEntity")?.apply {
            // The date field becomes required (the V6 step already made it so), and new workoutId
            // fields start at 0.
            if (isNullable("date")) setNullable("date", false)
            addField("workoutId", Int::class.java)
        }

        schema.get("ExerciseSkippedEntity")?.apply {
            // The same required-date and new workoutId change as in ExerciseCompletionEntity.
            if (isNullable("date")) setNullable("date", false)
            addField("workoutId", Int::class.java)
        }
    }

    private fun migrateExerciseGroupEntityToV11(schema: RealmSchema) {
        schema.get("ExerciseGroupEntity")?.apply {
            addField("uniqueId", String::class.java).transform {
                // id was made the primary key in the V5 step, so the keys built from it stay
                // distinct. For example, id 7 becomes "null-7-0".
                it.set("uniqueId", "null-${it.get<Any?>("id")}-0")
            }
            removePrimaryKey()
            addPrimaryKey("uniqueId")
        }
    }

    private fun migrateWorkoutTeaserToV12(schema: RealmSchema) {
        // The name, description and duration fields are REQUIRED, so they cannot hold null.
        val workoutTeaserFileEntity = schema.create("TeaserFileEntity").apply {
            addField("id", Int::class.java, FieldAttribute.PRIMARY_KEY)
            addField("name", String::class.java, FieldAttribute.REQUIRED)
            addField("description", String::class.java, FieldAttribute.REQUIRED)
            addField("duration", Int::class.java, FieldAttribute.REQUIRED)
            addRealmObjectField("fileEntity", schema.get("FileEntity"))
        }

        schema.get("WorkoutDetailsEntity")?.apply {
            // The link is null on every existing workout until a teaser is stored.
            addRealmObjectField("teaser", workoutTeaserFileEntity)
        }
    }
}
