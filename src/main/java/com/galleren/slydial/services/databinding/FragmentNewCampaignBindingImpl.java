/*
 * Concrete binding that ties a NewCampaignViewModel to the new-campaign views and to the included
 * item_file binding. Setting the view model registers it as observed field 1 and sets dirty bit
 * 0x2. A change notification from it with field id 0 sets the same bit, and invalidateAll sets bit
 * 0x10. executeBindings snapshots and clears the dirty flags under the object's lock. When bit 0x2
 * or 0x10 is set, it rebuilds four click listeners and reads the file entry from the view model,
 * then pushes them into the views and item_file. It finishes by running the nested binding's
 * pending bindings.
 */
package com.galleren.slydial.services.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galleren.slydial.services.R;

public class FragmentNewCampaignBindingImpl extends FragmentNewCampaignBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Marks item_file as included under the root at index 0, taking slot 5 of the 22-slot
        // bindings array, so mapBindings stores an ItemFileBinding there instead of a plain view.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, 
            new String[] {"item_file"},
            new int[] {5},
            new int[] {R.layout.item_file});
        // Maps view ids to slots 6 to 21 for views that have an id but no binding expression.
        // Slots 0 to 4 hold the root and the four views that get listeners, which the constructor
        // later untags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvDescSchedule, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.name, 8);
        sViewsWithIds.put(R.id.addContact, 9);
        sViewsWithIds.put(R.id.linContacts, 10);
        sViewsWithIds.put(R.id.nameNumber, 11);
        sViewsWithIds.put(R.id.addNumber, 12);
        sViewsWithIds.put(R.id.linNumbers, 13);
        sViewsWithIds.put(R.id.linSchedule, 14);
        sViewsWithIds.put(R.id.relSendDate, 15);
        sViewsWithIds.put(R.id.tvLabelDate, 16);
        sViewsWithIds.put(R.id.tvSendDate, 17);
        sViewsWithIds.put(R.id.relSendTime, 18);
        sViewsWithIds.put(R.id.tvLabelTime, 19);
        sViewsWithIds.put(R.id.tvSendTime, 20);
        sViewsWithIds.put(R.id.continueBtns, 21);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewmodelOnCancelAndroidViewViewOnClickListener;
    /**
     * The cached listener fields, starting with the cancel one above, are created once on the
     * first bind with a view model and then reused, with only their target swapped through
     * setValue.
     */
    private OnClickListenerImpl1 mViewmodelOnSendAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewmodelOnAddContactAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewmodelOnAddNumberAndroidViewViewOnClickListener;

    public FragmentNewCampaignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's hierarchy and fills a 22-slot array using sIncludes and
        // sViewsWithIds. The private constructor then casts each slot to its field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentNewCampaignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for itemFile and slot 1 for the
        // view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (com.galleren.slydial.services.view.CustomButton) bindings[3]
            , (android.widget.LinearLayout) bindings[21]
            , (com.galleren.slydial.services.databinding.ItemFileBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (com.galleren.slydial.services.view.CustomTextView) bindings[8]
            , (com.galleren.slydial.services.view.CustomTextView) bindings[11]
            , (android.widget.ScrollView) bindings[7]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.galleren.slydial.services.view.CustomButton) bindings[4]
            , (com.galleren.slydial.services.view.CustomTextView) bindings[6]
            , (com.galleren.slydial.services.view.CustomTextView) bindings[16]
            , (com.galleren.slydial.services.view.CustomTextView) bindings[19]
            , (com.galleren.slydial.services.view.CustomTextView) bindings[17]
            , (com.galleren.slydial.services.view.CustomTextView) bindings[20]
            );
        // Clears the tags that identified bound views during mapping, now that the references are
        // held in fields.
        this.cancel.setTag(null);
        // Links the included item_file binding to this one as its containing binding.
        setContainedBinding(this.itemFile);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlAddNumber.setTag(null);
        this.rlChooseContact.setTag(null);
        this.send.setTag(null);
        // Tags the root with this binding so a later bind on the same root view can find it.
        setRootTag(root);
        // Forces the first full bind. Bit 0x10 also satisfies every 0x12-guarded block in
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses assignment rather than OR, because 0x10 alone already matches both the 0x12
                // and 0x10 masks, so any other pending bits add nothing.
                mDirtyFlags = 0x10L;
        }
        // Invalidates the nested binding too, so its variables are reapplied on the next pass.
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
        // Reports pending work even when this binding's flags are 0, as long as the included
        // binding is still dirty.
        if (itemFile.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by variable id. An id this layout does not declare returns false, telling the
        // caller the variable was not accepted. A null passed with id 24 fails on the unboxing
        // cast to boolean.
        if (24 == variableId) {
            setIsFileEntryVisible((boolean) variable);
        }
        else if (21 == variableId) {
            setFileentry((com.galleren.slydial.services.model.FileEntry) variable);
        }
        else if (45 == variableId) {
            setViewmodel((com.galleren.slydial.services.viewmodel.NewCampaignViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsFileEntryVisible(boolean IsFileEntryVisible) {
        this.mIsFileEntryVisible = IsFileEntryVisible;
    }
    public void setFileentry(@Nullable com.galleren.slydial.services.model.FileEntry Fileentry) {
        this.mFileentry = Fileentry;
    }
    /**
     * updateRegistration(1, ...) stops observing the previous view model and starts observing the
     * new one, so only the current view model's changes reach onChangeViewmodel.
     */
    public void setViewmodel(@Nullable com.galleren.slydial.services.viewmodel.NewCampaignViewModel Viewmodel) {
        updateRegistration(1, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings reread the file entry and all four listeners
            // from this view model.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that variable id 45 changed before the rebind is
        // scheduled.
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes with the same lifecycle as its
        // parent.
        itemFile.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by registration slot: slot 0 carries an ItemFileBinding and slot 1 a
        // NewCampaignViewModel. Returning true means a dirty bit was set, and any other slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemFile((com.galleren.slydial.services.databinding.ItemFileBinding) object, fieldId);
            case 1 :
                return onChangeViewmodel((com.galleren.slydial.services.viewmodel.NewCampaignViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemFile(com.galleren.slydial.services.databinding.ItemFileBinding ItemFile, int fieldId) {
        // Only field id 0 sets bit 0x1. Any other field id returns false and leaves the flags
        // untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(com.galleren.slydial.services.viewmodel.NewCampaignViewModel Viewmodel, int fieldId) {
        // Field id 0 is treated as a change to the whole view model, so it sets bit 0x2 and every
        // listener and the file entry are reread. Other field ids are ignored.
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
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so bits set by another thread during the
        // view updates below start a fresh pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galleren.slydial.services.viewmodel.NewCampaignViewModel viewmodel = mViewmodel;
        com.galleren.slydial.services.model.FileEntry viewmodelFileEntry = null;
        OnClickListenerImpl viewmodelOnCancelAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewmodelOnSendAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewmodelOnAddContactAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 viewmodelOnAddNumberAndroidViewViewOnClickListener = null;

        // 0x12 is bit 0x2 (view model) OR bit 0x10 (invalidate all). For example, after
        // setViewmodel alone dirtyFlags is 0x2, and 0x2 & 0x12 = 0x2, so this block runs. After
        // invalidateAll the flags are 0x10, which also matches.
        if ((dirtyFlags & 0x12L) != 0) {
                // With a null view model every local stays null, so the block below detaches all
                // four click listeners and hands item_file a null file entry.
                if (viewmodel != null) {
                    // read viewmodel.getFileEntry()
                    viewmodelFileEntry = viewmodel.getFileEntry();
                    // read viewmodel::onCancel
                    viewmodelOnCancelAndroidViewViewOnClickListener = (((mViewmodelOnCancelAndroidViewViewOnClickListener == null) ? (mViewmodelOnCancelAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewmodelOnCancelAndroidViewViewOnClickListener).setValue(viewmodel));
                    // read viewmodel::onSend
                    viewmodelOnSendAndroidViewViewOnClickListener = (((mViewmodelOnSendAndroidViewViewOnClickListener == null) ? (mViewmodelOnSendAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewmodelOnSendAndroidViewViewOnClickListener).setValue(viewmodel));
                    // read viewmodel::onAddContact
                    viewmodelOnAddContactAndroidViewViewOnClickListener = (((mViewmodelOnAddContactAndroidViewViewOnClickListener == null) ? (mViewmodelOnAddContactAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewmodelOnAddContactAndroidViewViewOnClickListener).setValue(viewmodel));
                    // read viewmodel::onAddNumber
                    viewmodelOnAddNumberAndroidViewViewOnClickListener = (((mViewmodelOnAddNumberAndroidViewViewOnClickListener == null) ? (mViewmodelOnAddNumberAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewmodelOnAddNumberAndroidViewViewOnClickListener).setValue(viewmodel));
                }
        }
        // Applies the values read above under the same mask, so views change only when the view
        // model changed or everything was invalidated.
        if ((dirtyFlags & 0x12L) != 0) {
            this.cancel.setOnClickListener(viewmodelOnCancelAndroidViewViewOnClickListener);
            this.itemFile.setFileentry(viewmodelFileEntry);
            this.rlAddNumber.setOnClickListener(viewmodelOnAddNumberAndroidViewViewOnClickListener);
            this.rlChooseContact.setOnClickListener(viewmodelOnAddContactAndroidViewViewOnClickListener);
            this.send.setOnClickListener(viewmodelOnSendAndroidViewViewOnClickListener);
        }
        // Only a full invalidation, which includes the first bind, sets the nested visibility flag
        // to true. Later view model changes leave it as it is.
        if ((dirtyFlags & 0x10L) != 0) {
            this.itemFile.setIsFileEntryVisible(true);
        }
        // Runs the included binding's pending bindings now, after its file entry was set, instead
        // of waiting for its own scheduled pass.
        executeBindingsOn(itemFile);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the click target. setValue returns null for a null target, so the view is left
         * with no listener rather than one whose onClick would dereference null.
         */
        private com.galleren.slydial.services.viewmodel.NewCampaignViewModel value;
        public OnClickListenerImpl setValue(com.galleren.slydial.services.viewmodel.NewCampaignViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onCancel(view);
        }
    }
    /**
     * The other three stubs follow the same pattern, each forwarding the click to a different view
     * model method: onSend, onAddContact and onAddNumber.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.galleren.slydial.services.viewmodel.NewCampaignViewModel value;
        public OnClickListenerImpl1 setValue(com.galleren.slydial.services.viewmodel.NewCampaignViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onSend(view);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.galleren.slydial.services.viewmodel.NewCampaignViewModel value;
        public OnClickListenerImpl2 setValue(com.galleren.slydial.services.viewmodel.NewCampaignViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onAddContact(view);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.galleren.slydial.services.viewmodel.NewCampaignViewModel value;
        public OnClickListenerImpl3 setValue(com.galleren.slydial.services.viewmodel.NewCampaignViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onAddNumber(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemFile
        flag 1 (0x2L): viewmodel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
