/*
 * Concrete binding for the files layout, which embeds an include_downloading layout as a child
 * binding. The root RelativeLayout sits at index 0, the included binding at 1, and the id-mapped
 * views at 2 to 5. Invalidation, pending checks and the lifecycle owner are passed down to the
 * child. executeBindings reads the view model's refreshing state, hands it to the child's
 * setDownloading, then runs the child's bindings in the same pass. View model changes arrive
 * through local field 0 and set the bits that drive this.
 */
package com.galleren.slydial.services.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galleren.slydial.services.R;

public class FragmentFilesBindingImpl extends FragmentFilesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots in all. The include is placed under the root (index 0) at index 1, matching
        // the bindings[1] cast in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"include_downloading"},
            new int[] {1},
            new int[] {R.layout.include_downloading});
        sViewsWithIds = new SparseIntArray();
        // Indices 2 to 5 must match the casts passed to the base constructor.
        sViewsWithIds.put(R.id.slFile, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.linEmpty, 4);
        sViewsWithIds.put(R.id.tvEmpty, 5);
    }
    // views
    @NonNull
    private final IncludeDownloadingBinding mboundView01;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentFilesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentFilesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
                , (com.galleren.slydial.services.view.CustomTextView) bindings[5]
                );
        this.mboundView01 = (com.galleren.slydial.services.databinding.IncludeDownloadingBinding) bindings[1];
        // Registers the included binding as a child of this one.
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
        // The child is invalidated too, so a full refresh also rebinds the included layout.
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
        // Pending work in the included binding counts as pending for this one, even when its own
        // flags are clear.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (45 == variableId) {
            setViewmodel((com.galleren.slydial.services.viewmodel.FilesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.galleren.slydial.services.viewmodel.FilesViewModel Viewmodel) {
        // Registers the view model as local field 0 so its notifications reach onFieldChange. Flag
        // 0x1 then makes the next pass reread refreshing.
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
        // The included binding gets the same lifecycle owner as this one.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((com.galleren.slydial.services.viewmodel.FilesViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(com.galleren.slydial.services.viewmodel.FilesViewModel Viewmodel, int fieldId) {
        // Field id 0 sets 0x1, and field id 35 sets 0x2, which the mapping names refreshing. Both
        // fall under the 0x7 mask, so either leads to a reread. Other ids are reported as not
        // handled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 35) {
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
            mDirtyFlags = 0;
        }
        com.galleren.slydial.services.viewmodel.FilesViewModel viewmodel = mViewmodel;
        boolean viewmodelRefreshing = false;

        // Example: if only field 35 fires, dirtyFlags is 0x2, so refreshing is read and pushed to
        // the child. With a null view model the child receives false.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.refreshing
                    viewmodelRefreshing = viewmodel.isRefreshing();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView01.setDownloading(viewmodelRefreshing);
        }
        // Runs the child's pending bindings now, so the downloading state set above reaches its
        // views in this same pass.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): refreshing
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
