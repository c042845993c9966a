/*
 * An SQLite helper at schema version 1 with one reservation table. The companion keeps one helper
 * per application context, and clearAllTables empties that table on the helper it holds.
 */
package com.sysarel.fleetapi.persistence

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** The local tables: the reservations that the backend answered, as JSON. */
class AppDatabase private constructor(val appContext: Context) :
    SQLiteOpenHelper(appContext, "fleet.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE reservation (id INTEGER PRIMARY KEY, ended INTEGER NOT NULL, json TEXT NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    companion object {
        private var instance: AppDatabase? = null

        @Synchronized
        fun getInstance(context: Context): AppDatabase =
            instance?.takeIf { it.appContext === context.applicationContext }
                ?: AppDatabase(context.applicationContext).also { instance = it }

        fun clearAllTables() {
            instance?.writableDatabase?.delete("reservation", null, null)
        }
    }
}
