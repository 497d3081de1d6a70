/*
 * Binds activity_reporting_details to a ReportingDetailsViewModel and keeps the included item_file
 * binding in step with it. setViewmodel registers the view model for change notifications and sets
 * a dirty bit, and changes reported through onFieldChange set bits as well. The rebind that
 * requestRebind schedules runs executeBindings, which takes the bits, clears them and pushes the
 * view model's file entry into itemFile. mDirtyFlags is shared state guarded by
 * synchronized(this): bit 0x1 marks itemFile, 0x2 the view model and 0x10 a full invalidation.
 */
package com.galleren.slydial.services.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galleren.slydial.services.R;

public class ActivityReportingDetailsBindingImpl extends ActivityReportingDetailsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots in all: the root at slot 0 contains the item_file include at slot 1,
        // and the six remaining views are found by id at slots 2 to 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"item_file"},
            new int[] {1},
            new int[] {R.layout.item_file});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.relHeader, 2);
        sViewsWithIds.put(R.id.tvHeader, 3);
        sViewsWithIds.put(R.id.linContacts, 4);
        sViewsWithIds.put(R.id.loader, 5);
        sViewsWithIds.put(R.id.linEmpty, 6);
        sViewsWithIds.put(R.id.tvEmpty, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityReportingDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an eight-element array in the slot order set up above, and the private
        // constructor casts each entry and hands it to the parent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityReportingDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for itemFile and 1 for the view model, which match the cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.galleren.slydial.services.databinding.ItemFileBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.galleren.slydial.services.view.CustomTextView) bindings[7]
            , (com.galleren.slydial.services.view.CustomTextView) bindings[3]
            );
        setContainedBinding(this.itemFile);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view after the root's own tag was cleared.
        setRootTag(root);
        // mDirtyFlags starts with every bit set, and this call replaces it with 0x10, so the first
        // executeBindings runs as a full refresh.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a full invalidation replaces any partial bits; the
                // included binding is invalidated too so both refresh on the next pass.
                mDirtyFlags = 0x10L;
        }
        itemFile.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because executeBindings
        // runs it through executeBindingsOn.
        if (itemFile.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id leaves every field untouched and returns false.
        if (24 == variableId) {
            setIsFileEntryVisible((boolean) variable);
        }
        else if (21 == variableId) {
            setFileentry((com.galleren.slydial.services.model.FileEntry) variable);
        }
        else if (45 == variableId) {
            setViewmodel((com.galleren.slydial.services.viewmodel.ReportingDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsFileEntryVisible(boolean IsFileEntryVisible) {
        // Stores the value without setting a dirty bit or requesting a rebind; executeBindings
        // reads neither mIsFileEntryVisible nor mFileentry.
        this.mIsFileEntryVisible = IsFileEntryVisible;
    }

    @Override
    public void setFileentry(@Nullable com.galleren.slydial.services.model.FileEntry Fileentry) {
        this.mFileentry = Fileentry;
    }

    @Override
    public void setViewmodel(@Nullable com.galleren.slydial.services.viewmodel.ReportingDetailsViewModel Viewmodel) {
        // Registering slot 1 routes later notifications from the new view model to onFieldChange
        // with localFieldId 1. After that, the field is set, bit 0x2 is raised, id 45 is announced
        // and a rebind is requested.
        updateRegistration(1, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the lifecycle owner so the included binding uses the same owner as this one.
        itemFile.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemFile((com.galleren.slydial.services.databinding.ItemFileBinding) object, fieldId);
            case 1 :
                return onChangeViewmodel((com.galleren.slydial.services.viewmodel.ReportingDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemFile(com.galleren.slydial.services.databinding.ItemFileBinding ItemFile, int fieldId) {
        // Only fieldId 0 from itemFile sets a bit; bit 0x1 is set here, but executeBindings tests
        // only 0x2 and 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(com.galleren.slydial.services.viewmodel.ReportingDetailsViewModel Viewmodel, int fieldId) {
        // Any fieldId other than 0 returns false, so a change reported for a single view model
        // property sets no bit here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change that arrives while bindings
        // run sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galleren.slydial.services.model.FileEntry viewmodelFileEntry = null;
        com.galleren.slydial.services.viewmodel.ReportingDetailsViewModel viewmodel = mViewmodel;

        // Mask 0x12 covers a new view model (0x2) and a full invalidation (0x10). After
        // setViewmodel alone the bits are 0x2: 0x2 & 0x12 is nonzero so the entry is pushed, while
        // 0x2 & 0x10 is zero so the visibility flag is not set again.
        if ((dirtyFlags & 0x12L) != 0) {
            // read viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {

                // A null viewmodel leaves the file entry null, and that null is still pushed into
                // itemFile.
                viewmodelFileEntry = viewmodel.getFileEntry();
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.itemFile.setFileentry(viewmodelFileEntry);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The constant true is written, not mIsFileEntryVisible, and only when bit 0x10 is
            // present.
            this.itemFile.setIsFileEntryVisible(true);
        }
        // Runs the included binding's pending work inside this pass, after its variables were set
        // above.
        executeBindingsOn(itemFile);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
