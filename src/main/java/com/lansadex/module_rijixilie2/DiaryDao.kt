/*
 * Room access to the diary table: insert with REPLACE on conflict, delete, and three reads that
 * skip rows with an empty img. Date lookups match the stored date text exactly. The Flow reads
 * re-emit on table changes, while the List read is a one-shot blocking query.
 */
package com.lansadex.module_rijixilie2

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface DiaryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDiary(diaryEntity: DiaryEntity)

    @Delete
    suspend fun deleteDiary(diaryEntity: DiaryEntity)

    @Query("SELECT * FROM diary WHERE LENGTH(img) > 0  AND date=:date")
    fun queryDiaryByDate(date: String): Flow<List<DiaryEntity>>

    @Query("SELECT * FROM diary WHERE LENGTH(img) > 0  AND date=:date")
    fun queryDiaryListByDate(date: String): List<DiaryEntity>

    @Query("SELECT * FROM diary WHERE LENGTH(img) > 0")
    fun queryAllDiary(): Flow<List<DiaryEntity>>
}
