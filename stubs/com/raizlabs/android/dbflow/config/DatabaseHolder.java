// Stand-in for DBFlow's DatabaseHolder (com.raizlabs.android.dbflow.config.DatabaseHolder): the
// type converters and the database of each table. The app's generated GeneratedDatabaseHolder
// fills it in.
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.converter.TypeConverter;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;

/**
 * Unlike DBFlow's DatabaseHolder, this stub keeps no lookup of databases by name, only by table.
 */
public abstract class DatabaseHolder {
    protected final Map<Class<?>, TypeConverter<?, ?>> typeConverters = new HashMap<>();
    private final Map<Class<?>, BaseDatabaseDefinition> databaseForTable = new HashMap<>();

    public TypeConverter<?, ?> getTypeConverterForClass(Class<?> clazz) {
        return typeConverters.get(clazz);
    }

    public void putDatabaseForTable(Class<?> table, BaseDatabaseDefinition databaseDefinition) {
        databaseForTable.put(table, databaseDefinition);
    }

    BaseDatabaseDefinition getDatabaseForTable(Class<?> table) {
        return databaseForTable.get(table);
    }

    void close() {
        for (BaseDatabaseDefinition definition : new LinkedHashSet<>(databaseForTable.values())) {
            definition.close();
        }
    }
}
