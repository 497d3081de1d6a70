/*
 * Binds one call-history row to a CallHistoryEntry: the date, time and contact name texts, a
 * contact photo with a placeholder, and a click handler on the inner RelativeLayout.
 * setHistoryentry, or setVariable with id 22, stores the entry, sets dirty bit 0x1 and asks for a
 * rebind. executeBindings then snapshots and clears the dirty bits under the lock, reads the
 * entry's getters outside it, and writes every bound view in one pass. A null entry sets each
 * text, the photo string and the click listener to null.
 */
package com.galleren.slydial.services.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galleren.slydial.services.R;

public class ItemCallHistoryNewBindingImpl extends ItemCallHistoryNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the datetime container is found by id, at slot 6. Slots 1 to 5 are views found
        // through their binding tags, so the array needs 7 slots with the root at 0.
        sViewsWithIds.put(R.id.datetime, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    // listeners
    @Nullable
    private ItemCallHistoryNewBindingImpl.OnClickListenerImpl mHistoryentryOnClickAndroidViewViewOnClickListener;

    public ItemCallHistoryNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemCallHistoryNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.galleren.slydial.services.view.CustomTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (com.galleren.slydial.services.view.CustomTextView) bindings[3]
            , (com.galleren.slydial.services.view.CustomTextView) bindings[5]
            );
        // The tags used to find the bound views are cleared once mapping is done, and setRootTag
        // then attaches this binding to the root.
        this.date.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.name.setTag(null);
        this.time.setTag(null);
        setRootTag(root);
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
        if (22 == variableId) {
            setHistoryentry((com.galleren.slydial.services.model.CallHistoryEntry) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHistoryentry(@Nullable com.galleren.slydial.services.model.CallHistoryEntry Historyentry) {
        this.mHistoryentry = Historyentry;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The lock is held only while swapping the flags. A setHistoryentry arriving during
        // binding therefore marks a fresh dirty bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galleren.slydial.services.model.CallHistoryEntry historyentry = mHistoryentry;
        java.lang.String historyentryDateStr = null;
        java.lang.String historyentryContactPhoto = null;
        ItemCallHistoryNewBindingImpl.OnClickListenerImpl historyentryOnClickAndroidViewViewOnClickListener = null;
        java.lang.String historyentryTimeStr = null;
        java.lang.String historyentryContactName = null;

        // Mask 0x3 covers both the entry bit and the invalidate-all bit. A new entry (flags 0x1)
        // and invalidateAll (flags 0x2) each refresh all five bindings, while flags 0 skip them.
        if ((dirtyFlags & 0x3L) != 0) {



                // One OnClickListenerImpl is created lazily and reused across rebinds, with
                // setValue swapping in the current entry.
                if (historyentry != null) {
                    // read historyentry::onClick
                    historyentryOnClickAndroidViewViewOnClickListener = (((mHistoryentryOnClickAndroidViewViewOnClickListener == null) ? (mHistoryentryOnClickAndroidViewViewOnClickListener = new ItemCallHistoryNewBindingImpl.OnClickListenerImpl()) : mHistoryentryOnClickAndroidViewViewOnClickListener).setValue(historyentry));
                    // read historyentry.timeStr
                    historyentryTimeStr = historyentry.getTimeStr();
                    // read historyentry.dateStr
                    historyentryDateStr = historyentry.getDateStr();
                    // read historyentry.contactPhoto
                    historyentryContactPhoto = historyentry.getContactPhoto();
                    // read historyentry.contactName
                    historyentryContactName = historyentry.getContactName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, historyentryDateStr);
            // Passes the photo string, which is null when there is no entry, and the
            // contact_placeholder drawable to CallHistoryDetailViewModel.loadImage for this
            // ImageView.
            com.galleren.slydial.services.viewmodel.CallHistoryDetailViewModel.loadImage(this.image, historyentryContactPhoto, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.image.getContext(), R.drawable.contact_placeholder));
            // With no entry the listener is null, leaving no click handler on the row container.
            this.mboundView1.setOnClickListener(historyentryOnClickAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, historyentryContactName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, historyentryTimeStr);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.galleren.slydial.services.model.CallHistoryEntry value;
        /**
         * Returns null for a null entry, so the row gets no handler rather than one whose onClick
         * would dereference null.
         */
        public OnClickListenerImpl setValue(com.galleren.slydial.services.model.CallHistoryEntry value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // value is always non-null here, because setValue hands out this listener only for a
            // non-null entry.
            this.value.onClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): historyentry
        flag 1 (0x2L): null
    flag mapping end*/
}
