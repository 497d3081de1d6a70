/*
 * Binds a CallHistoryDetailViewModel to the call history detail dialog. Its contact date, photo,
 * name, number and time go into the matching views, and its onClickDismiss handler is attached to
 * both the close icon and the root layout. setViewmodel registers the view model and sets bit 0x1,
 * onChangeViewmodel maps each reported fieldId to its own bit, and invalidateAll sets 0x40.
 * executeBindings takes and clears these bits under synchronized(this), then reads and writes only
 * the values whose mask matches, so one property change updates one view.
 */
package com.galleren.slydial.services.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galleren.slydial.services.R;

public class DialogCallHistoryDetailBindingImpl extends DialogCallHistoryDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts; only tvHeader and sep are found by id, at slots 7 and 8, and the
        // constructor casts the other views from slots 0 to 6.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvHeader, 7);
        sViewsWithIds.put(R.id.sep, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewmodelOnClickDismissAndroidViewViewOnClickListener;

    public DialogCallHistoryDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, matching the indices 0 to 8 cast by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogCallHistoryDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, which holds the view model.
        super(bindingComponent, root, 1
            , (com.galleren.slydial.services.view.CustomTextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.galleren.slydial.services.view.CustomTextView) bindings[3]
            , (com.galleren.slydial.services.view.CustomTextView) bindings[4]
            , (android.view.View) bindings[8]
            , (com.galleren.slydial.services.view.CustomTextView) bindings[6]
            , (com.galleren.slydial.services.view.CustomTextView) bindings[7]
            );
        // The tags of the mapped views are cleared once the views are held in fields; tvHeader and
        // sep, found by id, are left as they are.
        this.date.setTag(null);
        this.image.setTag(null);
        this.ivClose.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.number.setTag(null);
        this.time.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts with every bit set, and this call replaces it with 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone is enough, because every mask in executeBindings includes it, so the
                // next pass refreshes all six outputs.
                mDirtyFlags = 0x40L;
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
        // Only id 45 is accepted; any other id stores nothing and returns false.
        if (45 == variableId) {
            setViewmodel((com.galleren.slydial.services.viewmodel.CallHistoryDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.galleren.slydial.services.viewmodel.CallHistoryDetailViewModel Viewmodel) {
        // Registering slot 0 routes later notifications from this view model to onFieldChange with
        // localFieldId 0. Bit 0x1 is part of every mask, so a new view model refreshes every view.
        updateRegistration(0, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((com.galleren.slydial.services.viewmodel.CallHistoryDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(com.galleren.slydial.services.viewmodel.CallHistoryDetailViewModel Viewmodel, int fieldId) {
        // fieldId 0 marks the view model as if it were replaced. Each other handled id sets one
        // bit: 9 sets 0x2 (photo), 7 sets 0x4 (name), 8 sets 0x8 (number), 6 sets 0x10 (date) and
        // 10 sets 0x20 (time), as the masks in executeBindings show. Any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelContactNumber = null;
        java.lang.String viewmodelContactDate = null;
        com.galleren.slydial.services.viewmodel.CallHistoryDetailViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelContactPhoto = null;
        java.lang.String viewmodelContactName = null;
        android.view.View.OnClickListener viewmodelOnClickDismissAndroidViewViewOnClickListener = null;
        java.lang.String viewmodelContactTime = null;

        // 0x7f is the union of every bit this class sets, so when it does not match, all reads are
        // skipped.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Each read uses the same mask as its matching write further down, so a value left
            // null because its bit is clear is never written to a view. For example, fieldId 8
            // gives 0x8: 0x8 & 0x49 is nonzero, so the number is read and set, while 0x8 & 0x51 is
            // zero, so the date is untouched.
            if ((dirtyFlags & 0x41L) != 0) {

                    // read viewmodel::onClickDismiss
                    if (viewmodel != null) {
                        // The listener object is created on first use and then reused, with
                        // setValue pointing it at the current view model. If the view model is
                        // null this read is skipped, so both views receive a null listener.
                        viewmodelOnClickDismissAndroidViewViewOnClickListener = (((mViewmodelOnClickDismissAndroidViewViewOnClickListener == null) ? (mViewmodelOnClickDismissAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewmodelOnClickDismissAndroidViewViewOnClickListener).setValue(viewmodel));
                    }
            }
            if ((dirtyFlags & 0x49L) != 0) {

                    // read viewmodel.contactNumber
                    if (viewmodel != null) {
                        viewmodelContactNumber = viewmodel.getContactNumber();
                    }
            }
            if ((dirtyFlags & 0x51L) != 0) {

                    // read viewmodel.contactDate
                    if (viewmodel != null) {
                        viewmodelContactDate = viewmodel.getContactDate();
                    }
            }
            if ((dirtyFlags & 0x43L) != 0) {

                    // read viewmodel.contactPhoto
                    if (viewmodel != null) {
                        viewmodelContactPhoto = viewmodel.getContactPhoto();
                    }
            }
            if ((dirtyFlags & 0x45L) != 0) {

                    // read viewmodel.contactName
                    if (viewmodel != null) {
                        viewmodelContactName = viewmodel.getContactName();
                    }
            }
            if ((dirtyFlags & 0x61L) != 0) {

                    // read viewmodel.contactTime
                    if (viewmodel != null) {
                        viewmodelContactTime = viewmodel.getContactTime();
                    }
            }
        }
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, viewmodelContactDate);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            // loadImage receives the photo string and a contact_placeholder drawable resolved
            // against the image view's context.
            com.galleren.slydial.services.viewmodel.CallHistoryDetailViewModel.loadImage(this.image, viewmodelContactPhoto, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.image.getContext(), com.galleren.slydial.services.R.drawable.contact_placeholder));
        }
        if ((dirtyFlags & 0x41L) != 0) {

            // The same listener goes on the close icon and on the root layout, so a tap on either
            // calls onClickDismiss.
            this.ivClose.setOnClickListener(viewmodelOnClickDismissAndroidViewViewOnClickListener);
            this.mboundView0.setOnClickListener(viewmodelOnClickDismissAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewmodelContactName);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.number, viewmodelContactNumber);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, viewmodelContactTime);
        }
    }
    /**
     * Forwards clicks to the view model it was last given; it can be reused across view model
     * changes because only value is replaced.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.galleren.slydial.services.viewmodel.CallHistoryDetailViewModel value;
        public OnClickListenerImpl setValue(com.galleren.slydial.services.viewmodel.CallHistoryDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // setValue returns null instead of this for a null value, so a listener this binding
            // installs holds a view model.
            this.value.onClickDismiss(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
