/*
 * Binds a CreateAccountViewModel to the create-account layout. It attaches the view model's four
 * text watchers to the username, email, password and confirm-password fields, sends clicks on the
 * sign-up button to onSignUp and clicks on the inner RelativeLayout to hideSoftKeyboard.
 * setViewmodel and a change to all properties set bit 0x1, invalidateAll sets bit 0x2, and each
 * then requests a rebind. executeBindings takes and clears the bits under the instance lock and,
 * when either bit is set, rereads every listener and reattaches it.
 */
package com.galleren.slydial.services.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galleren.slydial.services.R;

public class FragmentCreateAccountBindingImpl extends FragmentCreateAccountBinding {

    /**
     * No layouts are included, so this stays null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only tvHeader is found by id, into slot 7; the other views in slots 0 to 6 come from
        // their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvHeader, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Its click listener comes from the view model's hideSoftKeyboard.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @Nullable
    private OnClickListenerImpl mViewmodelHideSoftKeyboardAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mViewmodelOnSignUpAndroidViewViewOnClickListener;

    public FragmentCreateAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover indices 0 to 7, the highest being tvHeader's slot 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCreateAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots passed are confirm password 5, email 3, password 4, sign-up 6, header 7 and
        // username 2, in the order of the base constructor's parameters.
        super(bindingComponent, root, 1
            , (com.galleren.slydial.services.view.CustomEditText) bindings[5]
            , (com.galleren.slydial.services.view.CustomEditText) bindings[3]
            , (com.galleren.slydial.services.view.CustomEditText) bindings[4]
            , (com.galleren.slydial.services.view.CustomButton) bindings[6]
            , (com.galleren.slydial.services.view.CustomTextView) bindings[7]
            , (com.galleren.slydial.services.view.CustomEditText) bindings[2]
            );
        // Clears the tags that mapBindings used to locate these views; tvHeader was found by id,
        // so its tag is left as it is.
        this.confirmPassword.setTag(null);
        this.email.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.password.setTag(null);
        this.signup.setTag(null);
        this.username.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 0x2, which passes the 0x3 mask, so the first pass attaches every
        // listener.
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
            // Stays true from any setter or invalidation until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 45 is the only variable id accepted; any other id returns false and changes nothing.
        if (45 == variableId) {
            setViewmodel((com.galleren.slydial.services.viewmodel.CreateAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.galleren.slydial.services.viewmodel.CreateAccountViewModel Viewmodel) {
        // Registers the view model in local slot 0, so its property notifications reach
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
                // Returns true only when a rebind is needed; slots other than 0 are ignored.
                return onChangeViewmodel((com.galleren.slydial.services.viewmodel.CreateAccountViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(com.galleren.slydial.services.viewmodel.CreateAccountViewModel Viewmodel, int fieldId) {
        // Only a change to all properties triggers a rebind; a change to any single property
        // returns false and leaves the views as they are.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags inside the lock lets a change made during this pass set fresh bits
            // for a later pass.
            mDirtyFlags = 0;
        }
        android.text.TextWatcher viewmodelPasswordTextWatcher = null;
        OnClickListenerImpl1 viewmodelOnSignUpAndroidViewViewOnClickListener = null;
        com.galleren.slydial.services.viewmodel.CreateAccountViewModel viewmodel = mViewmodel;
        android.text.TextWatcher viewmodelEmailTextWatcher = null;
        OnClickListenerImpl viewmodelHideSoftKeyboardAndroidViewViewOnClickListener = null;
        android.text.TextWatcher viewmodelConfirmPasswordTextWatcher = null;
        android.text.TextWatcher viewmodelUsernameTextWatcher = null;

        // Both bits lead to the same work: 0x1 after a new view model or an all-properties change,
        // 0x2 after invalidateAll.
        if ((dirtyFlags & 0x3L) != 0L) {



                // Each read is guarded on its own, so with a null view model all six listeners
                // stay null.
                if (viewmodel != null) {
                    // read viewmodel::hideSoftKeyboard
                    viewmodelHideSoftKeyboardAndroidViewViewOnClickListener = (((mViewmodelHideSoftKeyboardAndroidViewViewOnClickListener == null) ? (mViewmodelHideSoftKeyboardAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewmodelHideSoftKeyboardAndroidViewViewOnClickListener).setValue(viewmodel));
                }

                if (viewmodel != null) {
                    // read viewmodel::onSignUp
                    viewmodelOnSignUpAndroidViewViewOnClickListener = (((mViewmodelOnSignUpAndroidViewViewOnClickListener == null) ? (mViewmodelOnSignUpAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewmodelOnSignUpAndroidViewViewOnClickListener).setValue(viewmodel));
                }

                if (viewmodel != null) {
                    // read viewmodel.passwordTextWatcher
                    viewmodelPasswordTextWatcher = viewmodel.getPasswordTextWatcher();
                }

                if (viewmodel != null) {
                    // read viewmodel.confirmPasswordTextWatcher
                    viewmodelConfirmPasswordTextWatcher = viewmodel.getConfirmPasswordTextWatcher();
                }

                if (viewmodel != null) {
                    // read viewmodel.emailTextWatcher
                    viewmodelEmailTextWatcher = viewmodel.getEmailTextWatcher();
                }

                if (viewmodel != null) {
                    // read viewmodel.usernameTextWatcher
                    viewmodelUsernameTextWatcher = viewmodel.getUsernameTextWatcher();
                }
        }
        // With a null view model setOnClickListener(null) removes click handling from the sign-up
        // button and the inner layout.
        if ((dirtyFlags & 0x3L) != 0) {

            this.confirmPassword.addTextChangedListener(viewmodelConfirmPasswordTextWatcher);
            this.email.addTextChangedListener(viewmodelEmailTextWatcher);
            this.mboundView1.setOnClickListener(viewmodelHideSoftKeyboardAndroidViewViewOnClickListener);
            this.password.addTextChangedListener(viewmodelPasswordTextWatcher);
            this.signup.setOnClickListener(viewmodelOnSignUpAndroidViewViewOnClickListener);
            this.username.addTextChangedListener(viewmodelUsernameTextWatcher);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.galleren.slydial.services.viewmodel.CreateAccountViewModel value;
        public OnClickListenerImpl setValue(com.galleren.slydial.services.viewmodel.CreateAccountViewModel value) {
            this.value = value;
            // Returning null for a null view model keeps a listener that would call through null
            // off the view.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the view model's hideSoftKeyboard.
            this.value.hideSoftKeyboard(arg0); 
        }
    }
    /**
     * Kept separate from OnClickListenerImpl because it calls onSignUp instead of
     * hideSoftKeyboard.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.galleren.slydial.services.viewmodel.CreateAccountViewModel value;
        public OnClickListenerImpl1 setValue(com.galleren.slydial.services.viewmodel.CreateAccountViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the view model's onSignUp.
            this.value.onSignUp(arg0); 
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
