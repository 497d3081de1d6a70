// Stand-in for DBFlow's BaseProperty (com.raizlabs.android.dbflow.sql.language.property.BaseProperty):
// a column of a model's table, as the generated *_Table classes declare it.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Condition;

public abstract class BaseProperty {
    private final Class<?> table;
    private final String columnName;

    protected BaseProperty(Class<?> table, String columnName) {
        this.table = table;
        this.columnName = columnName;
    }

    public Class<?> getTable() {
        return table;
    }

    /** The unquoted column name, as the generated containers key their values. */
    public String getColumnName() {
        return columnName;
    }

    /** The text this property stands for in a query: the quoted column name. */
    public String getQuery() {
        return QueryBuilder.quoteIfNeeded(columnName);
    }

    protected Condition condition(Object value) {
        return new Condition(getQuery(), value);
    }
}
