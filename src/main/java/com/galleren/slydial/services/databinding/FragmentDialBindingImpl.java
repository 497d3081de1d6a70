/*
 * Binds the dial screen layout to a DialViewModel. The constructor maps six views. After that,
 * setViewmodel and change notifications from the view model set bits in mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits under the lock, then uses them to choose
 * what to push to the views. The five click listeners are reassigned only when the view model
 * itself changed or everything was invalidated, while the premium state of textViewGetPremium is
 * reapplied on any set flag. Each listener is a small holder that forwards the click to one view
 * model method and is reused across rebinds.
 */
package com.galleren.slydial.services.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentDialBindingImpl extends FragmentDialBinding  {

    /**
     * Both tables stay null: this layout has no included layouts and no id-to-index table, and the
     * constructor takes its five views from indices 1 to 5 of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mViewmodelOnUpgradeToPremiumAndroidViewViewOnClickListener;
    /**
     * This and the neighbouring listener fields, like the one above, are created in
     * executeBindings the first time a non-null view model is bound. After that they are only
     * re-pointed at the current view model, so later rebinds allocate no new listeners.
     */
    @Nullable
    private OnClickListenerImpl1 mViewmodelOnSlydialNumberAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mViewmodelOnRecordSlydialAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl3 mViewmodelOnSlydialContactAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl4 mViewmodelOnSlydialGroupAndroidViewViewOnClickListener;

    public FragmentDialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of six slots. Index 0 is the root RelativeLayout, and 1 to 5
        // are the buttons and the text view handed to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentDialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields. The view model is registered as field 0
        // in setViewmodel, which is the only id onFieldChange handles.
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[3]
                , (android.widget.Button) bindings[1]
                , (android.widget.Button) bindings[4]
                , (android.widget.Button) bindings[2]
                , (android.widget.TextView) bindings[5]
                );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags on the root and on each bound view once mapping is done; setRootTag then
        // ties the root to this binding.
        this.mboundView0.setTag(null);
        this.recordSlydial.setTag(null);
        this.slydialContact.setTag(null);
        this.slydialGroup.setTag(null);
        this.slydialNumber.setTag(null);
        this.textViewGetPremium.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass sets all listeners and the
        // premium state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so the 0x4 bit replaces any pending bits,
                // including the all-ones start value of mDirtyFlags. Since 0x4 falls inside both
                // masks in executeBindings (0x5 and 0x7), every view update runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones start value before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 45 is accepted. For any other id nothing is stored and false is
        // returned.
        if (45 == variableId) {
            setViewmodel((com.galleren.slydial.services.viewmodel.DialViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.galleren.slydial.services.viewmodel.DialViewModel Viewmodel) {
        // Registering under local field 0 makes later change notifications from this view model
        // arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Flag 0x1 passes both the listener mask (0x5) and the premium mask (0x7) on the next
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists (the count of 1 passed to the base constructor), so any other
        // id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((com.galleren.slydial.services.viewmodel.DialViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(com.galleren.slydial.services.viewmodel.DialViewModel Viewmodel, int fieldId) {
        // Field id 0 counts as a change of the whole view model and sets 0x1, which also reassigns
        // the listeners. Field id 34 sets only 0x2, which the flag mapping names
        // premiumPerSlydial. Any other field id is reported as not handled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 34) {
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
        // Flags are copied and cleared under the lock, so a notification arriving during the pass
        // sets fresh bits that are kept for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewmodelPremiumPerSlydial = false;
        android.view.View.OnClickListener viewmodelOnSlydialNumberAndroidViewViewOnClickListener = null;
        com.galleren.slydial.services.viewmodel.DialViewModel viewmodel = mViewmodel;
        android.view.View.OnClickListener viewmodelOnSlydialContactAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewmodelOnRecordSlydialAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewmodelOnSlydialGroupAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewmodelOnUpgradeToPremiumAndroidViewViewOnClickListener = null;

        // Example: a notification with field id 34 leaves dirtyFlags at 0x2. 0x2 & 0x7 is nonzero,
        // so premiumPerSlydial is read, but 0x2 & 0x5 is zero, so the listeners are neither read
        // nor reassigned. After setViewmodel, 0x1 passes both tests.
        if ((dirtyFlags & 0x7L) != 0) {

                if ((dirtyFlags & 0x5L) != 0) {
                        // With a null view model all five listener locals stay null, so the views
                        // below get their click listeners cleared.
                        if (viewmodel != null) {
                            // read viewmodel::onUpgradeToPremium
                            viewmodelOnUpgradeToPremiumAndroidViewViewOnClickListener = (((mViewmodelOnUpgradeToPremiumAndroidViewViewOnClickListener == null) ? (mViewmodelOnUpgradeToPremiumAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewmodelOnUpgradeToPremiumAndroidViewViewOnClickListener).setValue(viewmodel));
                            // read viewmodel::onSlydialNumber
                            viewmodelOnSlydialNumberAndroidViewViewOnClickListener = (((mViewmodelOnSlydialNumberAndroidViewViewOnClickListener == null) ? (mViewmodelOnSlydialNumberAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewmodelOnSlydialNumberAndroidViewViewOnClickListener).setValue(viewmodel));
                            // read viewmodel::onRecordSlydial
                            viewmodelOnRecordSlydialAndroidViewViewOnClickListener = (((mViewmodelOnRecordSlydialAndroidViewViewOnClickListener == null) ? (mViewmodelOnRecordSlydialAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewmodelOnRecordSlydialAndroidViewViewOnClickListener).setValue(viewmodel));
                            // read viewmodel::onSlydialContact
                            viewmodelOnSlydialContactAndroidViewViewOnClickListener = (((mViewmodelOnSlydialContactAndroidViewViewOnClickListener == null) ? (mViewmodelOnSlydialContactAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewmodelOnSlydialContactAndroidViewViewOnClickListener).setValue(viewmodel));
                            // read viewmodel::onSlydialGroup
                            viewmodelOnSlydialGroupAndroidViewViewOnClickListener = (((mViewmodelOnSlydialGroupAndroidViewViewOnClickListener == null) ? (mViewmodelOnSlydialGroupAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mViewmodelOnSlydialGroupAndroidViewViewOnClickListener).setValue(viewmodel));
                        }
                }
                // A null view model leaves the flag false, and changePremiumState still runs with
                // false.
                if (viewmodel != null) {
                    // read viewmodel.premiumPerSlydial
                    viewmodelPremiumPerSlydial = viewmodel.isPremiumPerSlydial();
                }
        }
        // Only the 0x1 and 0x4 bits reach this block; an update that sets only 0x2 leaves the
        // listeners as they are.
        if ((dirtyFlags & 0x5L) != 0) {

            this.recordSlydial.setOnClickListener(viewmodelOnRecordSlydialAndroidViewViewOnClickListener);
            this.slydialContact.setOnClickListener(viewmodelOnSlydialContactAndroidViewViewOnClickListener);
            this.slydialGroup.setOnClickListener(viewmodelOnSlydialGroupAndroidViewViewOnClickListener);
            this.slydialNumber.setOnClickListener(viewmodelOnSlydialNumberAndroidViewViewOnClickListener);
            this.textViewGetPremium.setOnClickListener(viewmodelOnUpgradeToPremiumAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Passes the view and the flag to a static method on DialViewModel, which decides how
            // textViewGetPremium changes. It runs whenever any dirty bit was set.
            com.galleren.slydial.services.viewmodel.DialViewModel.changePremiumState(this.textViewGetPremium, viewmodelPremiumPerSlydial);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to, replaced through setValue on each pass that
         * reassigns listeners.
         */
        private com.galleren.slydial.services.viewmodel.DialViewModel value;
        /**
         * Stores the view model and returns this listener, or null when the view model is null, so
         * the result can go straight to setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.galleren.slydial.services.viewmodel.DialViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Relies on value being non-null, which holds while the listener is attached only
            // after setValue returned it rather than null.
            this.value.onUpgradeToPremium(arg0); 
        }
    }
    /**
     * Same holder pattern as OnClickListenerImpl, forwarding the click to onSlydialNumber.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.galleren.slydial.services.viewmodel.DialViewModel value;
        public OnClickListenerImpl1 setValue(com.galleren.slydial.services.viewmodel.DialViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSlydialNumber(arg0); 
        }
    }
    /**
     * Same holder pattern, forwarding the click to onRecordSlydial.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.galleren.slydial.services.viewmodel.DialViewModel value;
        public OnClickListenerImpl2 setValue(com.galleren.slydial.services.viewmodel.DialViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRecordSlydial(arg0); 
        }
    }
    /**
     * Same holder pattern, forwarding the click to onSlydialContact.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.galleren.slydial.services.viewmodel.DialViewModel value;
        public OnClickListenerImpl3 setValue(com.galleren.slydial.services.viewmodel.DialViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSlydialContact(arg0); 
        }
    }
    /**
     * Same holder pattern, forwarding the click to onSlydialGroup.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.galleren.slydial.services.viewmodel.DialViewModel value;
        public OnClickListenerImpl4 setValue(com.galleren.slydial.services.viewmodel.DialViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSlydialGroup(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): premiumPerSlydial
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
