/*
 * Room access to the password table: two queries that emit a new list whenever the table changes
 * (all rows, or one type), inserts that overwrite rows sharing an id, and single-row delete.
 */
package com.lansadex.module_password.data.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface PassWordDao {
    @Query("SELECT * FROM password")
    fun flowAll(): Flow<List<Password>>

    /**
     * The type is compared through PasswordTypeConverter, so it matches on the stored enum name.
     */
    @Query("SELECT * FROM password where type = :type")
    fun flowClassify(type: PasswordType): Flow<List<Password>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun add(password: Password)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun add(password: List<Password>)

    @Delete
    suspend fun delete(password: Password)
}
