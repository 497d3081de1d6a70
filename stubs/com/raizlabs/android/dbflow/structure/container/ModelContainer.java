// Stand-in for DBFlow's ModelContainer (com.raizlabs.android.dbflow.structure.container): a
// table row held as column name -> value instead of as a model object.
package com.raizlabs.android.dbflow.structure.container;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ModelContainer<T, D> {
    private final Class<T> table;
    private final Map<String, Object> values = new LinkedHashMap<>();

    protected ModelContainer(Class<T> table) {
        this.table = table;
    }

    public Class<T> getTable() {
        return table;
    }

    public Object getValue(String key) {
        return values.get(key);
    }

    public String getStringValue(String key) {
        Object value = values.get(key);
        return value == null ? null : String.valueOf(value);
    }

    /** A Number as a Long; a Date as its milliseconds (the DateConverter's stored form). */
    public Long getLongValue(String key) {
        Object value = values.get(key);
        if (value == null) {
            return null;
        } else if (value instanceof Number) {
            return ((Number) value).longValue();
        } else if (value instanceof Date) {
            return ((Date) value).getTime();
        }
        return Long.valueOf(String.valueOf(value));
    }

    /** As getLongValue, with 0 for no value. */
    public long getLngValue(String key) {
        Long value = getLongValue(key);
        return value == null ? 0 : value;
    }

    public int getIntValue(String key) {
        Long value = getLongValue(key);
        return value == null ? 0 : value.intValue();
    }

    public void put(String key, Object value) {
        values.put(key, value);
    }

    public void put(BaseProperty property, Object value) {
        put(property.getColumnName(), value);
    }

    /** The column's Java default: 0 for a long or int column, else null. */
    public void putDefault(String key) {
        Class<?> type = FlowManager.getContainerAdapter(table).getClassForColumn(key);
        if (type == long.class) {
            put(key, 0L);
        } else if (type == int.class) {
            put(key, 0);
        } else {
            put(key, null);
        }
    }

    @Override
    public String toString() {
        return table.getSimpleName() + values;
    }
}
