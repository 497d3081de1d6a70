/*
 * Binds one HistoryEntry to the title text of a list row. An entry arrives through setHistoryentry
 * or the generic setVariable, and each of these sets a dirty bit and asks for a rebind. Later,
 * executeBindings takes and clears the dirty flags under the lock and writes the entry's filename
 * into the title view. mDirtyFlags is the only state shared between the setters and the rebinding
 * pass.
 */
package com.galleren.slydial.services.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Shows the header entry's filename ("SCHEDULED" or "COMPLETED") in the title view.
 */
public class ItemTitleHistoryNewBindingImpl extends ItemTitleHistoryNewBinding {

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
    private final android.widget.LinearLayout mboundView0;

    public ItemTitleHistoryNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two binding slots are mapped: index 0 is the root LinearLayout and index 1 is the title
        // view, with no included layouts and no extra id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemTitleHistoryNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (com.galleren.slydial.services.view.CustomTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the markers the binding framework used to find these views.
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass writes the title even before any entry is
        // given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the "null" flag in the mapping below. Assigning it, not ORing it, still
                // passes the 0x3L mask in executeBindings, so the title is written, with null text
                // if no entry was set yet.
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
        // 22 is the id of the historyentry variable. Any other id returns false.
        if (22 == variableId) {
            setHistoryentry((com.galleren.slydial.services.model.HistoryEntry) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHistoryentry(@Nullable com.galleren.slydial.services.model.HistoryEntry Historyentry) {
        this.mHistoryentry = Historyentry;
        synchronized(this) {
            // Bit 0x1L records that the entry changed, and the OR keeps a pending 0x2L full
            // rebind.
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
        synchronized(this) {
            // Reading and clearing happen under one lock, so a change made after this point sets
            // new flags and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galleren.slydial.services.model.HistoryEntry historyentry = mHistoryentry;
        java.lang.String historyentryFilename = null;

        // 0x3L covers both flags, and either one forces a refresh. For example, after
        // setHistoryentry the flags are 0x1, and 0x1 & 0x3 = 0x1, which is non-zero.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null entry the filename stays null, and the title is set to null text.
                if (historyentry != null) {
                    // read historyentry.filename
                    historyentryFilename = historyentry.getFilename();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, historyentryFilename);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): historyentry
        flag 1 (0x2L): null
    flag mapping end*/
}
