// Stand-in for DBFlow's FlowManager (com.raizlabs.android.dbflow.config.FlowManager): init loads
// the app's GeneratedDatabaseHolder; the rest finds a table's name, adapters and database.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.container.ModelContainerAdapter;

public class FlowManager {
    private static final String HOLDER_CLASS = "com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder";

    private static Context context;
    private static DatabaseHolder holder;

    /** Loads the holder; a second call closes the databases the first one opened. */
    public static synchronized void init(Context context) {
        if (holder != null) {
            holder.close();
        }
        Context application = context.getApplicationContext();
        FlowManager.context = application != null ? application : context;
        try {
            holder = (DatabaseHolder) Class.forName(HOLDER_CLASS).newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot load " + HOLDER_CLASS, e);
        }
    }

    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("FlowManager.init was not called");
        }
        return context;
    }

    public static String getTableName(Class<?> table) {
        return getModelAdapter(table).getTableName();
    }

    @SuppressWarnings("unchecked")
    public static <T> ModelContainerAdapter<T> getContainerAdapter(Class<T> table) {
        return (ModelContainerAdapter<T>) getDatabaseForTable(table).getModelContainerAdapterForTable(table);
    }

    @SuppressWarnings("unchecked")
    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        return (ModelAdapter<T>) getDatabaseForTable(table).getModelAdapterForTable(table);
    }

    /**
     * Where DBFlow throws its InvalidDBConfiguration for an uncalled init or an unregistered
     * table, this stub throws IllegalStateException or IllegalArgumentException instead.
     */
    public static BaseDatabaseDefinition getDatabaseForTable(Class<?> table) {
        if (holder == null) {
            throw new IllegalStateException("FlowManager.init was not called");
        }
        BaseDatabaseDefinition definition = holder.getDatabaseForTable(table);
        if (definition == null) {
            throw new IllegalArgumentException(table + " is not a table of any database");
        }
        return definition;
    }
}
