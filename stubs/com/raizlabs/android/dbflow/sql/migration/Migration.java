// Stand-in for DBFlow's Migration (com.raizlabs.android.dbflow.sql.migration.Migration): a step
// run on the open database when it is upgraded.
package com.raizlabs.android.dbflow.sql.migration;

import android.database.sqlite.SQLiteDatabase;

public interface Migration {

    void onPreMigrate();

    void migrate(SQLiteDatabase database);
}
