// Stand-in for DBFlow's ProcessModelTransaction (com.raizlabs.android.dbflow.runtime.transaction.process):
// onExecute runs one action on every model, inside one SQLite transaction.
package com.raizlabs.android.dbflow.runtime.transaction.process;

import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Runs processModel on each model in one transaction of the first model's database; empty lists do
 * nothing.
 */
public abstract class ProcessModelTransaction<T extends BaseModel> {
    private final ProcessModelInfo<T> info;

    protected ProcessModelTransaction(ProcessModelInfo<T> info) {
        this.info = info;
    }

    protected abstract void processModel(T model);

    public void onExecute() {
        if (info.models.isEmpty()) {
            return;
        }
        SQLiteDatabase database = FlowManager.getDatabaseForTable(info.models.get(0).getClass()).getWritableDatabase();
        database.beginTransaction();
        try {
            for (T model : info.models) {
                processModel(model);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
