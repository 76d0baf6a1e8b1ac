package com.dalroto.module_video.model.vm

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.lansadex.lib_base.app.BaseApplication
import com.dalroto.module_video.model.entity.VideoEntity

/**
 * Changing the VideoEntity schema requires raising this version.
 */
@Database(
    entities = [VideoEntity::class],
    version = 1
)
abstract class VideoDataDatabase : RoomDatabase() {
    abstract fun dao(): VideoNetDao

    companion object {
        @Volatile
        private var instance: VideoDataDatabase? = null

        fun getInstance(): VideoDataDatabase {
            // The lock is taken only while no database is cached, and the cache is checked again
            // under it; the built instance is then reused by later calls.
            return instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(
                    BaseApplication.application!!,
                    VideoDataDatabase::class.java,
                    "videoHistory.db"
                ).build()
                    .also {
                        instance = it
                    }
            }
        }
    }
}
