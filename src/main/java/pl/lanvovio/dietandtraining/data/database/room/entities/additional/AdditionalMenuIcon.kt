/*
 * Holds the base and active icon paths of a menu entry.
 */
package pl.lanvovio.dietandtraining.data.database.room.entities.additional

import androidx.room.Entity

@Entity
data class AdditionalMenuIcon(
    val base: String,
    val active: String
)
