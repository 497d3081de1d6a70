/*
 * Connects a LinearLayout form with an email field and a submit button to a
 * ForgotPasswordViewModel. setViewmodel registers the model as observed field 0, raises bit 0x1
 * and asks for a rebind. A whole-object change on the model raises the same bit through
 * onFieldChange. executeBindings takes and clears the bits under the lock. When either the model
 * bit or the initial 0x2 bit is set, it attaches the model's email watcher and wraps its
 * hideSoftKeyboard and onSubmit methods in cached click listeners for the root and the submit
 * button.
 */
package com.galleren.slydial.services.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galleren.slydial.services.R;

/**
 * Binds the forgot-password layout to a ForgotPasswordViewModel. Only flags 0x1 (view model) and
 * 0x2 (initial pass) exist.
 */
public class FragmentForgotPasswordBindingImpl extends FragmentForgotPasswordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // tvHeader is the only id-only view and sits in slot 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvHeader, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Created on the first pass that has a non-null model and reused afterwards. Each pass points
     * it at the current model.
     */
    @Nullable
    private OnClickListenerImpl mViewmodelHideSoftKeyboardAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mViewmodelOnSubmitAndroidViewViewOnClickListener;

    public FragmentForgotPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 4 slots: 0 is the root, 1 the email, 2 the submit button and 3 is tvHeader.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentForgotPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the view model registered in
        // setViewmodel.
        super(bindingComponent, root, 1
            , (com.galleren.slydial.services.view.CustomEditText) bindings[1]
            , (com.galleren.slydial.services.view.CustomButton) bindings[2]
            , (com.galleren.slydial.services.view.CustomTextView) bindings[3]
            );
        // Tags are cleared on the views that were located by tag. tvHeader was located by id and
        // is left as is.
        this.email.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.submit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x2 bit, which is enough on its own to pass the 0x3 test in
                // executeBindings and rewire every listener.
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
        // 45 is the same id that setViewmodel passes to notifyPropertyChanged. Any other id is
        // rejected with false.
        if (45 == variableId) {
            setViewmodel((com.galleren.slydial.services.viewmodel.ForgotPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.galleren.slydial.services.viewmodel.ForgotPasswordViewModel Viewmodel) {
        // Moves the observer in slot 0 from the previous model to this one, so later changes reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((com.galleren.slydial.services.viewmodel.ForgotPasswordViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(com.galleren.slydial.services.viewmodel.ForgotPasswordViewModel Viewmodel, int fieldId) {
        // Only a change reported for the whole object marks the model dirty. A change to a single
        // property returns false and causes no rebind.
        if (fieldId == com.galleren.slydial.services.BR._all) {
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
        // Copying and clearing under the lock means that a setViewmodel call during the pass sets
        // a fresh bit and schedules another pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl viewmodelHideSoftKeyboardAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewmodelOnSubmitAndroidViewViewOnClickListener = null;
        android.text.TextWatcher viewmodelEmailTextWatcher = null;
        com.galleren.slydial.services.viewmodel.ForgotPasswordViewModel viewmodel = mViewmodel;

        // For example, after construction and one setViewmodel call the flags are 0x3, and a later
        // whole-object change gives 0x1. Both values pass this mask.
        if ((dirtyFlags & 0x3L) != 0L) {

                // With a null model every local stays null, so the pass below removes the click
                // listeners.
                if (viewmodel != null) {
                    // read viewmodel::hideSoftKeyboard
                    viewmodelHideSoftKeyboardAndroidViewViewOnClickListener = (((mViewmodelHideSoftKeyboardAndroidViewViewOnClickListener == null) ? (mViewmodelHideSoftKeyboardAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewmodelHideSoftKeyboardAndroidViewViewOnClickListener).setValue(viewmodel));
                    // read viewmodel::onSubmit
                    viewmodelOnSubmitAndroidViewViewOnClickListener = (((mViewmodelOnSubmitAndroidViewViewOnClickListener == null) ? (mViewmodelOnSubmitAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewmodelOnSubmitAndroidViewViewOnClickListener).setValue(viewmodel));
                    // read viewmodel.emailTextWatcher
                    viewmodelEmailTextWatcher = viewmodel.getEmailTextWatcher();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.email.addTextChangedListener(viewmodelEmailTextWatcher);
            this.mboundView0.setOnClickListener(viewmodelHideSoftKeyboardAndroidViewViewOnClickListener);
            this.submit.setOnClickListener(viewmodelOnSubmitAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.galleren.slydial.services.viewmodel.ForgotPasswordViewModel value;
        public OnClickListenerImpl setValue(com.galleren.slydial.services.viewmodel.ForgotPasswordViewModel value) {
            this.value = value;
            // Returning null for a null model means a view is not given a listener that would call
            // into a null model.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.hideSoftKeyboard(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.galleren.slydial.services.viewmodel.ForgotPasswordViewModel value;
        public OnClickListenerImpl1 setValue(com.galleren.slydial.services.viewmodel.ForgotPasswordViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSubmit(arg0); 
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
