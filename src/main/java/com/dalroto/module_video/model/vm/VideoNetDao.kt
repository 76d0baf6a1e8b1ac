/*
 * Declares Room access to the video table: a suspending insert, an update, queries for all rows or
 * for the rows with one id, and a Flow of all rows that Room emits again when the table changes.
 */
package com.dalroto.module_video.model.vm

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.dalroto.module_video.model.entity.VideoEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface VideoNetDao {

    /**
     * A conflicting row is replaced rather than failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun add(entity: VideoEntity)

    @Query("select * from video")
    suspend fun getData(): MutableList<VideoEntity>

    @Query("select * from video where id=:id")
    suspend fun getDataWith(id: Int): MutableList<VideoEntity>

    @Update
    suspend fun update(entity: VideoEntity)

    @Query("select * from video")
    fun getDataFlow(): Flow<MutableList<VideoEntity>>
}
