// Stand-in for DBFlow's Property (com.raizlabs.android.dbflow.sql.language.property.Property):
// a typed column that makes conditions for queries.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.Condition;

public class Property<T> extends BaseProperty {

    public Property(Class<?> table, String columnName) {
        super(table, columnName);
    }

    public Condition eq(T value) {
        return condition(value);
    }
}
