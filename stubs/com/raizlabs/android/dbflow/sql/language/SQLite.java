// Stand-in for DBFlow's SQLite (com.raizlabs.android.dbflow.sql.language.SQLite): the entry
// point of query building.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;

public class SQLite {

    public static Select select(BaseProperty... properties) {
        return new Select(properties);
    }
}
