/*
 * Room DAO for the additional menu table. Both full reads return rows ordered by position, one
 * blocking and one as an RxJava Single, and inserts replace conflicting rows.
 */
package pl.lanvovio.dietandtraining.data.database.room.entities.additional

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single

@Dao
interface AdditionalMenuDao {

    /**
     * Runs on the calling thread, and Room rejects queries on the main thread unless it is
     * configured to allow them.
     */
    @Query("SELECT * FROM additionalmenu ORDER BY position")
    fun getAll(): List<AdditionalMenu>

    @Query("SELECT * FROM additionalmenu ORDER BY position")
    fun getAllAsSingle(): Single<List<AdditionalMenu>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(menus: List<AdditionalMenu>)

    @Query("DELETE FROM additionalmenu")
    fun deleteAll()

    @Query("SELECT * FROM additionalmenu WHERE position=:position")
    fun getMenuItem(position: Int): Single<AdditionalMenu>
}
