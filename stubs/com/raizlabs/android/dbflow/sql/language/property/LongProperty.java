// Stand-in for DBFlow's LongProperty (com.raizlabs.android.dbflow.sql.language.property.LongProperty):
// a long column that makes conditions for queries.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.Condition;

public class LongProperty extends BaseProperty {

    public LongProperty(Class<?> table, String columnName) {
        super(table, columnName);
    }

    public Condition eq(long value) {
        return condition(value);
    }
}
