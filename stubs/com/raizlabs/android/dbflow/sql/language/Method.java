// Stand-in for DBFlow's Method (com.raizlabs.android.dbflow.sql.language.Method): an SQL
// function selected in place of columns; only COUNT(*).
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;

public class Method extends BaseProperty {
    private final String query;

    private Method(String query) {
        super(null, null);
        this.query = query;
    }

    public static Method count() {
        return new Method("COUNT(*)");
    }

    @Override
    public String getQuery() {
        return query;
    }
}
