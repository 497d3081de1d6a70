/*
 * Fills a plan row from one SubscriptionEntry: its name, a row click, a Continue click and whether
 * the expandable block is visible. Setting the entry registers it as observed in slot 0 and sets
 * dirty bit 0x1. A change on the entry arrives through onFieldChange and sets 0x1 for any field or
 * 0x2 for the expanded property, and invalidateAll sets 0x4. executeBindings takes and clears
 * these bits under the lock, then uses them to choose which views to rewrite.
 */
package com.galleren.slydial.services.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galleren.slydial.services.R;

/**
 * Binds one SubscriptionEntry to a plan row. The entry is observed in slot 0, so a change of its
 * expanded property (id 18) shows or hides the description and the Continue button.
 */
public class ItemSubscriptionBindingImpl extends ItemSubscriptionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The description is only found by id: the adapter sets its HTML text itself.
        sViewsWithIds = new SparseIntArray();
        // Slot 5 matches the answer argument that the constructor passes to the base.
        sViewsWithIds.put(R.id.answer, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    // listeners
    @Nullable
    private OnClickListenerImpl mSubscriptionentryOnClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mSubscriptionentryOnContinueAndroidViewViewOnClickListener;

    public ItemSubscriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six slots: 0 to 4 are the tagged root, row, name, expandable block and
        // Continue button, and 5 is the answer view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSubscriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which updateRegistration uses for the entry.
        super(bindingComponent, root, 1
            , (com.galleren.slydial.services.view.CustomTextView) bindings[5]
            , (com.galleren.slydial.services.view.CustomButton) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (com.galleren.slydial.services.view.CustomTextView) bindings[2]
            );
        // The tags that located these views during mapping are cleared. The answer view is found
        // by id instead.
        this.continueBtn.setTag(null);
        this.expandedContent.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both the 0x5 and the 0x7 masks in executeBindings, so the next pass
                // rewrites every view.
                mDirtyFlags = 0x4L;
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
        // 41 is the id of the subscriptionentry variable. Other ids leave everything unchanged and
        // return false.
        if (41 == variableId) {
            setSubscriptionentry((com.galleren.slydial.services.model.SubscriptionEntry) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubscriptionentry(@Nullable com.galleren.slydial.services.model.SubscriptionEntry Subscriptionentry) {
        // Moves the change listener from the old entry to the new one before storing it, so later
        // changes to the old entry no longer reach this row.
        updateRegistration(0, Subscriptionentry);
        this.mSubscriptionentry = Subscriptionentry;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSubscriptionentry((com.galleren.slydial.services.model.SubscriptionEntry) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSubscriptionentry(com.galleren.slydial.services.model.SubscriptionEntry Subscriptionentry, int fieldId) {
        // BR._all means the whole entry changed, so it is treated like a new entry: bit 0x1
        // rebinds the name, the listeners and the visibility.
        if (fieldId == com.galleren.slydial.services.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Other property ids return false, so no rebind is requested for them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galleren.slydial.services.model.SubscriptionEntry subscriptionentry = mSubscriptionentry;
        java.lang.String subscriptionentryName = null;
        boolean subscriptionentryExpanded = false;
        int subscriptionentryExpandedViewVISIBLEViewGONE = 0;
        OnClickListenerImpl subscriptionentryOnClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 subscriptionentryOnContinueAndroidViewViewOnClickListener = null;

        // Example: after only an expanded change the bits are 0x2. Since 0x2 & 0x7 is nonzero,
        // expanded is read, but since 0x2 & 0x5 is zero, the name and listeners are left as they
        // were.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                // A null entry leaves the name and both listeners null, which clears the text and
                // removes both click handlers.
                if (subscriptionentry != null) {
                    // read subscriptionentry.name
                    subscriptionentryName = subscriptionentry.getName();
                    // read subscriptionentry::onClick
                    if (mSubscriptionentryOnClickAndroidViewViewOnClickListener == null) {
                        mSubscriptionentryOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // The listener objects are made once and reused, and setValue swaps in the
                    // current entry.
                    subscriptionentryOnClickAndroidViewViewOnClickListener = mSubscriptionentryOnClickAndroidViewViewOnClickListener.setValue(subscriptionentry);
                    // read subscriptionentry::onContinue
                    if (mSubscriptionentryOnContinueAndroidViewViewOnClickListener == null) {
                        mSubscriptionentryOnContinueAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    subscriptionentryOnContinueAndroidViewViewOnClickListener = mSubscriptionentryOnContinueAndroidViewViewOnClickListener.setValue(subscriptionentry);
                }
            }
            // With a null entry, expanded stays false, so the block is hidden.
            if (subscriptionentry != null) {
                // read subscriptionentry.expanded
                subscriptionentryExpanded = subscriptionentry.isExpanded();
            }
            // read subscriptionentry.expanded ? View.VISIBLE : View.GONE
            subscriptionentryExpandedViewVISIBLEViewGONE = ((subscriptionentryExpanded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Continue taps go to onContinue, and taps on the row layout go to onClick.
            this.continueBtn.setOnClickListener(subscriptionentryOnContinueAndroidViewViewOnClickListener);
            this.mboundView1.setOnClickListener(subscriptionentryOnClickAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, subscriptionentryName);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.expandedContent.setVisibility(subscriptionentryExpandedViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.galleren.slydial.services.model.SubscriptionEntry value;
        public OnClickListenerImpl setValue(com.galleren.slydial.services.model.SubscriptionEntry value) {
            this.value = value;
            // Returning null for a null entry lets setOnClickListener remove the handler instead
            // of installing one that would call a null entry.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.galleren.slydial.services.model.SubscriptionEntry value;
        public OnClickListenerImpl1 setValue(com.galleren.slydial.services.model.SubscriptionEntry value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Works like OnClickListenerImpl but forwards to onContinue, for the Continue button.
            this.value.onContinue(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subscriptionentry
        flag 1 (0x2L): subscriptionentry.expanded
        flag 2 (0x4L): null
    flag mapping end*/
}
