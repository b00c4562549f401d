package com.belrofen.frame.database

import android.app.Application
import photo.dao.AttachmentDao
import photo.dao.NoteDao
import app.frame.callbacks.p_2

abstract class AppDatabase : p_2() {
    abstract fun clientDao(): NoteDao

    abstract fun contactDao(): AttachmentDao

    companion object {
        @Volatile private var  instance: AppDatabase? = null

        /**
         * Synchronized, so concurrent first calls build only one database; later calls return that
         * instance and ignore the application passed in.
         */
        @Synchronized
        fun getInstance(application: Application): AppDatabase {
            if (null == instance) {
                val builder = p_2.a_2<AppDatabase>(application.applicationContext)
                builder.g = false
                builder.h_3 = true
                instance = builder.a() as AppDatabase
            }
            return instance!!
        }
    }

}
