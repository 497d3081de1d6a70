// Stand-in for DBFlow's Condition (com.raizlabs.android.dbflow.sql.language.Condition): one
// "column = ?" test (or "column IS NULL" for a null value) made by a property's eq.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public class Condition implements SQLCondition {
    private final String column;
    private final Object value;

    public Condition(String column, Object value) {
        this.column = column;
        this.value = value;
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<String> args) {
        if (value == null) {
            query.append(column).append(" IS NULL");
        } else {
            query.append(column).append(" = ?");
            args.add(String.valueOf(value));
        }
    }
}
