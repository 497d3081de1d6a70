/*
 * Concrete binding for the main tabs layout that routes clicks on ivPlus and tvSave to two
 * MainViewModel handlers. The constructor maps the inflated tree into an array of views, hands
 * them to the superclass, and calls invalidateAll so that a first pass runs. setViewmodel
 * registers the model for change notifications and marks it dirty, and onFieldChange does the same
 * when the model reports a change. executeBindings then reads and clears mDirtyFlags under the
 * lock and reassigns both listeners, reusing one cached listener object per handler.
 */
package com.galleren.slydial.services.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.viewmodel.MainViewModel;

public class ActivityMainTabsBindingImpl extends ActivityMainTabsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the bindings array; slot 0 is the root, and slots 1 and 2
        // (ivPlus and tvSave, the views that get listeners) are not in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relHeader, 3);
        sViewsWithIds.put(R.id.tvHeader, 4);
        sViewsWithIds.put(R.id.activity_content, 5);
        sViewsWithIds.put(R.id.arcMenu, 6);
        sViewsWithIds.put(R.id.separator, 7);
        sViewsWithIds.put(R.id.scrollTab, 8);
        sViewsWithIds.put(R.id.mTabParent, 9);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // variables
    private ActivityMainTabsBindingImpl.OnClickListenerImpl mViewmodelGoToRecordingScreenAndroidViewViewOnClickListener;
    private ActivityMainTabsBindingImpl.OnClickListenerImpl1 mViewmodelSaveProfileAndroidViewViewOnClickListener;

    public ActivityMainTabsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size, slots 0 through 9, matching the highest index 9 in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMainTabsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: the view model, observed in slot 0 through updateRegistration.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[5]
            , (com.bvapp.arcmenulibrary.ArcMenu) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.HorizontalScrollView) bindings[8]
            , (android.view.View) bindings[7]
            , (com.galleren.slydial.services.view.CustomTextView) bindings[4]
            , (com.galleren.slydial.services.view.CustomTextView) bindings[2]
            );
        // Clears the tags on the views that carry bindings once they have been mapped.
        this.ivPlus.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSave.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means everything is stale; assigning instead of OR-ing drops a pending
                // 0x1, which is harmless because executeBindings tests the combined 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, 0x1 or 0x2, means executeBindings still has work to do.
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
        // Only variable id 45 is accepted; any other id returns false and leaves the binding
        // untouched.
        if (45 == variableId) {
            setViewmodel((com.galleren.slydial.services.viewmodel.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable MainViewModel Viewmodel) {
        // Registers observation in slot 0 before storing, so later change notifications from the
        // model reach onFieldChange; a null model drops the registration.
        updateRegistration(0, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding under the same id 45 that setVariable accepts, then
        // schedules a rebind.
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((com.galleren.slydial.services.viewmodel.MainViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(MainViewModel Viewmodel, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true; other ids return false, so no rebind is
        // requested for them.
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
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that arrives during binding sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainViewModel viewmodel = mViewmodel;
        ActivityMainTabsBindingImpl.OnClickListenerImpl viewmodelGoToRecordingScreenAndroidViewViewOnClickListener = null;
        ActivityMainTabsBindingImpl.OnClickListenerImpl1 viewmodelSaveProfileAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model both listener locals stay null, so the setOnClickListener
                // calls below remove the click handlers.
                if (viewmodel != null) {
                    // read viewmodel::goToRecordingScreen
                    viewmodelGoToRecordingScreenAndroidViewViewOnClickListener = (((mViewmodelGoToRecordingScreenAndroidViewViewOnClickListener == null) ? (mViewmodelGoToRecordingScreenAndroidViewViewOnClickListener = new ActivityMainTabsBindingImpl.OnClickListenerImpl()) : mViewmodelGoToRecordingScreenAndroidViewViewOnClickListener).setValue(viewmodel));
                    // read viewmodel::saveProfile
                    viewmodelSaveProfileAndroidViewViewOnClickListener = (((mViewmodelSaveProfileAndroidViewViewOnClickListener == null) ? (mViewmodelSaveProfileAndroidViewViewOnClickListener = new ActivityMainTabsBindingImpl.OnClickListenerImpl1()) : mViewmodelSaveProfileAndroidViewViewOnClickListener).setValue(viewmodel));
                }
        }
        // Example: after setViewmodel(model) the flags are 0x1, and 0x1 & 0x3 is nonzero, so both
        // views get listeners bound to model.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivPlus.setOnClickListener(viewmodelGoToRecordingScreenAndroidViewViewOnClickListener);
            this.tvSave.setOnClickListener(viewmodelSaveProfileAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private MainViewModel value;
        /**
         * Returns this for a non-null model and null otherwise; executeBindings keeps the object
         * in a field and only swaps its model on later passes.
         */
        public ActivityMainTabsBindingImpl.OnClickListenerImpl setValue(MainViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to goToRecordingScreen on the model stored by the last
            // setValue.
            this.value.goToRecordingScreen(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private MainViewModel value;
        public ActivityMainTabsBindingImpl.OnClickListenerImpl1 setValue(MainViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Same pattern as above, routing the click to saveProfile.
            this.value.saveProfile(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
