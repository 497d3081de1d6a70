/*
 * Pushes an ErrorViewModel's title, message, dismiss text and dismiss handler into the dialog's
 * views. Calls to setViewmodel and change events from the observed viewmodel set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, reads the viewmodel once and writes all the views together. A single OnClickListenerImpl
 * is created when first needed and reused, and each pass points it at the current viewmodel.
 */
package com.galleren.slydial.services.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogErrorOldBindingImpl extends DialogErrorOldBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, the three child views are found through the layout's binding tags.
        // Together with the root they fill the 4 slots passed to mapBindings below.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    // listeners
    private OnClickListenerImpl mViewmodelOnClickDismissAndroidViewViewOnClickListener;

    public DialogErrorOldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogErrorOldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Uses one local field slot, slot 0. updateRegistration in setViewmodel uses it to observe
        // the viewmodel.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Schedules the first pass. Even with no viewmodel set, the views are then written from
        // null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them. Bit 0x2 alone passes the test in
                // executeBindings, since 0x2 & 0x3 = 0x2, which is non-zero, so every view is
                // rewritten.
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
        // 45 is the only id this class maps, and it goes to setViewmodel. For any other id nothing
        // is stored and false is returned.
        if (45 == variableId) {
            setViewmodel((com.galleren.slydial.services.viewmodel.ErrorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.galleren.slydial.services.viewmodel.ErrorViewModel Viewmodel) {
        // Moves the slot 0 observer from the previous viewmodel to this one, so change events from
        // the new object reach onFieldChange.
        updateRegistration(0, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the binding itself under the same id 45 that setVariable accepts.
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((com.galleren.slydial.services.viewmodel.ErrorViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(com.galleren.slydial.services.viewmodel.ErrorViewModel Viewmodel, int fieldId) {
        // Title, message and button text are not bindable properties: only a change of all redraws.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a change that arrives during the pass
            // sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelTitle = null;
        java.lang.String viewmodelMessage = null;
        com.galleren.slydial.services.viewmodel.ErrorViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelButtonDismiss = null;
        android.view.View.OnClickListener viewmodelOnClickDismissAndroidViewViewOnClickListener = null;

        // Either bit, a new viewmodel (0x1) or a full invalidate (0x2), forces a full reread,
        // because all four views depend only on the viewmodel.
        if ((dirtyFlags & 0x3L) != 0) {



                // When the viewmodel is null the locals stay null. The text views then get null
                // text and the button gets a null listener.
                if (viewmodel != null) {
                    // read viewmodel.title
                    viewmodelTitle = viewmodel.getTitle();
                    // read viewmodel.message
                    viewmodelMessage = viewmodel.getMessage();
                    // read viewmodel.buttonDismiss
                    viewmodelButtonDismiss = viewmodel.getButtonDismiss();
                    // read viewmodel::onClickDismiss
                    viewmodelOnClickDismissAndroidViewViewOnClickListener = (((mViewmodelOnClickDismissAndroidViewViewOnClickListener == null) ? (mViewmodelOnClickDismissAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewmodelOnClickDismissAndroidViewViewOnClickListener).setValue(viewmodel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewmodelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewmodelMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewmodelButtonDismiss);
            this.mboundView3.setOnClickListener(viewmodelOnClickDismissAndroidViewViewOnClickListener);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.galleren.slydial.services.viewmodel.ErrorViewModel value;
        /**
         * Returns itself so the call can be used inline. Given null it returns null, so the button
         * is left with no listener.
         */
        public OnClickListenerImpl setValue(com.galleren.slydial.services.viewmodel.ErrorViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls the viewmodel stored by the most recent setValue.
            this.value.onClickDismiss(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
