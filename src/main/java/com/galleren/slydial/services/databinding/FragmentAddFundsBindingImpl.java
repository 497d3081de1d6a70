/*
 * Binds an AddFundsViewModel to the add-funds layout. It wires the model's text watchers, spinner
 * adapters, item-selected listeners and two click handlers onto the fields, chooses the amount
 * label text, and keeps the card-vendor spinner's selection in step with the model. Setters and
 * change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * snapshots those bits and applies just the matching view updates. Bit 0x1 marks a new or wholly
 * changed model, 0x2 a change to field 46 alone, and 0x4 a full invalidation.
 */
package com.galleren.slydial.services.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.viewmodel.BaseViewModel;

public class FragmentAddFundsBindingImpl extends FragmentAddFundsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound expression go to fixed slots 11 to 13 of the bindings
        // array. The lower slots hold the views that receive bound values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.csv_and_zip, 11);
        sViewsWithIds.put(R.id.expiration_date_ll, 12);
        sViewsWithIds.put(R.id.amount_ll, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Receives the hideSoftKeyboard click handler, so taps on this container reach the view model.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    @Nullable
    private OnClickListenerImpl mViewmodelHideSoftKeyboardAndroidViewViewOnClickListener;
    /**
     * Each listener object is created on the first bind that has a model and reused afterwards.
     * setValue swaps in the current model.
     */
    @Nullable
    private OnClickListenerImpl1 mViewmodelOnAddFundsAndroidViewViewOnClickListener;

    public FragmentAddFundsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills a 14-slot array, indices 0 to 13, which
        // the private constructor casts into typed fields. sIncludes is null because this layout
        // pulls in no other bound layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentAddFundsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observable slot, slot 0, which setViewmodel uses to watch the model. Each
        // array index passed here must match the slot mapBindings filled, or the cast fails or
        // yields the wrong view.
        super(bindingComponent, root, 1
            , (com.galleren.slydial.services.view.CustomButton) bindings[10]
            , (android.widget.Spinner) bindings[9]
            , (com.galleren.slydial.services.view.CustomTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (com.galleren.slydial.services.view.CustomEditText) bindings[4]
            , (com.galleren.slydial.services.view.CustomEditText) bindings[3]
            , (android.widget.Spinner) bindings[2]
            , (com.galleren.slydial.services.view.CustomEditText) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (com.galleren.slydial.services.view.CustomEditText) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (com.galleren.slydial.services.view.CustomEditText) bindings[6]
            );
        // Clears the tag each bound view carried for lookup; the mapping no longer needs it once
        // the fields are set.
        this.addFunds.setTag(null);
        this.amount.setTag(null);
        this.amountLabel.setTag(null);
        this.ccEmail.setTag(null);
        this.ccNumber.setTag(null);
        this.ccVendor.setTag(null);
        this.csv.setTag(null);
        this.expirationDate.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.zipCode.setTag(null);
        setRootTag(root);
        // Schedules the first bind so every view gets its initial values even before a view model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone already selects every update in
                // executeBindings, because both the 0x5 and 0x7 masks include it. It also replaces
                // the initial all-ones value.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, even only 0x2, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 45 is accepted and routed to setViewmodel. Any other id returns false
        // so the caller knows this binding has no such variable. A value of the wrong type throws
        // ClassCastException in the cast.
        if (45 == variableId) {
            setViewmodel((com.galleren.slydial.services.viewmodel.AddFundsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.galleren.slydial.services.viewmodel.AddFundsViewModel Viewmodel) {
        // Registers the model in observable slot 0 so its property changes arrive at onFieldChange
        // with localFieldId 0.
        updateRegistration(0, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // ORs the bit so that bits set by earlier changes, not yet executed, are kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((com.galleren.slydial.services.viewmodel.AddFundsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(com.galleren.slydial.services.viewmodel.AddFundsViewModel Viewmodel, int fieldId) {
        // A notification covering all properties marks the whole model dirty (0x1), so every view
        // update reruns.
        if (fieldId == com.galleren.slydial.services.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 46) {
            // A change to field 46 alone sets 0x2, which in executeBindings only refreshes the
            // vendor spinner selection. Any other field id returns false, so no rebind follows.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears under the lock. A change that arrives while views are being
            // updated then sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelAmountLabel = null;
        com.galleren.slydial.services.viewmodel.AddFundsViewModel viewmodel = mViewmodel;
        android.text.TextWatcher viewmodelZipCodeTextWatcher = null;
        android.widget.ArrayAdapter<java.lang.String> viewmodelCcVendorAdapter = null;
        android.widget.AdapterView.OnItemSelectedListener viewmodelAmountListener = null;
        android.widget.AdapterView.OnItemSelectedListener viewmodelCcVendorListener = null;
        android.text.TextWatcher viewmodelCcEmailAddressWatcher = null;
        android.text.TextWatcher viewmodelDateTextWatcher = null;
        android.text.TextWatcher viewmodelCcNumberTextWatcher = null;
        OnClickListenerImpl1 viewmodelOnAddFundsAndroidViewViewOnClickListener = null;
        int viewmodelAmountAdapterGetCount = 0;
        android.widget.ArrayAdapter<java.lang.String> viewmodelAmountAdapter = null;
        boolean viewmodelAmountAdapterGetCountInt1 = false;
        int viewmodelWhichVendorIsSelected = 0;
        android.text.TextWatcher viewmodelCsvTextWatcher = null;
        OnClickListenerImpl viewmodelHideSoftKeyboardAndroidViewViewOnClickListener = null;

        // Worked example: after only a field-46 change, dirtyFlags is 0x2. This block runs, the
        // 0x5 block is skipped, and only whichVendorIsSelected is read and applied.
        if ((dirtyFlags & 0x7L) != 0) {
            // Bits 0x1 or 0x4 mean the model itself may be different, so every listener, watcher
            // and adapter is read again. With a null model they all stay null, and the calls below
            // then pass null to the views.
            if ((dirtyFlags & 0x5L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.zipCodeTextWatcher
                    viewmodelZipCodeTextWatcher = viewmodel.getZipCodeTextWatcher();
                    // read viewmodel.ccVendorAdapter
                    viewmodelCcVendorAdapter = viewmodel.getCcVendorAdapter();
                    // read viewmodel.amountListener
                    viewmodelAmountListener = viewmodel.getAmountListener();
                    // read viewmodel::hideSoftKeyboard
                    viewmodelHideSoftKeyboardAndroidViewViewOnClickListener = (((mViewmodelHideSoftKeyboardAndroidViewViewOnClickListener == null) ? (mViewmodelHideSoftKeyboardAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewmodelHideSoftKeyboardAndroidViewViewOnClickListener).setValue(viewmodel));
                    // read viewmodel.ccVendorListener
                    viewmodelCcVendorListener = viewmodel.getCcVendorListener();
                    // read viewmodel.ccEmailAddressWatcher
                    viewmodelCcEmailAddressWatcher = viewmodel.getCcEmailAddressWatcher();
                    // read viewmodel.dateTextWatcher
                    viewmodelDateTextWatcher = viewmodel.getDateTextWatcher();
                    // read viewmodel.ccNumberTextWatcher
                    viewmodelCcNumberTextWatcher = viewmodel.getCcNumberTextWatcher();
                    // read viewmodel::onAddFunds
                    viewmodelOnAddFundsAndroidViewViewOnClickListener = (((mViewmodelOnAddFundsAndroidViewViewOnClickListener == null) ? (mViewmodelOnAddFundsAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewmodelOnAddFundsAndroidViewViewOnClickListener).setValue(viewmodel));
                    // read viewmodel.amountAdapter
                    viewmodelAmountAdapter = viewmodel.getAmountAdapter();
                    // read viewmodel.csvTextWatcher
                    viewmodelCsvTextWatcher = viewmodel.getCsvTextWatcher();
                }


                // read viewmodel.amountAdapter.getCount()
                viewmodelAmountAdapterGetCount = ((viewmodelAmountAdapter) != null) ? viewmodelAmountAdapter.getCount() : 0;
                // read viewmodel.amountAdapter.getCount() > 1
                viewmodelAmountAdapterGetCountInt1 = (viewmodelAmountAdapterGetCount) > (1);
                if((dirtyFlags & 0x5L) != 0) {
                    if(viewmodelAmountAdapterGetCountInt1) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read viewmodel.amountAdapter.getCount() > 1 ? @string/add_funds_amount_group_slydial : @string/add_funds_amount
                    viewmodelAmountLabel = amountLabel.getResources().getString(viewmodelAmountAdapterGetCountInt1 ? R.string.add_funds_amount_group_slydial : R.string.add_funds_amount);
            }
            // Read whenever any bit is set, including 0x2 alone. With a null model the index stays
            // 0.
            if (viewmodel != null) {
                // read viewmodel.whichVendorIsSelected
                viewmodelWhichVendorIsSelected = viewmodel.getWhichVendorIsSelected();
            }
        }
        // Rebinds all listeners, watchers and adapters. The amount label was chosen above from the
        // amount adapter's size: 3 entries give add_funds_amount_group_slydial, while 1 entry or a
        // null adapter (count 0) gives add_funds_amount.
        if ((dirtyFlags & 0x5L) != 0) {

            // With a null model, setValue returned null, so this call removes the click handler.
            this.addFunds.setOnClickListener(viewmodelOnAddFundsAndroidViewViewOnClickListener);
            BaseViewModel.setListAdapter(this.amount, viewmodelAmountAdapter);
            this.amount.setOnItemSelectedListener(viewmodelAmountListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountLabel, viewmodelAmountLabel);
            this.ccEmail.addTextChangedListener(viewmodelCcEmailAddressWatcher);
            this.ccNumber.addTextChangedListener(viewmodelCcNumberTextWatcher);
            BaseViewModel.setListAdapter(this.ccVendor, viewmodelCcVendorAdapter);
            this.ccVendor.setOnItemSelectedListener(viewmodelCcVendorListener);
            this.csv.addTextChangedListener(viewmodelCsvTextWatcher);
            this.expirationDate.addTextChangedListener(viewmodelDateTextWatcher);
            this.mboundView1.setOnClickListener(viewmodelHideSoftKeyboardAndroidViewViewOnClickListener);
            this.zipCode.addTextChangedListener(viewmodelZipCodeTextWatcher);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Applies the selected vendor index on every rebind. When the model changed, the
            // vendor adapter was set earlier in this same pass, so the index refers to the current
            // adapter's items.
            this.ccVendor.setSelection(viewmodelWhichVendorIsSelected);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model the click is forwarded to; replaced each time the model-level block in
         * executeBindings runs.
         */
        private com.galleren.slydial.services.viewmodel.AddFundsViewModel value;
        public OnClickListenerImpl setValue(com.galleren.slydial.services.viewmodel.AddFundsViewModel value) {
            this.value = value;
            // Returns null for a null model, so the caller installs no listener rather than one
            // that would dereference null on click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the click and the clicked view to the model's hideSoftKeyboard.
            this.value.hideSoftKeyboard(view); 
        }
    }
    /**
     * Follows the same pattern as OnClickListenerImpl, but forwards clicks to onAddFunds.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.galleren.slydial.services.viewmodel.AddFundsViewModel value;
        public OnClickListenerImpl1 setValue(com.galleren.slydial.services.viewmodel.AddFundsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onAddFunds(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
