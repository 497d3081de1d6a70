/*
 * Binds a ContactsViewModel to the contacts fragment layout. It routes the button's click to the
 * view model's chooseContacts, attaches the view model's search watcher to the search field, and
 * shows or hides that field from showSearch. setViewmodel and the view model's property callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the instance lock and touches only the views whose bits are set. Bits 0x1 (view model
 * replaced or all properties changed) and 0x4 (full invalidation) refresh the listeners, while bit
 * 0x2 (showSearch) refreshes only the visibility.
 */
package com.galleren.slydial.services.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galleren.slydial.services.R;

public class FragmentContactsBindingImpl extends FragmentContactsBinding {

    /**
     * No layouts are included, so this stays null and mapBindings looks only at the views of this
     * layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array: these four views are found by id into
        // slots 3 to 6, while slots 0 to 2 are filled from the views' binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvChooseContacts, 3);
        sViewsWithIds.put(R.id.relSearch, 4);
        sViewsWithIds.put(R.id.ivSearch, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private OnClickListenerImpl mViewmodelChooseContactsAndroidViewViewOnClickListener;
    // the watcher the last pass added, removed before the next one is added
    @Nullable
    private android.text.TextWatcher mOldViewmodelSearchListener;

    public FragmentContactsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indices 0 to 6, which the private constructor casts into the view
        // fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentContactsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single registration slot 0
        // used for the view model.
        super(bindingComponent, root, 1
            , (com.galleren.slydial.services.view.CustomButton) bindings[2]
            , (com.galleren.slydial.services.view.CustomEditText) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.galleren.slydial.services.view.CustomTextView) bindings[3]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.btnChooseContacts.setTag(null);
        this.edtSearch.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x4, and 0x4 passes both the 0x5
        // and 0x7 masks, so the first pass runs every branch of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from any setter or property change until executeBindings zeroes the flags.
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
        // 45 is the only variable id this binding accepts; any other id leaves the state unchanged
        // and returns false so the caller knows the value was not applied.
        if (45 == variableId) {
            setViewmodel((com.galleren.slydial.services.viewmodel.ContactsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.galleren.slydial.services.viewmodel.ContactsViewModel Viewmodel) {
        // Registers the view model in local slot 0, so its property changes arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 45 changed, then schedules a pass rather
        // than binding at once.
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns true only when the change needs a rebind; changes from any slot other than 0 are
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((com.galleren.slydial.services.viewmodel.ContactsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(com.galleren.slydial.services.viewmodel.ContactsViewModel Viewmodel, int fieldId) {
        // A change to all properties is treated like a new view model, so listeners and visibility
        // are both reread. fieldId 38 sets only bit 0x2, and since 0x2 & 0x5 is 0, executeBindings
        // then leaves the listeners alone and only recomputes the search field's visibility.
        if (fieldId == com.galleren.slydial.services.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Other properties affect no view here, so no rebind is requested.
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change that arrives during this
            // pass sets fresh bits and gets its own pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.TextWatcher viewmodelSearchListener = null;
        com.galleren.slydial.services.viewmodel.ContactsViewModel viewmodel = mViewmodel;
        int viewmodelShowSearchViewVISIBLEViewGONE = 0;
        OnClickListenerImpl viewmodelChooseContactsAndroidViewViewOnClickListener = null;
        boolean viewmodelShowSearch = false;

        if ((dirtyFlags & 0x7L) != 0L) {


                if ((dirtyFlags & 0x5L) != 0) {

                // With a null view model both values stay null, so the button loses its click
                // listener and no search watcher is attached.
                if (viewmodel != null) {
                    // read viewmodel.searchListener
                    viewmodelSearchListener = viewmodel.getSearchListener();
                    // read viewmodel::chooseContacts
                    viewmodelChooseContactsAndroidViewViewOnClickListener = (((mViewmodelChooseContactsAndroidViewViewOnClickListener == null) ? (mViewmodelChooseContactsAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewmodelChooseContactsAndroidViewViewOnClickListener).setValue(viewmodel));
                }
                }


                // showSearch is reread whenever any of bits 0x1, 0x2 or 0x4 is set; a null view
                // model leaves it false, which hides the search field with GONE.
                if (viewmodel != null) {
                    // read viewmodel.showSearch
                    viewmodelShowSearch = viewmodel.isShowSearch();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewmodelShowSearch) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewmodel.showSearch ? View.VISIBLE : View.GONE
                viewmodelShowSearchViewVISIBLEViewGONE = ((viewmodelShowSearch) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Runs only for bits 0x1 and 0x4; for example, dirty flags of 0x2 give 0x2 & 0x5 = 0
            // and skip the rewiring.
            this.btnChooseContacts.setOnClickListener(viewmodelChooseContactsAndroidViewViewOnClickListener);
            this.edtSearch.removeTextChangedListener(mOldViewmodelSearchListener);
            if (viewmodelSearchListener != null) this.edtSearch.addTextChangedListener(viewmodelSearchListener);
            mOldViewmodelSearchListener = viewmodelSearchListener;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.edtSearch.setVisibility(viewmodelShowSearchViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.galleren.slydial.services.viewmodel.ContactsViewModel value;
        public OnClickListenerImpl setValue(com.galleren.slydial.services.viewmodel.ContactsViewModel value) {
            this.value = value;
            // Returning null for a null view model means the button gets no listener, rather than
            // one whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the view model's chooseContacts.
            this.value.chooseContacts(arg0); 
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): viewmodel.showSearch
        flag 2 (0x4L): null
        flag 3 (0x8L): viewmodel.showSearch ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewmodel.showSearch ? View.VISIBLE : View.GONE
    flag mapping end*/
}
