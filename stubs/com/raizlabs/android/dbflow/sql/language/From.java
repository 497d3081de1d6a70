// Stand-in for DBFlow's From (com.raizlabs.android.dbflow.sql.language.From): the table a
// SELECT reads, before its WHERE and ORDER BY.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;

public class From<T> {
    private final Select select;
    private final Class<T> table;

    From(Select select, Class<T> table) {
        this.select = select;
        this.table = table;
    }

    public Where<T> where(SQLCondition... conditions) {
        Where<T> where = new Where<>(select, table);
        for (SQLCondition condition : conditions) {
            where.and(condition);
        }
        return where;
    }

    public Where<T> orderBy(BaseProperty property, boolean ascending) {
        return where().orderBy(property, ascending);
    }
}
