/*
 * Declares Room access to the tb_yasuomedia table: inserts that overwrite on key conflict, batch
 * deletes, and lookups by the fenlei column.
 */
package com.example.module_wenjianguanli.model.vm

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.example.module_wenjianguanli.model.entity.YaSuoMediaEntity

@Dao
interface YaSuoMediaDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun add(entity: YaSuoMediaEntity)

    @Delete
    suspend fun delete(entities: List<YaSuoMediaEntity>)

    /**
     * Room returns an empty list, not null, when no row matches the type.
     */
    @Query("select * from tb_yasuomedia where fenlei=:type")
    suspend fun getData(type: String): List<YaSuoMediaEntity>
}
