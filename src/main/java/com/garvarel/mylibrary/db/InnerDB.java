/*
 * Callbacks a database helper implements: create the schema, upgrade from one version number to
 * another, and report its version.
 */
package com.garvarel.mylibrary.db;

import android.database.sqlite.SQLiteDatabase;

public interface InnerDB {
    /**
     * create db
     */
    void onDBCreate(SQLiteDatabase db);

    /**
     * db upgrade
     */
    void onDBUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    /**
     * get db_version
     */
    int getDataBaseVersion();
}
