// Stand-in for DBFlow's UpdateModelListTransaction (com.raizlabs.android.dbflow.runtime.transaction.process):
// updates every model of the list in one transaction.
package com.raizlabs.android.dbflow.runtime.transaction.process;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class UpdateModelListTransaction<T extends BaseModel> extends ProcessModelTransaction<T> {

    public UpdateModelListTransaction(ProcessModelInfo<T> info) {
        super(info);
    }

    @Override
    protected void processModel(T model) {
        model.update();
    }
}
