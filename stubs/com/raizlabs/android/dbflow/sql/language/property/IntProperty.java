// Stand-in for DBFlow's IntProperty (com.raizlabs.android.dbflow.sql.language.property.IntProperty):
// an int column that makes conditions for queries.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.Condition;

public class IntProperty extends BaseProperty {

    public IntProperty(Class<?> table, String columnName) {
        super(table, columnName);
    }

    public Condition eq(int value) {
        return condition(value);
    }
}
