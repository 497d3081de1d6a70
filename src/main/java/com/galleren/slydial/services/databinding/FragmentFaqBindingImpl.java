/*
 * Concrete binding for the FAQ layout. Its static table maps the webview and progressbar ids to
 * indices 1 and 2 of the bindings array, with the root LinearLayout at index 0, and the private
 * constructor hands those views to the base class. It binds no expressions: executeBindings only
 * clears mDirtyFlags, so bits set by invalidateAll or onChangeViewmodel just keep
 * hasPendingBindings true until the next pass.
 */
package com.galleren.slydial.services.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galleren.slydial.services.R;

public class FragmentFaqBindingImpl extends FragmentFaqBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These indices must match the bindings[1] and bindings[2] casts in the constructor; a
        // mismatch would cast the wrong view.
        sViewsWithIds.put(R.id.webview, 1);
        sViewsWithIds.put(R.id.progressbar, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentFaqBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentFaqBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.ProgressBar) bindings[2]
                , (android.webkit.WebView) bindings[1]
                );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, and it replaces the all-ones start value.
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
        // Variable id 45 is the only one accepted; any other id returns false.
        if (45 == variableId) {
            setViewmodel((com.galleren.slydial.services.viewmodel.FaqViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.galleren.slydial.services.viewmodel.FaqViewModel Viewmodel) {
        // Only stores the reference. No registration, dirty flag or rebind follows, since
        // executeBindings reads nothing from it.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((com.galleren.slydial.services.viewmodel.FaqViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(com.galleren.slydial.services.viewmodel.FaqViewModel Viewmodel, int fieldId) {
        // Field id 0 sets flag 0x1 and reports the change as handled; any other field id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to push to the views, the pass only clears pending flags, so
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
