// Stand-in for DBFlow's DatabaseHelperListener: what a database definition does when its SQLite
// file is created or upgraded (FlowSQLiteOpenHelper calls it).
package com.raizlabs.android.dbflow.config;

import android.database.sqlite.SQLiteDatabase;

public interface DatabaseHelperListener {

    void onCreate(SQLiteDatabase database);

    void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion);
}
