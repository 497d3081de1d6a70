/*
 * Binds a SlydialNumberViewModel to the number-entry screen: a dial button, a number edit field
 * and a clickable header area. Setting the view model or calling invalidateAll sets bits in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * object lock. If either bit was set, it reads the model's click handlers, text watcher and
 * addNumberToCampaign flag and pushes them onto the views. Two reusable listener objects forward
 * clicks to the model, and mOldViewmodelTextWatcher keeps the watcher attached by one pass so the
 * next pass can detach it.
 */
package com.galleren.slydial.services.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galleren.slydial.services.R;

public class FragmentSlydialNumberBindingImpl extends FragmentSlydialNumberBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id rather than by binding tag: relHeader goes to slot 4 and tvHeader to
        // slot 5 of the bindings array, which the private constructor casts into the header
        // fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relHeader, 4);
        sViewsWithIds.put(R.id.tvHeader, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    // listeners
    @Nullable
    private FragmentSlydialNumberBindingImpl.OnClickListenerImpl mViewmodelHideSoftKeyboardAndroidViewViewOnClickListener;
    @Nullable
    private FragmentSlydialNumberBindingImpl.OnClickListenerImpl1 mViewmodelOnDialAndroidViewViewOnClickListener;
    // the watcher the last pass added, removed before the next one is added
    @Nullable
    private android.text.TextWatcher mOldViewmodelTextWatcher;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): null
    flag mapping end*/

    public FragmentSlydialNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 and 1 are the root LinearLayout and inner RelativeLayout, 2 is the number
        // field, 3 is the dial button, and 4 and 5 are the header views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSlydialNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.galleren.slydial.services.view.CustomButton) bindings[3]
            , (com.galleren.slydial.services.view.CustomEditText) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.galleren.slydial.services.view.CustomTextView) bindings[5]
            );
        // The tags used to find these views are cleared once each view is held in a field.
        this.dial.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.number.setTag(null);
        setRootTag(root);
        // Runs a first pass before any view model is set; with none, the dial label falls back to
        // dial_number and every listener and watcher is left unset.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them: 0x2 alone is enough, because
                // executeBindings tests the mask 0x3 and 0x2 & 0x3 = 2 is nonzero.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it came from invalidateAll (0x2) or
            // setViewmodel (0x1).
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 45 is accepted; any other id returns false, so the caller learns this
        // layout has no such variable.
        if (45 == variableId) {
            setViewmodel((com.galleren.slydial.services.viewmodel.SlydialNumberViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.galleren.slydial.services.viewmodel.SlydialNumberViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to take and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen in one locked step, so a model set during this pass sets a
        // fresh bit and requests another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelAddNumberToCampaignViewAddNumberViewDialNumber = null;
        android.text.TextWatcher viewmodelTextWatcher = null;
        boolean viewmodelAddNumberToCampaign = false;
        com.galleren.slydial.services.viewmodel.SlydialNumberViewModel viewmodel = mViewmodel;
        android.view.View.OnClickListener viewmodelHideSoftKeyboardAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewmodelOnDialAndroidViewViewOnClickListener = null;

        // Bit 0x1 and bit 0x2 lead into the same reads; with a null model every local keeps its
        // default: null listeners, a null watcher and a false flag.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel::hideSoftKeyboard(android.view.View)
                    viewmodelHideSoftKeyboardAndroidViewViewOnClickListener = (((mViewmodelHideSoftKeyboardAndroidViewViewOnClickListener == null) ? (mViewmodelHideSoftKeyboardAndroidViewViewOnClickListener = new FragmentSlydialNumberBindingImpl.OnClickListenerImpl()) : mViewmodelHideSoftKeyboardAndroidViewViewOnClickListener).setValue(viewmodel));
                    // read viewmodel.textWatcher
                    viewmodelTextWatcher = viewmodel.getTextWatcher();
                    // read viewmodel::onDial(android.view.View)
                    viewmodelOnDialAndroidViewViewOnClickListener = (((mViewmodelOnDialAndroidViewViewOnClickListener == null) ? (mViewmodelOnDialAndroidViewViewOnClickListener = new FragmentSlydialNumberBindingImpl.OnClickListenerImpl1()) : mViewmodelOnDialAndroidViewViewOnClickListener).setValue(viewmodel));
                    // read viewmodel.addNumberToCampaign
                    viewmodelAddNumberToCampaign = viewmodel.addNumberToCampaign;
                }
            // The flag picks the button label below. For example, true selects R.string.add_number
            // and false, including the null-model case, selects R.string.dial_number, each read
            // from the dial button's resources.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewmodelAddNumberToCampaign) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read viewmodel.addNumberToCampaign ? @string/add_number : @string/dial_number
                viewmodelAddNumberToCampaignViewAddNumberViewDialNumber = viewmodelAddNumberToCampaign ? dial.getResources().getString(R.string.add_number) : dial.getResources().getString(R.string.dial_number);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Null listeners from a null model clear any click handlers an earlier pass installed.
            this.dial.setOnClickListener(viewmodelOnDialAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dial, viewmodelAddNumberToCampaignViewAddNumberViewDialNumber);
            this.mboundView1.setOnClickListener(viewmodelHideSoftKeyboardAndroidViewViewOnClickListener);
            // Detaching the previous watcher before attaching the new one stops the field gaining
            // one more watcher on every rebind; the old one is removed even when the new model
            // supplies none.
            this.number.removeTextChangedListener(mOldViewmodelTextWatcher);
            if (viewmodelTextWatcher != null) this.number.addTextChangedListener(viewmodelTextWatcher);
            // Remembered so the next pass detaches exactly this instance.
            mOldViewmodelTextWatcher = viewmodelTextWatcher;
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.galleren.slydial.services.viewmodel.SlydialNumberViewModel value;
        public OnClickListenerImpl setValue(com.galleren.slydial.services.viewmodel.SlydialNumberViewModel value) {
            this.value = value;
            // Returns null instead of itself for a null model, so the caller clears the click
            // listener rather than installing this one.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the clicked view to the model given by the latest setValue.
            this.value.hideSoftKeyboard(view); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.galleren.slydial.services.viewmodel.SlydialNumberViewModel value;
        public OnClickListenerImpl1 setValue(com.galleren.slydial.services.viewmodel.SlydialNumberViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the dial button's click to onDial on the current model.
            this.value.onDial(view); 
        }
    }
}
