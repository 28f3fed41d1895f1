/*
 * Room row for the playback_state table, keyed by id, holding a position and a completion flag.
 */
package pl.lanvovio.dietandtraining.data.database.room.entities.playback

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "playback_state")
data class PlaybackStateEntity (
        @PrimaryKey val id: Int,
        val currentPosition: Int,
        val isCompleted: Boolean
)
