// Stand-in for DBFlow's ProcessModelInfo (com.raizlabs.android.dbflow.runtime.transaction.process):
// the models a process-model transaction works on.
package com.raizlabs.android.dbflow.runtime.transaction.process;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ProcessModelInfo<T> {
    final List<T> models = new ArrayList<>();

    public static <T> ProcessModelInfo<T> withModels(Collection<T> models) {
        ProcessModelInfo<T> info = new ProcessModelInfo<>();
        info.models.addAll(models);
        return info;
    }
}
