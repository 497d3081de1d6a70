/*
 * Concrete binding for the add-contact footer, whose only bound expression is the add image's
 * click listener, which calls the view model's onAdd. mDirtyFlags uses bit 0x1 for a new view
 * model and bit 0x2 for a full refresh. setViewmodel sets 0x1 and requests a rebind;
 * executeBindings takes both bits under the lock and applies the listener when either is set. No
 * observable field is registered, so onFieldChange has nothing to handle.
 */
package com.galleren.slydial.services.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galleren.slydial.services.R;

public class ItemFooterAddContactBindingImpl extends ItemFooterAddContactBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // name has an id but no binding expression, so it goes into slot 2 of the 3 slots
        // mapBindings fills; slot 0 is the root and slot 1 the add image.
        sViewsWithIds.put(R.id.name, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewmodelOnAddAndroidViewViewOnClickListener;

    public ItemFooterAddContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemFooterAddContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots: the view model is read once per pass and is not observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.add.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit, which the 0x3 mask in executeBindings includes.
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
        // 45 is the id setViewmodel passes to notifyPropertyChanged; any other id returns false
        // and changes nothing.
        if (45 == variableId) {
            setViewmodel((com.galleren.slydial.services.viewmodel.AddContactViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.galleren.slydial.services.viewmodel.AddContactViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since this binding registers no observable.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galleren.slydial.services.viewmodel.AddContactViewModel viewmodel = mViewmodel;
        OnClickListenerImpl viewmodelOnAddAndroidViewViewOnClickListener = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null view model leaves the listener local null, so the click handler is removed
            // from add.
            if (viewmodel != null) {
                // read viewmodel::onAdd
                viewmodelOnAddAndroidViewViewOnClickListener = (((mViewmodelOnAddAndroidViewViewOnClickListener == null) ? (mViewmodelOnAddAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewmodelOnAddAndroidViewViewOnClickListener).setValue(viewmodel));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.add.setOnClickListener(viewmodelOnAddAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.galleren.slydial.services.viewmodel.AddContactViewModel value;
        public OnClickListenerImpl setValue(com.galleren.slydial.services.viewmodel.AddContactViewModel value) {
            this.value = value;
            // A null input returns null, so an installed listener always has a view model to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onAdd(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
    flag mapping end*/
}
