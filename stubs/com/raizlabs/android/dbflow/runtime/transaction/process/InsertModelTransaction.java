// Stand-in for DBFlow's InsertModelTransaction (com.raizlabs.android.dbflow.runtime.transaction.process):
// inserts every model of the list in one transaction.
package com.raizlabs.android.dbflow.runtime.transaction.process;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class InsertModelTransaction<T extends BaseModel> extends ProcessModelTransaction<T> {

    public InsertModelTransaction(ProcessModelInfo<T> info) {
        super(info);
    }

    @Override
    protected void processModel(T model) {
        model.insert();
    }
}
