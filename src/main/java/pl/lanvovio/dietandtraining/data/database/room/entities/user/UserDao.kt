/*
 * Blocking Room queries over the user table: read all rows, rows by a set of uids, or one row
 * matched by name, plus insert and delete.
 */
package pl.lanvovio.dietandtraining.data.database.room.entities.user

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
interface UserDao {
    //read
    @Query("SELECT * FROM user")
    fun getAll(): List<User>
    @Query("SELECT * FROM user WHERE uid IN (:userIds)")
    fun loadAllByIds(userIds: IntArray): List<User>
    /**
     * LIKE accepts SQL wildcards from callers, and LIMIT 1 keeps only the first match.
     */
    @Query("SELECT * FROM user WHERE first_name LIKE :first AND " + "last_name LIKE :last LIMIT 1")
    fun findByName(first: String, last: String): User

    //write
    @Insert
    fun insertAll(vararg users: User)
    @Delete
    fun delete(user: User)
}
