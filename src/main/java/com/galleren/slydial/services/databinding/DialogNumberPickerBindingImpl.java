/*
 * Connects the number-picker dialog layout to its views: the root LinearLayout, a RecyclerView and
 * a cancel text view. A NumberPickerViewModel can be set through setViewmodel, or through
 * setVariable with id 45, but no view reads it. As a result, executeBindings only clears the dirty
 * flags and pushes nothing to the views. invalidateAll, hasPendingBindings and executeBindings
 * share mDirtyFlags under the lock on this object.
 */
package com.galleren.slydial.services.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galleren.slydial.services.R;

public class DialogNumberPickerBindingImpl extends DialogNumberPickerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The child views are found by id, and the root by tag in slot 0. That gives the count of
        // 3 used below.
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.tvCancel, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogNumberPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array from mapBindings has 3 slots: the root at 0 and the two id-mapped children at
        // 1 and 2. sIncludes is null because the layout includes no other layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogNumberPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.galleren.slydial.services.view.CustomTextView) bindings[2]
            );
        // The root's lookup tag is cleared once it has been found, and setRootTag then ties the
        // root view to this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 1, the invalidate-all bit, is set. executeBindings clears it without
                // binding anything, so hasPendingBindings turns false after the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (45 == variableId) {
            setViewmodel((com.galleren.slydial.services.viewmodel.NumberPickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.galleren.slydial.services.viewmodel.NumberPickerViewModel Viewmodel) {
        // Nothing is marked dirty and no rebind is requested, because no expression in this layout
        // uses the view model.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
