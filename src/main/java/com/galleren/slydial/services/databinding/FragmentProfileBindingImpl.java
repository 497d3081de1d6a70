/*
 * Connects the profile screen's views to a ProfileViewModel: it locates the views once, observes
 * the view model, and copies its values and click handlers onto the views on each rebind. Changes
 * are recorded as bits in mDirtyFlags by setViewmodel, invalidateAll and onChangeViewmodel.
 * executeBindings later reads and clears those bits and touches only the views whose bits are set.
 * mDirtyFlags is the state shared between these change paths and the binding pass, and each access
 * to it is guarded by synchronizing on this. Clicks go through five small listener classes that
 * hold the current view model and forward each click to one of its methods.
 */
package com.galleren.slydial.services.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galleren.slydial.services.R;

public class FragmentProfileBindingImpl extends FragmentProfileBinding  {

    /**
     * No other layouts are included in this one, so mapBindings gets null for its include table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids of views that have an id but no binding expression to their slot in the
     * bindings array, filling slots 13 to 28; slots 0 to 12 are the bound views, whose tags the
     * constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.personal_information, 13);
        sViewsWithIds.put(R.id.change_email, 14);
        sViewsWithIds.put(R.id.username_container, 15);
        sViewsWithIds.put(R.id.email_container, 16);
        sViewsWithIds.put(R.id.rlPhone, 17);
        sViewsWithIds.put(R.id.ivCheck, 18);
        sViewsWithIds.put(R.id.rlSecondNumber, 19);
        sViewsWithIds.put(R.id.tvLabelSecondPhone, 20);
        sViewsWithIds.put(R.id.phoneSecond, 21);
        sViewsWithIds.put(R.id.ivCheck2, 22);
        sViewsWithIds.put(R.id.ivDelete, 23);
        sViewsWithIds.put(R.id.vSecondNumber, 24);
        sViewsWithIds.put(R.id.addSecondPhoneNumber, 25);
        sViewsWithIds.put(R.id.linPlan, 26);
        sViewsWithIds.put(R.id.planName, 27);
        sViewsWithIds.put(R.id.continueBtns, 28);
    }
    // views
    private final android.widget.ScrollView mboundView0;
    /**
     * Layout in slot 1 that receives the view model's hideSoftKeyboard handler, so a tap on it
     * calls that method.
     */
    private final android.widget.LinearLayout mboundView1;
    // listeners
    private OnClickListenerImpl mViewmodelOnCancelAndroidViewViewOnClickListener;
    /**
     * Each of these listener objects is created on the first pass that has a non-null view model
     * and is reused after that, with setValue pointing it at the current view model.
     */
    private OnClickListenerImpl1 mViewmodelOnAddFundsClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewmodelHideSoftKeyboardAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewmodelOnLogoutClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mViewmodelOnSaveAndroidViewViewOnClickListener;
    /**
     * Pending-change bits: 0x1 means the view model was replaced or all its properties changed.
     * 0x2 through 0x400 each mark one property, in the order username, usernameEditable,
     * emailAddress, emailEditable, phoneNumber, balance, planName, shouldShowExpirationDate,
     * expirationDate and buttonsEnabled. 0x800 means full invalidation. The field starts with
     * every bit set, but the constructor's invalidateAll replaces that with 0x800.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 29 is the size of the bindings array, slots 0 through 28, which matches the highest
        // index, 28, in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class there is one observed local field, the view model, registered
        // as field 0 in setViewmodel; each array entry is cast to the view type that the base
        // class field expects.
        super(bindingComponent, root, 1
            , (com.galleren.slydial.services.view.CustomTextView) bindings[10]
            , (com.galleren.slydial.services.view.CustomTextView) bindings[25]
            , (android.widget.Button) bindings[11]
            , (com.galleren.slydial.services.view.CustomTextView) bindings[14]
            , (android.widget.LinearLayout) bindings[28]
            , (com.galleren.slydial.services.view.CustomEditText) bindings[3]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[26]
            , (com.galleren.slydial.services.view.CustomTextView) bindings[5]
            , (com.galleren.slydial.services.view.CustomTextView) bindings[13]
            , (com.galleren.slydial.services.view.CustomTextView) bindings[4]
            , (com.galleren.slydial.services.view.CustomTextView) bindings[21]
            , (com.galleren.slydial.services.view.CustomTextView) bindings[27]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.Button) bindings[12]
            , (com.galleren.slydial.services.view.CustomTextView) bindings[6]
            , (com.galleren.slydial.services.view.CustomTextView) bindings[9]
            , (com.galleren.slydial.services.view.CustomTextView) bindings[20]
            , (com.galleren.slydial.services.view.CustomTextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[15]
            , (com.galleren.slydial.services.view.CustomEditText) bindings[2]
            , (android.view.View) bindings[24]
            );
        // Each view that carries a binding expression has its tag set to null once it has been
        // located.
        this.addFunds.setTag(null);
        this.cancel.setTag(null);
        this.email.setTag(null);
        this.linExpirationDate.setTag(null);
        this.logout.setTag(null);
        // Slots 0 and 1 are bound views with no public field, so they are kept here.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.phone.setTag(null);
        this.save.setTag(null);
        this.tvCredit.setTag(null);
        this.tvExpirationDate.setTag(null);
        this.tvPlanName.setTag(null);
        this.usernameNumber.setTag(null);
        // Links the root view to this binding so the binding can be found from the view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the views are filled even before
        // a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x800 alone suffices: every mask tested in
                // executeBindings includes it, so each view is rewritten on the next pass.
                mDirtyFlags = 0x800L;
        }
        // The flag is set before this call so the scheduled pass sees it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the per-property bits from onChangeViewmodel, means a pass is
            // still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only id 45, the view model variable and the same id that setViewmodel passes to
        // notifyPropertyChanged, is accepted; any other id changes nothing and returns false to
        // show it was not handled.
        boolean variableSet = true;
        // viewmodel
        if (45 == variableId) {
            // The cast throws ClassCastException if the object is not a ProfileViewModel.
            setViewmodel((com.galleren.slydial.services.viewmodel.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(com.galleren.slydial.services.viewmodel.ProfileViewModel Viewmodel) {
        // Registers the new view model as observed local field 0, so its property changes reach
        // onFieldChange.
        updateRegistration(0, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x1 makes every view-model-dependent block in executeBindings run, since each mask
            // includes it.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 45, the view model, changed.
        notifyPropertyChanged(45);
        // Schedules a pass rather than binding at once.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0, the view model registered in setViewmodel, is the only local field; any other
        // id returns false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((com.galleren.slydial.services.viewmodel.ProfileViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id reported by the view model into its dirty bit and returns true so a
     * rebind is scheduled. Id 0 means all properties changed and maps to 0x1, which refreshes
     * every dependent view. Unknown ids return false and change nothing. Example: id 16 sets 0x8,
     * and the next pass rewrites only the email text.
     */
    private boolean onChangeViewmodel(com.galleren.slydial.services.viewmodel.ProfileViewModel Viewmodel, int fieldId) {
        // _all
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // username
        else if (fieldId == 43) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // usernameEditable
        else if (fieldId == 44) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // emailAddress
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // emailEditable
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // phoneNumber
        else if (fieldId == 28) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // balance
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // planName
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // shouldShowExpirationDate
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // expirationDate
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // buttonsEnabled
        else if (fieldId == 3) {
            synchronized(this) {
                    // buttonsEnabled gets 0x400, which executeBindings tests together with 0x1 and
                    // 0x800 as mask 0xc01.
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change reported while this pass runs
        // sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the view model is null: null text, false
        // flags, null click listeners and watchers, and GONE for the expiration row.
        int viewmodelShouldShowExpirationDateViewVISIBLEViewGONE = 0;
        boolean viewmodelEmailEditable = false;
        boolean viewmodelButtonsEnabled = false;
        boolean viewmodelUsernameEditable = false;
        java.lang.String viewmodelBalance = null;
        java.lang.String viewmodelExpirationDate = null;
        android.text.TextWatcher viewmodelEmailTextWatcher = null;
        java.lang.String viewmodelEmailAddress = null;
        com.galleren.slydial.services.viewmodel.ProfileViewModel viewmodel = mViewmodel;
        boolean viewmodelShouldShowExpirationDate = false;
        java.lang.String viewmodelPlanName = null;
        java.lang.String viewmodelPhoneNumber = null;
        android.text.TextWatcher viewmodelUsernameTextWatcher = null;
        java.lang.String viewmodelUsername = null;
        OnClickListenerImpl viewmodelOnCancelAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewmodelOnAddFundsClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewmodelHideSoftKeyboardAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 viewmodelOnLogoutClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 viewmodelOnSaveAndroidViewViewOnClickListener = null;

        // 0xfff covers bits 0x1 through 0x800; when none of them is set, no value is read.
        if ((dirtyFlags & 0xfffL) != 0) {


                // Each mask is one property bit plus 0x1 and 0x800, so a value is read when its
                // own property changed, when the view model was replaced, or on full invalidation;
                // 0xc01 is buttonsEnabled.
                if ((dirtyFlags & 0xc01L) != 0) {
                        // With a null view model the read is skipped and the default above stays.
                        if (viewmodel != null) {
                            // read viewmodel.buttonsEnabled
                            viewmodelButtonsEnabled = viewmodel.isButtonsEnabled();
                        }
                }
                // Listeners and text watchers depend only on which view model instance is set, so
                // they are refreshed only under 0x801 and not on property changes.
                if ((dirtyFlags & 0x801L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel::onCancel
                            if (mViewmodelOnCancelAndroidViewViewOnClickListener == null) {
                                // Created once and then reused; setValue switches it to the
                                // current view model.
                                mViewmodelOnCancelAndroidViewViewOnClickListener = new OnClickListenerImpl();
                            }
                            // setValue returns the same cached object when the view model is
                            // non-null, so this local holds the shared listener.
                            viewmodelOnCancelAndroidViewViewOnClickListener = mViewmodelOnCancelAndroidViewViewOnClickListener.setValue(viewmodel);
                        }

                        if (viewmodel != null) {
                            // read viewmodel::onAddFundsClicked
                            if (mViewmodelOnAddFundsClickedAndroidViewViewOnClickListener == null) {
                                mViewmodelOnAddFundsClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                            }
                            viewmodelOnAddFundsClickedAndroidViewViewOnClickListener = mViewmodelOnAddFundsClickedAndroidViewViewOnClickListener.setValue(viewmodel);
                        }
                        if (viewmodel != null) {
                            // read viewmodel::hideSoftKeyboard
                            if (mViewmodelHideSoftKeyboardAndroidViewViewOnClickListener == null) {
                                mViewmodelHideSoftKeyboardAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                            }
                            viewmodelHideSoftKeyboardAndroidViewViewOnClickListener = mViewmodelHideSoftKeyboardAndroidViewViewOnClickListener.setValue(viewmodel);
                        }

                        if (viewmodel != null) {
                            // read viewmodel::onLogoutClicked
                            if (mViewmodelOnLogoutClickedAndroidViewViewOnClickListener == null) {
                                mViewmodelOnLogoutClickedAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                            }
                            viewmodelOnLogoutClickedAndroidViewViewOnClickListener = mViewmodelOnLogoutClickedAndroidViewViewOnClickListener.setValue(viewmodel);
                        }
                        // Text watchers are taken straight from the view model instead of being
                        // wrapped like the click handlers.
                        if (viewmodel != null) {
                            // read viewmodel.emailTextWatcher
                            viewmodelEmailTextWatcher = viewmodel.getEmailTextWatcher();
                            // read viewmodel.usernameTextWatcher
                            viewmodelUsernameTextWatcher = viewmodel.getUsernameTextWatcher();
                        }
                        if (viewmodel != null) {
                            // read viewmodel::onSave
                            if (mViewmodelOnSaveAndroidViewViewOnClickListener == null) {
                                mViewmodelOnSaveAndroidViewViewOnClickListener = new OnClickListenerImpl4();
                            }
                            viewmodelOnSaveAndroidViewViewOnClickListener = mViewmodelOnSaveAndroidViewViewOnClickListener.setValue(viewmodel);
                        }
                }
                // Example: an emailAddress change sets 0x8. With dirtyFlags 0x8, this mask 0x809
                // matches, but 0x821 and the other masks do not, so only the email is read and
                // later written.
                if ((dirtyFlags & 0x809L) != 0) {


                        if (viewmodel != null) {
                            // read viewmodel.emailAddress
                            viewmodelEmailAddress = viewmodel.getEmailAddress();
                        }
                }
                if ((dirtyFlags & 0x821L) != 0) {


                        if (viewmodel != null) {
                            // read viewmodel.phoneNumber
                            viewmodelPhoneNumber = viewmodel.getPhoneNumber();
                        }
                }
                // When the view model is null the flag stays false, so the row becomes GONE.
                if ((dirtyFlags & 0x901L) != 0) {


                        if (viewmodel != null) {
                            // read viewmodel.shouldShowExpirationDate
                            viewmodelShouldShowExpirationDate = viewmodel.isShouldShowExpirationDate();
                        }
                        if((dirtyFlags & 0x901L) != 0) {
                            if(viewmodelShouldShowExpirationDate) {
                                    dirtyFlags |= 0x2000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000L;
                            }
                        }
                    // read viewmodel.shouldShowExpirationDate ? View.VISIBLE : View.GONE
                    viewmodelShouldShowExpirationDateViewVISIBLEViewGONE = ((viewmodelShouldShowExpirationDate) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0xa01 is expirationDate with the view model and invalidation bits.
                if ((dirtyFlags & 0xa01L) != 0) {


                        if (viewmodel != null) {
                            // read viewmodel.expirationDate
                            viewmodelExpirationDate = viewmodel.getExpirationDate();
                        }
                }
                // 0x811 is emailEditable.
                if ((dirtyFlags & 0x811L) != 0) {


                        if (viewmodel != null) {
                            // read viewmodel.emailEditable
                            viewmodelEmailEditable = viewmodel.isEmailEditable();
                        }
                }
                // 0x803 is username, which is shown in usernameNumber.
                if ((dirtyFlags & 0x803L) != 0) {


                        if (viewmodel != null) {
                            // read viewmodel.username
                            viewmodelUsername = viewmodel.getUsername();
                        }
                }
                // 0x805 is usernameEditable.
                if ((dirtyFlags & 0x805L) != 0) {


                        if (viewmodel != null) {
                            // read viewmodel.usernameEditable
                            viewmodelUsernameEditable = viewmodel.isUsernameEditable();
                        }
                }
                // 0x841 is balance, shown in tvCredit.
                if ((dirtyFlags & 0x841L) != 0) {


                        if (viewmodel != null) {
                            // read viewmodel.balance
                            viewmodelBalance = viewmodel.getBalance();
                        }
                }
                // 0x881 is planName, shown in tvPlanName.
                if ((dirtyFlags & 0x881L) != 0) {


                        if (viewmodel != null) {
                            // read viewmodel.planName
                            viewmodelPlanName = viewmodel.getPlanName();
                        }
                }
        }
        // For click listeners, a null value removes the handler that the previous view model had
        // set.
        if ((dirtyFlags & 0x801L) != 0) {

            this.addFunds.setOnClickListener(viewmodelOnAddFundsClickedAndroidViewViewOnClickListener);
            this.cancel.setOnClickListener(viewmodelOnCancelAndroidViewViewOnClickListener);
            this.email.addTextChangedListener(viewmodelEmailTextWatcher);
            this.logout.setOnClickListener(viewmodelOnLogoutClickedAndroidViewViewOnClickListener);
            this.mboundView1.setOnClickListener(viewmodelHideSoftKeyboardAndroidViewViewOnClickListener);
            this.save.setOnClickListener(viewmodelOnSaveAndroidViewViewOnClickListener);
            this.usernameNumber.addTextChangedListener(viewmodelUsernameTextWatcher);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // One buttonsEnabled value sets cancel and save together through the view model's
            // static helper.
            com.galleren.slydial.services.viewmodel.ProfileViewModel.changeClickableState(this.cancel, viewmodelButtonsEnabled);
            com.galleren.slydial.services.viewmodel.ProfileViewModel.changeClickableState(this.save, viewmodelButtonsEnabled);
        }
        if ((dirtyFlags & 0x809L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, viewmodelEmailAddress);
        }
        if ((dirtyFlags & 0x811L) != 0) {

            // Email editability is applied through the view model's static helper, separately from
            // the email text.
            com.galleren.slydial.services.viewmodel.ProfileViewModel.changeEditableState(this.email, viewmodelEmailEditable);
        }
        if ((dirtyFlags & 0x901L) != 0) {

            // Applies the VISIBLE or GONE value chosen above; GONE also removes the row from the
            // layout.
            this.linExpirationDate.setVisibility(viewmodelShouldShowExpirationDateViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x821L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone, viewmodelPhoneNumber);
        }
        if ((dirtyFlags & 0x841L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCredit, viewmodelBalance);
        }
        if ((dirtyFlags & 0xa01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExpirationDate, viewmodelExpirationDate);
        }
        if ((dirtyFlags & 0x881L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlanName, viewmodelPlanName);
        }
        if ((dirtyFlags & 0x803L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usernameNumber, viewmodelUsername);
        }
        if ((dirtyFlags & 0x805L) != 0) {

            // Username editability uses the same static helper as the email field.
            com.galleren.slydial.services.viewmodel.ProfileViewModel.changeEditableState(this.usernameNumber, viewmodelUsernameEditable);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * View model that clicks are forwarded to; it is replaced on each pass that sees 0x801.
         */
        private com.galleren.slydial.services.viewmodel.ProfileViewModel value;
        /**
         * Stores the view model and returns this, or null when given null, so a null view model
         * leaves the view with no listener rather than one whose onClick would dereference null.
         */
        public OnClickListenerImpl setValue(com.galleren.slydial.services.viewmodel.ProfileViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to onCancel on the view model from the last setValue.
            value.onCancel(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.galleren.slydial.services.viewmodel.ProfileViewModel value;
        public OnClickListenerImpl1 setValue(com.galleren.slydial.services.viewmodel.ProfileViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to onAddFundsClicked.
            value.onAddFundsClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.galleren.slydial.services.viewmodel.ProfileViewModel value;
        public OnClickListenerImpl2 setValue(com.galleren.slydial.services.viewmodel.ProfileViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to hideSoftKeyboard.
            value.hideSoftKeyboard(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.galleren.slydial.services.viewmodel.ProfileViewModel value;
        public OnClickListenerImpl3 setValue(com.galleren.slydial.services.viewmodel.ProfileViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to onLogoutClicked.
            value.onLogoutClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.galleren.slydial.services.viewmodel.ProfileViewModel value;
        public OnClickListenerImpl4 setValue(com.galleren.slydial.services.viewmodel.ProfileViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to onSave.
            value.onSave(arg0); 
        }
    }
}
