// Stand-in for DBFlow's SQLiteType (com.raizlabs.android.dbflow.sql.SQLiteType): the column
// type a migration gives an added column.
package com.raizlabs.android.dbflow.sql;

public enum SQLiteType {
    TEXT
}
