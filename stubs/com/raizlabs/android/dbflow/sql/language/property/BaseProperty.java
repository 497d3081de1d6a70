// Stand-in for DBFlow's BaseProperty (com.raizlabs.android.dbflow.sql.language.property.BaseProperty):
// a column of a model's table, as the generated *_Table classes declare it.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Condition;

public abstract class BaseProperty {
    private final String columnName;

    /** The table is named by the generated code; queries take it from their from(...). */
    protected BaseProperty(Class<?> table, String columnName) {
        this.columnName = columnName;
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
