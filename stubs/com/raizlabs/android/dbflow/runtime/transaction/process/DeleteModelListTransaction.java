// Stand-in for DBFlow's DeleteModelListTransaction (com.raizlabs.android.dbflow.runtime.transaction.process):
// deletes every model of the list in one transaction.
package com.raizlabs.android.dbflow.runtime.transaction.process;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class DeleteModelListTransaction<T extends BaseModel> extends ProcessModelTransaction<T> {

    public DeleteModelListTransaction(ProcessModelInfo<T> info) {
        super(info);
    }

    @Override
    protected void processModel(T model) {
        model.delete();
    }
}
