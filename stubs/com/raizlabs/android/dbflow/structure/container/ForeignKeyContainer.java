// Stand-in for DBFlow's ForeignKeyContainer (com.raizlabs.android.dbflow.structure.container):
// the key columns of a referenced row; load() reads that row as a model.
package com.raizlabs.android.dbflow.structure.container;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.Map;

public class ForeignKeyContainer<T> extends ModelContainer<T, Map<String, Object>> {

    public ForeignKeyContainer(Class<T> table) {
        super(table);
    }

    /** The row with the held primary key, or null when there is none. */
    public T load() {
        return new Select().from(getTable())
                .where(FlowManager.getContainerAdapter(getTable()).getPrimaryConditionClause(this))
                .querySingle();
    }
}
