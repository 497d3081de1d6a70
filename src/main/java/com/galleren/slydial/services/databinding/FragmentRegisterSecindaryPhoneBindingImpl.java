/*
 * Connects the secondary phone registration layout to a RegSecondMobileNumberViewModel. The
 * continue button and the root layout get click listeners that forward to the viewmodel, and both
 * number fields get the viewmodel's text watchers. Setters and change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits under
 * the object lock, then pushes viewmodel values into the views. The viewmodel is registered at
 * local field slot 0, so its change notifications arrive through onFieldChange.
 */
package com.galleren.slydial.services.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galleren.slydial.services.R;

public class FragmentRegisterSecindaryPhoneBindingImpl extends FragmentRegisterSecindaryPhoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * There are no included layouts. sViewsWithIds maps the ids of views that have no expressions
     * to slots 4 to 7 of the bindings array, after slots 0 to 3, which hold the root and the bound
     * views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlHeader, 4);
        sViewsWithIds.put(R.id.tvHeader, 5);
        sViewsWithIds.put(R.id.linearLayout, 6);
        sViewsWithIds.put(R.id.tvInfo, 7);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewmodelHideSoftKeyboardAndroidViewViewOnClickListener;
    /**
     * The click listener wrappers are created once and reused on later rebinds; only their target
     * viewmodel is swapped.
     */
    private OnClickListenerImpl1 mViewmodelOnContinueAndroidViewViewOnClickListener;

    public FragmentRegisterSecindaryPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: index 0 is the root, 1 to 3 are number, renumber and continueBtn, and 4 to
        // 7 are the id-only views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentRegisterSecindaryPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 matches the single observable slot used by updateRegistration(0,
        // ...).
        super(bindingComponent, root, 1
            , (com.galleren.slydial.services.view.CustomButton) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (com.galleren.slydial.services.view.CustomEditText) bindings[1]
            , (com.galleren.slydial.services.view.CustomEditText) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.galleren.slydial.services.view.CustomTextView) bindings[5]
            , (com.galleren.slydial.services.view.CustomTextView) bindings[7]
            );
        // Views that carry bindings have their tags cleared once they are mapped.
        this.continueBtn.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.number.setTag(null);
        this.renumber.setTag(null);
        setRootTag(root);
        // Sets the dirty bits so that the first rebind pushes every value into the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces the all-ones initial value. Bit 0x2 alone still passes
                // the 0x3 mask in executeBindings, so every view is rebound.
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
        // 45 is the variable id this binding uses for its viewmodel. Any other id returns false,
        // so callers know the variable was not accepted.
        if (45 == variableId) {
            setViewmodel((com.galleren.slydial.services.viewmodel.RegSecondMobileNumberViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.galleren.slydial.services.viewmodel.RegSecondMobileNumberViewModel Viewmodel) {
        // Moves the change observer from the previous viewmodel to this one at local slot 0 before
        // the field is replaced.
        updateRegistration(0, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        // The rebind is scheduled rather than run here, so several setter calls made before it
        // runs share one executeBindings pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((com.galleren.slydial.services.viewmodel.RegSecondMobileNumberViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(com.galleren.slydial.services.viewmodel.RegSecondMobileNumberViewModel Viewmodel, int fieldId) {
        // Only field id 0, a change to the whole viewmodel, marks it dirty. Any other property
        // notification returns false and causes no rebind.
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
            // Copying and clearing under the lock means changes that arrive during binding set
            // fresh bits and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galleren.slydial.services.viewmodel.RegSecondMobileNumberViewModel viewmodel = mViewmodel;
        android.text.TextWatcher viewmodelRenumberTextWatcher = null;
        OnClickListenerImpl viewmodelHideSoftKeyboardAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewmodelOnContinueAndroidViewViewOnClickListener = null;
        android.text.TextWatcher viewmodelNumberTextWatcher = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null viewmodel every local stays null, so the button and the root lose
                // their click listeners below.
                if (viewmodel != null) {
                    // read viewmodel.numberTextWatcher
                    viewmodelNumberTextWatcher = viewmodel.getNumberTextWatcher();
                    // read viewmodel::hideSoftKeyboard
                    viewmodelHideSoftKeyboardAndroidViewViewOnClickListener = (((mViewmodelHideSoftKeyboardAndroidViewViewOnClickListener == null) ? (mViewmodelHideSoftKeyboardAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewmodelHideSoftKeyboardAndroidViewViewOnClickListener).setValue(viewmodel));
                    // read viewmodel::onContinue
                    viewmodelOnContinueAndroidViewViewOnClickListener = (((mViewmodelOnContinueAndroidViewViewOnClickListener == null) ? (mViewmodelOnContinueAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewmodelOnContinueAndroidViewViewOnClickListener).setValue(viewmodel));
                    // read viewmodel.renumberTextWatcher
                    viewmodelRenumberTextWatcher = viewmodel.getRenumberTextWatcher();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.continueBtn.setOnClickListener(viewmodelOnContinueAndroidViewViewOnClickListener);
            this.mboundView0.setOnClickListener(viewmodelHideSoftKeyboardAndroidViewViewOnClickListener);
            this.number.addTextChangedListener(viewmodelNumberTextWatcher);
            this.renumber.addTextChangedListener(viewmodelRenumberTextWatcher);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.galleren.slydial.services.viewmodel.RegSecondMobileNumberViewModel value;
        public OnClickListenerImpl1 setValue(com.galleren.slydial.services.viewmodel.RegSecondMobileNumberViewModel value) {
            this.value = value;
            // Returns null for a null viewmodel, so the view gets no listener at all rather than
            // one that would dereference null on click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onContinue(arg0); 
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.galleren.slydial.services.viewmodel.RegSecondMobileNumberViewModel value;
        public OnClickListenerImpl setValue(com.galleren.slydial.services.viewmodel.RegSecondMobileNumberViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.hideSoftKeyboard(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
