/*
 * Builds one Room database file for Password rows on first use and hands out its DAO, with
 * PasswordType columns stored through PasswordTypeConverter.
 */
package com.lansadex.module_password.data.local

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.lansadex.lib_base.app.BaseApplication

@Database(entities = [Password::class], version = 1)
@TypeConverters(PasswordTypeConverter::class)
abstract class PasswordDataBase : RoomDatabase() {
    abstract fun getDao(): PassWordDao

    companion object {
        @Volatile
        private var instance: PasswordDataBase? = null

        fun getInstance(): PasswordDataBase {
            // Checked again inside the lock, so two threads that both saw null share one database.
            return instance ?: synchronized(this) {
                // BaseApplication.application must be set before the first call; if it is null, !!
                // throws.
                val application = BaseApplication.application!!
                instance = instance ?: Room.databaseBuilder(
                    application,
                    PasswordDataBase::class.java,
                    "password.db"
                ).build()
                instance
            }!!
        }
    }
}
