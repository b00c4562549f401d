/*
 * Room database over the Photo and MatBoardItem entities, stored in a file named "photo_database"
 * and built once per process as a lazily created singleton that hands out two DAOs.
 */
package com.belrofen.frame.database

import android.app.Application
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import photo.dao.MatBoardItem
import photo.dao.Photo
import photo.dao.AttachmentDao
import photo.dao.NoteDao

@Database(entities = [Photo::class, MatBoardItem::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun clientDao(): NoteDao

    abstract fun contactDao(): AttachmentDao

    companion object {
        @Volatile private var  instance: AppDatabase? = null

        @Synchronized
        fun getInstance(application: Application): AppDatabase {
            if (null == instance) {
                val builder = Room.databaseBuilder(application.applicationContext, AppDatabase::class.java, "photo_database")
                // On a schema version change, Room drops and recreates the tables, so stored rows
                // are lost instead of the open failing.
                builder.fallbackToDestructiveMigration()
                instance = builder.build()
            }
            return instance!!
        }
    }

}
