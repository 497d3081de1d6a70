// Stand-in for DBFlow's ForeignKeyContainer (com.raizlabs.android.dbflow.structure.container):
// the key columns of a referenced row; load() reads that row as a model.
package com.raizlabs.android.dbflow.structure.container;

import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import java.util.Map;

public class ForeignKeyContainer<T> extends ModelContainer<T, Map<String, Object>> {

    public ForeignKeyContainer(Class<T> table) {
        super(table);
    }

    /** The row whose columns equal the held values, or null when there is none. */
    public T load() {
        Where<T> where = new Select().from(getTable()).where();
        for (Map.Entry<String, Object> value : getValues().entrySet()) {
            where.and(new Property<Object>(getTable(), value.getKey()).eq(value.getValue()));
        }
        return where.querySingle();
    }
}
