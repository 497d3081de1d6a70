// Stand-in for DBFlow's SaveModelTransaction (com.raizlabs.android.dbflow.runtime.transaction.process):
// saves every model of the list in one transaction.
package com.raizlabs.android.dbflow.runtime.transaction.process;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class SaveModelTransaction<T extends BaseModel> extends ProcessModelTransaction<T> {

    public SaveModelTransaction(ProcessModelInfo<T> info) {
        super(info);
    }

    @Override
    protected void processModel(T model) {
        model.save();
    }
}
