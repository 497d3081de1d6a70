// Stand-in for DBFlow's ModelContainerAdapter (com.raizlabs.android.dbflow.structure.container):
// the generated *_Container classes fill it in to read and write a table's rows as
// ModelContainers; columnMap gives each column's Java type.
package com.raizlabs.android.dbflow.structure.container;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raizlabs.android.dbflow.sql.language.ConditionGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Declares the generated hooks and a column-type lookup; unlike DBFlow's class, this stub cannot
 * save, insert, update or delete containers.
 */
public abstract class ModelContainerAdapter<T> {
    protected final Map<String, Class<?>> columnMap = new HashMap<>();

    public Class<?> getClassForColumn(String columnName) {
        return columnMap.get(columnName);
    }

    public abstract Class<T> getModelClass();

    public abstract void bindToInsertValues(ContentValues values, ModelContainer<T, ?> model);

    public abstract void bindToContentValues(ContentValues values, ModelContainer<T, ?> model);

    public abstract void bindToInsertStatement(SQLiteStatement statement, ModelContainer<T, ?> model, int start);

    public abstract void bindToStatement(SQLiteStatement statement, ModelContainer<T, ?> model);

    public abstract boolean exists(ModelContainer<T, ?> model);

    public abstract ConditionGroup getPrimaryConditionClause(ModelContainer<T, ?> model);

    public abstract T toModel(ModelContainer<T, ?> model);

    public abstract void loadFromCursor(Cursor cursor, ModelContainer<T, ?> model);

    public abstract ForeignKeyContainer<T> toForeignKeyContainer(T model);

    public abstract String getTableName();
}
