// Stand-in for DBFlow's Select (com.raizlabs.android.dbflow.sql.language.Select): the columns
// (or Method.count()) of a SELECT; no columns means every column.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;

/**
 * Unlike DBFlow's Select, this stub offers no distinct(), so the query never says DISTINCT.
 */
public class Select {
    private final BaseProperty[] properties;

    public Select(BaseProperty... properties) {
        this.properties = properties;
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>(this, table);
    }

    String getQuery() {
        if (properties == null || properties.length == 0) {
            return "SELECT *";
        }
        StringBuilder query = new StringBuilder("SELECT ");
        for (int i = 0; i < properties.length; i++) {
            if (i > 0) {
                query.append(',');
            }
            query.append(properties[i].getQuery());
        }
        return query.toString();
    }
}
