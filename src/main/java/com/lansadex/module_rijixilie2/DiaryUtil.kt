/*
 * Passes calls through to the DAO of the DiaryDatabase singleton, so callers never hold the
 * database. Inserts and deletes are suspend calls, and queries return Flows of entry lists.
 */
package com.lansadex.module_rijixilie2

import kotlinx.coroutines.flow.Flow

object DiaryUtil {
    private val dao = DiaryDatabase.getInstance().dao

    suspend fun insertDiary(diaryEntity: DiaryEntity) {
        dao.insertDiary(diaryEntity)
    }

    suspend fun deleteDiary(diaryEntity: DiaryEntity) {
        dao.deleteDiary(diaryEntity)
    }

    fun getDiaryByDate(date: String): Flow<List<DiaryEntity>> {
        return dao.queryDiaryByDate(date)
    }

    fun getAll(): Flow<List<DiaryEntity>> {
        return dao.queryAllDiary()
    }
}
