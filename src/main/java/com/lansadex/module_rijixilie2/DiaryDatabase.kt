package com.lansadex.module_rijixilie2

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.lansadex.lib_base.app.BaseApplication

@Database(entities = [DiaryEntity::class], version = 1, exportSchema = false)
abstract class DiaryDatabase : RoomDatabase() {

    abstract val dao: DiaryDao

    companion object {
        @Volatile
        private var instance: DiaryDatabase? = null

        fun getInstance(): DiaryDatabase {
            // Only the first read skips the lock; under the lock the instance is checked again, so
            // concurrent first callers share one.
            return instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(
                    BaseApplication.application!!, DiaryDatabase::class.java, "diary.db"
                ).fallbackToDestructiveMigration().build().apply {
                    instance = this
                }
            }
        }
    }
}
