/*
 * Declares a Room database over four entity tables and lends out its one DAO from a lazily built
 * shared instance, so callers reach every table through MessagesDao.
 */
package com.calvemex.lite.db

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.calvemex.lite.network.data.ChatDataItem
import com.calvemex.lite.network.data.ConversationsTable
import com.calvemex.lite.network.data.ModelAudio
import com.calvemex.lite.network.data.UserTable

@Database(
    version = 1,
    entities = [ChatDataItem::class, ConversationsTable::class, ModelAudio::class, UserTable::class],
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun messageDao(): MessagesDao

    companion object {
        private var appDatabase: AppDatabase? = null

        fun getDB(context: Context): MessagesDao? {
            // The database is built on the first call and reused after that; a schema change drops
            // all data instead of migrating, and queries may run on the main thread.
            appDatabase = appDatabase ?: Room.databaseBuilder(context, AppDatabase::class.java, "messages")
                .fallbackToDestructiveMigration().allowMainThreadQueries().build()

            return appDatabase?.messageDao()
        }
    }
}
