/*
 * Room access to the playback_state table: upsert one row, or read every stored row.
 */
package pl.lanvovio.dietandtraining.data.database.room.entities.playback

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface PlaybackStateDao {
    /**
     * REPLACE makes an insert with an existing id overwrite that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: PlaybackStateEntity)

    @Query("SELECT * FROM playback_state")
    suspend fun getAll(): List<PlaybackStateEntity>
}
