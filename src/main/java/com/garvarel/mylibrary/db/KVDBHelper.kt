/*
 * Keeps string pairs in one table kv of kv.db, through an SQLiteOpenHelper whose create and
 * upgrade hooks call back into this class. putString inserts or replaces by key and deletes on
 * null. getString reads a value back, or the caller's default when the key is absent.
 */
package com.garvarel.mylibrary.db

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.garvarel.mylibrary.base.BaseApplication

/** A key-value table in SQLite; a null value removes the key. */
class KVDBHelper : InnerDB {
    /**
     * Built with the instance, so getDataBaseVersion runs then; the file itself opens on the first
     * writableDatabase or readableDatabase access.
     */
    private val helper = object : SQLiteOpenHelper(BaseApplication.instance, "kv.db", null, getDataBaseVersion()) {
        override fun onCreate(db: SQLiteDatabase) = onDBCreate(db)
        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) =
            onDBUpgrade(db, oldVersion, newVersion)
    }

    override fun onDBCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS kv (k TEXT PRIMARY KEY, v TEXT)")
    }

    /**
     * Re-running the IF NOT EXISTS create keeps existing rows, and a version bump never changes
     * the columns.
     */
    override fun onDBUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        onDBCreate(db)
    }

    override fun getDataBaseVersion(): Int = 1

    fun putString(key: String, value: String?) {
        val db = helper.writableDatabase
        if (value == null) {
            db.delete("kv", "k = ?", arrayOf(key))
        } else {
            // CONFLICT_REPLACE on the primary key k overwrites an existing value instead of
            // failing.
            db.insertWithOnConflict("kv", null, ContentValues().apply {
                put("k", key)
                put("v", value)
            }, SQLiteDatabase.CONFLICT_REPLACE)
        }
    }

    fun getString(key: String, defValue: String?): String? {
        helper.readableDatabase.query("kv", arrayOf("v"), "k = ?", arrayOf(key), null, null, null).use {
            return if (it.moveToFirst()) it.getString(0) else defValue
        }
    }
}
