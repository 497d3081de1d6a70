// Stand-in for DBFlow's ModelAdapter (com.raizlabs.android.dbflow.structure.ModelAdapter): the
// generated *_Adapter classes fill in the table's SQL and bindings; this writes rows with them.
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * Generated subclasses supply the SQL and bindings, and save, insert, update and delete run them
 * directly on the table's writable database. Unlike DBFlow, which notifies model-change listeners
 * after each write, this stub sends no notifications.
 */
public abstract class ModelAdapter<T> {

    public abstract Class<T> getModelClass();

    public abstract void updateAutoIncrement(T model, Number id);

    public abstract Number getAutoIncrementingId(T model);

    public abstract String getAutoIncrementingColumnName();

    public abstract void bindToInsertValues(ContentValues values, T model);

    public abstract void bindToContentValues(ContentValues values, T model);

    public abstract void bindToInsertStatement(SQLiteStatement statement, T model, int start);

    public abstract void bindToStatement(SQLiteStatement statement, T model);

    public abstract void loadFromCursor(Cursor cursor, T model);

    public abstract boolean exists(T model);

    public abstract ConditionGroup getPrimaryConditionClause(T model);

    public abstract T newInstance();

    public abstract BaseProperty getProperty(String columnName);

    public abstract String getCreationQuery();

    public abstract String getTableName();

    public abstract String getCompiledStatementQuery();

    public abstract String getInsertStatementQuery();

    /** Updates the model's row when it exists, else inserts it. */
    public void save(T model) {
        if (exists(model)) {
            // Unlike DBFlow's save, which falls back to an insert when the update changes no row,
            // this stub only updates once exists returns true.
            update(model);
        } else {
            insert(model);
        }
    }

    /**
     * Inserts with the model's id when it has one, else lets SQLite assign it and stores the new
     * id on the model.
     */
    public void insert(T model) {
        Number id = getAutoIncrementingId(model);
        SQLiteStatement statement;
        if (id != null && id.longValue() > 0) {
            statement = database().compileStatement(getCompiledStatementQuery());
            bindToStatement(statement, model);
        } else {
            statement = database().compileStatement(getInsertStatementQuery());
            bindToInsertStatement(statement, model, 0);
        }
        try {
            long rowId = statement.executeInsert();
            if (rowId != -1) {
                updateAutoIncrement(model, rowId);
            }
        } finally {
            statement.close();
        }
    }

    public void update(T model) {
        ContentValues values = new ContentValues();
        bindToContentValues(values, model);
        List<String> args = new ArrayList<>();
        String where = primaryWhere(model, args);
        database().update(getTableName(), values, where, args.toArray(new String[0]));
    }

    /** Deletes the model's row; the model then counts as unsaved (id 0). */
    public void delete(T model) {
        List<String> args = new ArrayList<>();
        String where = primaryWhere(model, args);
        database().delete(getTableName(), where, args.toArray(new String[0]));
        updateAutoIncrement(model, 0);
    }

    private String primaryWhere(T model, List<String> args) {
        StringBuilder where = new StringBuilder();
        getPrimaryConditionClause(model).appendConditionToQuery(where, args);
        return where.toString();
    }

    private SQLiteDatabase database() {
        return FlowManager.getDatabaseForTable(getModelClass()).getWritableDatabase();
    }
}
