/*
 * Concrete binding for the phone number verification layout that maps views and never writes data
 * into them. The constructor resolves twelve ids plus the root into a thirteen-slot array, passes
 * the views to the superclass in its parameter order, and requests a first pass through
 * invalidateAll. With no variables and no observed fields, executeBindings only clears the dirty
 * flag, so hasPendingBindings reports true only until that first pass.
 */
package com.galleren.slydial.services.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galleren.slydial.services.R;

public class ActivityPhoneNumberVerificationAcrivityBindingImpl extends ActivityPhoneNumberVerificationAcrivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is a position in the bindings array; the constructor reads each view back by
        // the same index, so the two must change together.
        sViewsWithIds.put(R.id.rlHeader, 1);
        sViewsWithIds.put(R.id.tvHeader, 2);
        sViewsWithIds.put(R.id.linearLayout, 3);
        sViewsWithIds.put(R.id.tvInfo, 4);
        sViewsWithIds.put(R.id.tvWrongNumber, 5);
        sViewsWithIds.put(R.id.tvEnter, 6);
        sViewsWithIds.put(R.id.verficationCode, 7);
        sViewsWithIds.put(R.id.tvResendCode, 8);
        sViewsWithIds.put(R.id.tvTimer, 9);
        sViewsWithIds.put(R.id.continueBtn, 10);
        sViewsWithIds.put(R.id.rlProgressBar, 11);
        sViewsWithIds.put(R.id.loader, 12);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityPhoneNumberVerificationAcrivityBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root at 0 plus the twelve ids mapped to 1 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityPhoneNumberVerificationAcrivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing on this binding is observed, so onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (com.galleren.slydial.services.view.CustomButton) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.galleren.slydial.services.view.CustomTextView) bindings[6]
            , (com.galleren.slydial.services.view.CustomTextView) bindings[2]
            , (com.galleren.slydial.services.view.CustomTextView) bindings[4]
            , (com.galleren.slydial.services.view.CustomTextView) bindings[8]
            , (com.galleren.slydial.services.view.CustomTextView) bindings[9]
            , (com.galleren.slydial.services.view.CustomTextView) bindings[5]
            , (com.galleren.slydial.services.view.CustomEditText) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root view's tag after mapping; setRootTag then records this binding on root
        // so that bind can find it later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag bit; it marks the pending initial pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so every change notification is ignored and returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
