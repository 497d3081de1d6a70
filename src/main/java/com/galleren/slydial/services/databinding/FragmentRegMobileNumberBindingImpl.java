/*
 * Connects the mobile-number registration layout to a RegMobileNumberViewModel. The view model is
 * the only observed object: setting it, or a full-change notification from it, raises a dirty bit.
 * executeBindings then reads its listeners and text watchers and attaches them to the continue
 * button, the root view, both number fields, the checkbox and the terms link. Text watchers are
 * remembered between passes, so each pass swaps the old ones out before adding the new ones.
 */
package com.galleren.slydial.services.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.view.CustomButton;
import com.galleren.slydial.services.view.CustomEditText;
import com.galleren.slydial.services.view.CustomTextView;
import com.galleren.slydial.services.viewmodel.RegMobileNumberViewModel;

public class FragmentRegMobileNumberBindingImpl extends FragmentRegMobileNumberBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. The ids at slots 6 to 9 belong to views without binding
        // expressions and are kept so the base class receives them.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlHeader, 6);
        sViewsWithIds.put(R.id.tvHeader, 7);
        sViewsWithIds.put(R.id.linearLayout, 8);
        sViewsWithIds.put(R.id.terms_container, 9);
    }
    /**
     * The root layout, in slot 0. It is not a base class field, but it receives the
     * hideSoftKeyboard click listener.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewmodelHideSoftKeyboardAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewmodelOnContinueAndroidViewViewOnClickListener;
    // the watchers the last pass added, removed before the next ones are added
    private android.text.TextWatcher mOldViewmodelNumberTextWatcher;
    private android.text.TextWatcher mOldViewmodelRenumberTextWatcher;
    /**
     * Bit 0x1 is the view model and 0x2 a full invalidate. -1 marks everything until the
     * constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentRegMobileNumberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots cover indices 0 to 9: bound views at 0 to 5 and id-only views at 6 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentRegMobileNumberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field: slot 0 holds the view model.
        super(bindingComponent, root, 1
            , (CustomButton) bindings[3]
            , (LinearLayout) bindings[8]
            , (CustomEditText) bindings[1]
            , (CustomEditText) bindings[2]
            , (RelativeLayout) bindings[6]
            , (AppCompatCheckBox) bindings[4]
            , (RelativeLayout) bindings[9]
            , (CustomTextView) bindings[5]
            , (CustomTextView) bindings[7]
            );
        this.continueBtn.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.number.setTag(null);
        this.renumber.setTag(null);
        this.terms.setTag(null);
        this.termsLink.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls within the 0x3 mask, so the next pass reads and attaches everything
                // again.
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
        // 45 is the id of the "viewmodel" variable
        if (45 == variableId) {
            setViewmodel((RegMobileNumberViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable RegMobileNumberViewModel Viewmodel) {
        // Moves observation to the new view model in slot 0, so its notifications reach
        // onFieldChange.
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
                return onChangeViewmodel((RegMobileNumberViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(RegMobileNumberViewModel Viewmodel, int fieldId) {
        // Only fieldId 0 marks the view model dirty. Notifications for any other single property
        // return false and change nothing, because all values here are read together under one
        // bit.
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
        // The bits are copied and cleared under the lock, so bits raised during the pass are kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.TextWatcher viewmodelNumberTextWatcher = null;
        CompoundButton.OnCheckedChangeListener viewmodelTermsChecked = null;
        android.text.TextWatcher viewmodelRenumberTextWatcher = null;
        View.OnClickListener viewmodelOnTermsClicked = null;
        OnClickListenerImpl viewmodelHideSoftKeyboardAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewmodelOnContinueAndroidViewViewOnClickListener = null;
        RegMobileNumberViewModel viewmodel = mViewmodel;

        // Every value shares the 0x3 mask, so any change reads all of them again. With a null view
        // model all stay null, and the views lose their handlers.
        if ((dirtyFlags & 0x3L) != 0) {

            // onTermsClicked() is called on every pass and its returned listener is used as is.
            // hideSoftKeyboard and onContinue instead go through the cached forwarding objects.
            if (viewmodel != null) {
                // read viewmodel.onTermsClicked()
                viewmodelOnTermsClicked = viewmodel.onTermsClicked();
                // read viewmodel::hideSoftKeyboard
                viewmodelHideSoftKeyboardAndroidViewViewOnClickListener = (((mViewmodelHideSoftKeyboardAndroidViewViewOnClickListener == null) ? (mViewmodelHideSoftKeyboardAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewmodelHideSoftKeyboardAndroidViewViewOnClickListener).setValue(viewmodel));
                // read viewmodel::onContinue
                viewmodelOnContinueAndroidViewViewOnClickListener = (((mViewmodelOnContinueAndroidViewViewOnClickListener == null) ? (mViewmodelOnContinueAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewmodelOnContinueAndroidViewViewOnClickListener).setValue(viewmodel));
                // read viewmodel.numberTextWatcher
                viewmodelNumberTextWatcher = viewmodel.getNumberTextWatcher();
                // read viewmodel.renumberTextWatcher
                viewmodelRenumberTextWatcher = viewmodel.getRenumberTextWatcher();
                // read viewmodel.termsChecked
                viewmodelTermsChecked = viewmodel.getTermsChecked();
            }
        }
        // Writes happen under the same condition as the reads above.
        if ((dirtyFlags & 0x3L) != 0) {

            this.continueBtn.setOnClickListener(viewmodelOnContinueAndroidViewViewOnClickListener);
            this.mboundView0.setOnClickListener(viewmodelHideSoftKeyboardAndroidViewViewOnClickListener);
            // Removing the previous watcher before adding the current one keeps at most one bound
            // watcher per field. For example, if view model A is replaced by B, A's watcher is
            // removed and B's added; if B returns none, the field ends with no watcher and null is
            // remembered.
            this.number.removeTextChangedListener(mOldViewmodelNumberTextWatcher);
            if (viewmodelNumberTextWatcher != null) this.number.addTextChangedListener(viewmodelNumberTextWatcher);
            mOldViewmodelNumberTextWatcher = viewmodelNumberTextWatcher;
            this.renumber.removeTextChangedListener(mOldViewmodelRenumberTextWatcher);
            if (viewmodelRenumberTextWatcher != null) this.renumber.addTextChangedListener(viewmodelRenumberTextWatcher);
            mOldViewmodelRenumberTextWatcher = viewmodelRenumberTextWatcher;
            // The checkbox listener comes straight from getTermsChecked, so a null there clears
            // it.
            this.terms.setOnCheckedChangeListener(viewmodelTermsChecked);
            this.termsLink.setOnClickListener(viewmodelOnTermsClicked);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private RegMobileNumberViewModel value;
        /**
         * Returns null for a null view model so no listener is attached; executeBindings calls it
         * only with a non-null one, so onClick always has a value.
         */
        public OnClickListenerImpl setValue(RegMobileNumberViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.hideSoftKeyboard(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding continue-button clicks to onContinue.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private RegMobileNumberViewModel value;
        public OnClickListenerImpl1 setValue(RegMobileNumberViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onContinue(arg0); 
        }
    }
}
