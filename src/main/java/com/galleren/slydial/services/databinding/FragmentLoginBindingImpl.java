/*
 * Connects a LinearLayout login form to a LoginViewModel. A click on the root hides the keyboard,
 * the sign-in button and the forgot-password text call the model, and the password field gets the
 * model's text watcher. setViewmodel registers the model as observed field 0, raises bit 0x1 and
 * requests a rebind, and a whole-object change on the model raises the same bit. executeBindings
 * takes and clears the bits under the lock. Whenever 0x1 or the initial 0x2 is set, it rebuilds
 * all four attachments from the current model.
 */
package com.galleren.slydial.services.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galleren.slydial.services.R;

/**
 * Binds the login layout to a LoginViewModel. Only flags 0x1 (view model) and 0x2 (initial pass)
 * exist.
 */
public class FragmentLoginBindingImpl extends FragmentLoginBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // tvHeader is the only id-only view and sits in slot 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvHeader, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * All three listener fields are created lazily on the first pass that has a non-null model and
     * then reused. setValue points each one at the current model.
     */
    @Nullable
    private OnClickListenerImpl mViewmodelHideSoftKeyboardAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mViewmodelOnSignInAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mViewmodelOnForgotPasswordClickedAndroidViewViewOnClickListener;

    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 5 slots: 0 is the root, 1 the password, 2 the sign-in button, 3 the
        // forgot-password link and 4 is tvHeader.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not the slot order, so slot 3 goes
        // first as forgotPassword. The count of 1 reserves observer slot 0 for the view model.
        super(bindingComponent, root, 1
            , (com.galleren.slydial.services.view.CustomTextView) bindings[3]
            , (com.galleren.slydial.services.view.CustomEditText) bindings[1]
            , (com.galleren.slydial.services.view.CustomButton) bindings[2]
            , (com.galleren.slydial.services.view.CustomTextView) bindings[4]
            );
        // Views located by tag have their tags cleared. tvHeader was located by id and is left as
        // is.
        this.forgotPassword.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.password.setTag(null);
        this.signin.setTag(null);
        setRootTag(root);
        // The initial invalidateAll sets bit 0x2, so the first pass wires the views even if no
        // model is ever set. With a null model, that pass passes null to each setter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Matches the id that setViewmodel notifies with. Any other id leaves the state untouched
        // and returns false.
        if (45 == variableId) {
            setViewmodel((com.galleren.slydial.services.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.galleren.slydial.services.viewmodel.LoginViewModel Viewmodel) {
        // Moves observer slot 0 to this model, so its whole-object changes arrive at onFieldChange
        // with localFieldId 0.
        updateRegistration(0, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged lets listeners on this binding see the new viewmodel value, and
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((com.galleren.slydial.services.viewmodel.LoginViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(com.galleren.slydial.services.viewmodel.LoginViewModel Viewmodel, int fieldId) {
        // Single-property changes return false and trigger no rebind. Only a change reported for
        // the whole model sets bit 0x1.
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
        // Snapshotting and clearing under the lock means that bits set during the pass are kept
        // for a further pass rather than erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl viewmodelHideSoftKeyboardAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewmodelOnSignInAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewmodelOnForgotPasswordClickedAndroidViewViewOnClickListener = null;
        android.text.TextWatcher viewmodelPasswordTextWatcher = null;
        com.galleren.slydial.services.viewmodel.LoginViewModel viewmodel = mViewmodel;

        // For example, after construction and setViewmodel the flags are 0x3, and after a
        // whole-model change they are only 0x1. Either value passes the 0x3 mask, so every change
        // rebuilds all attachments.
        if ((dirtyFlags & 0x3L) != 0L) {

                // With a null model all four locals stay null.
                if (viewmodel != null) {
                    // read viewmodel::hideSoftKeyboard
                    viewmodelHideSoftKeyboardAndroidViewViewOnClickListener = (((mViewmodelHideSoftKeyboardAndroidViewViewOnClickListener == null) ? (mViewmodelHideSoftKeyboardAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewmodelHideSoftKeyboardAndroidViewViewOnClickListener).setValue(viewmodel));
                    // read viewmodel::onSignIn
                    viewmodelOnSignInAndroidViewViewOnClickListener = (((mViewmodelOnSignInAndroidViewViewOnClickListener == null) ? (mViewmodelOnSignInAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewmodelOnSignInAndroidViewViewOnClickListener).setValue(viewmodel));
                    // read viewmodel::onForgotPasswordClicked
                    viewmodelOnForgotPasswordClickedAndroidViewViewOnClickListener = (((mViewmodelOnForgotPasswordClickedAndroidViewViewOnClickListener == null) ? (mViewmodelOnForgotPasswordClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewmodelOnForgotPasswordClickedAndroidViewViewOnClickListener).setValue(viewmodel));
                    // read viewmodel.passwordTextWatcher
                    viewmodelPasswordTextWatcher = viewmodel.getPasswordTextWatcher();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.forgotPassword.setOnClickListener(viewmodelOnForgotPasswordClickedAndroidViewViewOnClickListener);
            this.mboundView0.setOnClickListener(viewmodelHideSoftKeyboardAndroidViewViewOnClickListener);
            this.password.addTextChangedListener(viewmodelPasswordTextWatcher);
            this.signin.setOnClickListener(viewmodelOnSignInAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.galleren.slydial.services.viewmodel.LoginViewModel value;
        public OnClickListenerImpl setValue(com.galleren.slydial.services.viewmodel.LoginViewModel value) {
            this.value = value;
            // Returning null for a null model stops a listener that would call into null from
            // being attached.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.hideSoftKeyboard(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.galleren.slydial.services.viewmodel.LoginViewModel value;
        public OnClickListenerImpl1 setValue(com.galleren.slydial.services.viewmodel.LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model's sign-in handler. value is non-null whenever
            // this listener is attached, because setValue hands back null otherwise.
            this.value.onSignIn(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.galleren.slydial.services.viewmodel.LoginViewModel value;
        public OnClickListenerImpl2 setValue(com.galleren.slydial.services.viewmodel.LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the forgot-password click, with the clicked view, to the model.
            this.value.onForgotPasswordClicked(arg0); 
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
