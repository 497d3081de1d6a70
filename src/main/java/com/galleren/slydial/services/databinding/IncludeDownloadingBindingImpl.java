/*
 * Shows or hides a loading overlay from a single boolean. setDownloading stores the flag, sets
 * dirty bit 0x1 and requests a rebind. executeBindings takes and clears the bits and, when 0x1 or
 * 0x2 is set, sets the root layout's visibility from the flag. The progress bar itself is mapped
 * but never changed here.
 */
package com.galleren.slydial.services.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galleren.slydial.services.R;

public class IncludeDownloadingBindingImpl extends IncludeDownloadingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The progress bar lands in slot 1; slot 0 is the root RelativeLayout.
        sViewsWithIds.put(R.id.loader, 1);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public IncludeDownloadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private IncludeDownloadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass runs with mDownloading false, so the root starts GONE until
        // setDownloading(true) is called.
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
        // Only variable id 14 is accepted and routed to setDownloading; other ids return false.
        if (14 == variableId) {
            setDownloading((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDownloading(boolean Downloading) {
        this.mDownloading = Downloading;
        synchronized(this) {
            // Locked with the same monitor executeBindings uses when it takes the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are cleared, so a value set during this pass is either applied now
        // or leaves its bit for the next pass.
        boolean downloading = mDownloading;
        int downloadingViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                if((dirtyFlags & 0x3L) != 0) {
                    if(downloading) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                    // read downloading ? View.VISIBLE : View.GONE
                    downloadingViewVISIBLEViewGONE = ((downloading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // For example, setDownloading(true) leaves flags at 0x1, 0x1 & 0x3 is nonzero, and the
        // root becomes VISIBLE; false gives GONE, which also removes the overlay from layout.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setVisibility(downloadingViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): downloading
        flag 1 (0x2L): null
    flag mapping end*/
}
