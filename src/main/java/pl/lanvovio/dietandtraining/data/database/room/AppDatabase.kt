/*
 * Declares the Room database, built on the User entity alone, at schema version 1.
 */
package pl.lanvovio.dietandtraining.data.database.room

import androidx.room.Database
import androidx.room.RoomDatabase
import pl.lanvovio.dietandtraining.data.database.room.entities.user.User

@Database(entities = [User::class], version = 1)
abstract class AppDatabase : RoomDatabase()
