// Stand-in for DBFlow's Where (com.raizlabs.android.dbflow.sql.language.Where): runs a SELECT on
// the table's database and loads rows through the table's model or container adapter.
package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.container.ModelContainer;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike DBFlow's Where, this stub has no groupBy, having, limit or offset; only querySingle and
 * queryModelContainer add a LIMIT 1.
 */
public class Where<T> {
    private final Select select;
    private final Class<T> table;
    private final ConditionGroup conditions = ConditionGroup.clause();
    private String orderBy;

    Where(Select select, Class<T> table) {
        this.select = select;
        this.table = table;
    }

    public Where<T> and(SQLCondition condition) {
        conditions.and(condition);
        return this;
    }

    /**
     * DBFlow's Where adds each orderBy call to a list of ORDER BY terms; in this stub a later call
     * replaces the earlier one.
     */
    public Where<T> orderBy(BaseProperty property, boolean ascending) {
        orderBy = property.getQuery() + (ascending ? " ASC" : " DESC");
        return this;
    }

    public List<T> queryList() {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
        List<T> models = new ArrayList<>();
        Cursor cursor = query(select.getQuery(), "");
        try {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                models.add(model);
            }
        } finally {
            cursor.close();
        }
        return models;
    }

    /** The first row, or null when none matches. */
    public T querySingle() {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
        Cursor cursor = query(select.getQuery(), " LIMIT 1");
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            T model = adapter.newInstance();
            adapter.loadFromCursor(cursor, model);
            return model;
        } finally {
            cursor.close();
        }
    }

    /** Loads the first row into the container; null when none matches. */
    public <C extends ModelContainer<T, ?>> C queryModelContainer(C container) {
        Cursor cursor = query(select.getQuery(), " LIMIT 1");
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            FlowManager.getContainerAdapter(table).loadFromCursor(cursor, container);
            return container;
        } finally {
            cursor.close();
        }
    }

    /** The number of matching rows, whatever the select named. */
    public long count() {
        List<String> args = new ArrayList<>();
        String sql = "SELECT COUNT(*)" + fromWhere(args);
        return DatabaseUtils.longForQuery(database(), sql, args.toArray(new String[0]));
    }

    private Cursor query(String selectQuery, String limit) {
        List<String> args = new ArrayList<>();
        String sql = selectQuery + fromWhere(args) + (orderBy != null ? " ORDER BY " + orderBy : "") + limit;
        return database().rawQuery(sql, args.toArray(new String[0]));
    }

    private String fromWhere(List<String> args) {
        String sql = " FROM " + FlowManager.getTableName(table);
        if (!conditions.isEmpty()) {
            sql += " WHERE " + conditions.getQuery(args);
        }
        return sql;
    }

    private SQLiteDatabase database() {
        return FlowManager.getDatabaseForTable(table).getWritableDatabase();
    }
}
