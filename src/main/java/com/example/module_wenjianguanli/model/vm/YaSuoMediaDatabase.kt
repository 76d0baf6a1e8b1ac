package com.example.module_wenjianguanli.model.vm

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.lansadex.lib_base.app.BaseApplication
import com.example.module_wenjianguanli.model.entity.YaSuoMediaEntity

@Database(
    entities = [YaSuoMediaEntity::class],
    version = 1,
    exportSchema = false
)
abstract class YaSuoMediaDatabase : RoomDatabase() {
    abstract fun dao(): YaSuoMediaDao

    companion object {
        @Volatile
        private var instance: YaSuoMediaDatabase? = null

        fun getInstance(): YaSuoMediaDatabase {
            // The local copy lets the else branch return a non-null value without a second read of
            // the field.
            var instance = instance
            if (instance == null) {
                // Builds the database under the companion lock on first use and caches it, so
                // later calls skip building; a caller that waited on the lock takes the cached one.
                synchronized(this) {
                    // Requires BaseApplication.application to be set first; otherwise the !!
                    // throws.
                    instance = this.instance ?: Room.databaseBuilder(
                        BaseApplication.application!!,
                        YaSuoMediaDatabase::class.java,
                        "media.db"
                    ).build()
                    this.instance = instance
                    return instance!!
                }
            } else {
                return instance!!
            }
        }
    }
}
