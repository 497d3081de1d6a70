/*
 * Binds a CallHistoryViewModel to the call-history layout. Its only bound value is the model's
 * refreshing flag, passed to an included include_downloading binding as its downloading state. The
 * included binding is held as a child: invalidation, pending-binding checks, the lifecycle owner
 * and execution all pass down to it. Changes set bits in mDirtyFlags (0x1 new or fully changed
 * model, 0x2 field 35, 0x4 full invalidation). executeBindings applies them and then runs the
 * child's bindings.
 */
package com.galleren.slydial.services.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentCallHistoryBindingImpl extends FragmentCallHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Uses four slots: 0 for the root, 1 for the included binding, and 2 and 3 for the id-only
        // views. The include is declared under the root at slot 0, and its binding lands in slot
        // 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_downloading"},
            new int[] {1},
            new int[] {com.galleren.slydial.services.R.layout.include_downloading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.galleren.slydial.services.R.id.recyclerView, 2);
        sViewsWithIds.put(com.galleren.slydial.services.R.id.linEmpty, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final com.galleren.slydial.services.databinding.IncludeDownloadingBinding mboundView01;

    public FragmentCallHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentCallHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Registers the include as a contained binding, so this binding drives the child's
        // rebinding.
        this.mboundView01 = (com.galleren.slydial.services.databinding.IncludeDownloadingBinding) bindings[1];
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidates the child too, so a full rebind also refreshes the include's own views.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending for this binding as well.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 45 is the only variable accepted; any other id returns false.
        if (45 == variableId) {
            setViewmodel((com.galleren.slydial.services.viewmodel.CallHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.galleren.slydial.services.viewmodel.CallHistoryViewModel Viewmodel) {
        updateRegistration(0, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the included binding, so both follow one lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((com.galleren.slydial.services.viewmodel.CallHistoryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(com.galleren.slydial.services.viewmodel.CallHistoryViewModel Viewmodel, int fieldId) {
        if (fieldId == com.galleren.slydial.services.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 35) {
            // Sets 0x2 for field 35. Every bit is tested with 0x7 in executeBindings, so this
            // reruns the same single update as a new model does.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes the snapshot and clears it under the lock, so changes made during this pass
            // trigger another one.
            mDirtyFlags = 0;
        }
        boolean viewmodelRefreshing = false;
        com.galleren.slydial.services.viewmodel.CallHistoryViewModel viewmodel = mViewmodel;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null model, refreshing stays false, so the include's downloading state is
                // cleared.
                if (viewmodel != null) {
                    // read viewmodel.refreshing
                    viewmodelRefreshing = viewmodel.isRefreshing();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView01.setDownloading(viewmodelRefreshing);
        }
        // Runs the child's pending bindings after its downloading value is set, so the include
        // picks it up in this same pass.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
