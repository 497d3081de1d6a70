/*
 * Keeps the error dialog's views in step with an ErrorViewModel through a bitmask of stale values.
 * setViewmodel and the viewmodel's change notifications set bits and ask for a rebind;
 * executeBindings takes and clears the bits under a lock, reads from the viewmodel only the values
 * whose bits are set and writes them to the title, message, icon and two buttons. Bit 3 stands for
 * a full refresh and is included in every mask, so invalidateAll redraws everything.
 */
package com.galleren.slydial.services.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galleren.slydial.services.R;

/**
 * The parent class holds the view fields and mViewmodel; this class fills them and does the
 * binding work.
 */
public class DialogErrorBindingImpl extends DialogErrorBinding {

    /**
     * Null because the layout pulls in no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The card is found by id only; slots 1-5 are the views filled by expressions.
        sViewsWithIds.put(R.id.rlAllContent, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewmodelOnClickDismissAndroidViewViewOnClickListener;
    /**
     * Listener objects are kept across passes and only repointed at the current viewmodel, so a
     * rebind allocates none.
     */
    private OnClickListenerImpl1 mViewmodelOnClickPositiveAndroidViewViewOnClickListener;

    public DialogErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills seven slots: 0 is the root, 1 to 5 the views tagged for expressions, 6
        // the card from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, only the viewmodel; the slot order must
        // match the parent constructor's parameters.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // The markers used to find these views during mapping are cleared once the views are held
        // in fields.
        this.button.setTag(null);
        this.buttonPositive.setTag(null);
        this.ivResult.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.message.setTag(null);
        this.tvTitleDialog.setTag(null);
        // Links this binding to its root view so it can be looked up from the view later.
        setRootTag(root);
        // Without this the first pass would find no bits set and leave the views empty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 3, which every mask in executeBindings contains: 0x8 & 0x9, 0x8 & 0xb
                // and 0x8 & 0xd are all nonzero.
                mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings instead of running it now, so several changes share one pass.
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
        // 45 is this binding's id for viewmodel, the same one notified in setViewmodel; any other
        // id is reported as not set.
        if (45 == variableId) {
            setViewmodel((com.galleren.slydial.services.viewmodel.ErrorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.galleren.slydial.services.viewmodel.ErrorViewModel Viewmodel) {
        // Starts observing the new viewmodel as local field 0 and stops observing the previous
        // one, so its notifications reach onFieldChange.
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
                return onChangeViewmodel((com.galleren.slydial.services.viewmodel.ErrorViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(com.galleren.slydial.services.viewmodel.ErrorViewModel Viewmodel, int fieldId) {
        // 23 (imageViewVisible) redraws only the icon's visibility, 32 (positiveButtonVisible) only
        // the positive button's.
        if (fieldId == 0) {
            // Id 0 is the notification that every property changed, so it is treated like setting
            // a new viewmodel.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Any other property id is ignored, so title, message, drawables and listeners refresh
        // only on id 0 or setViewmodel.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits together means a change made during this pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable viewmodelBackgroundButton = null;
        java.lang.String viewmodelTitle = null;
        boolean viewmodelImageViewVisible = false;
        android.view.View.OnClickListener viewmodelOnClickPositiveAndroidViewViewOnClickListener = null;
        java.lang.String viewmodelButtonPositive = null;
        android.graphics.drawable.Drawable viewmodelDrawableImage = null;
        java.lang.String viewmodelMessage = null;
        int viewmodelTextColor = 0;
        com.galleren.slydial.services.viewmodel.ErrorViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelButtonDismiss = null;
        boolean viewmodelPositiveButtonVisible = false;
        android.view.View.OnClickListener viewmodelOnClickDismissAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0x9 is bits 0 and 3; after only imageViewVisible changed the flags are 0x2, 0x2 &
            // 0x9 is 0, and texts and listeners are left alone.
            if ((dirtyFlags & 0x9L) != 0) {

                    // With a null viewmodel the locals keep their defaults, so the views below get
                    // null text, null drawables and no listeners.
                    if (viewmodel != null) {
                        // read viewmodel.backgroundButton
                        viewmodelBackgroundButton = viewmodel.getBackgroundButton();
                        // read viewmodel.title
                        viewmodelTitle = viewmodel.getTitle();
                        // read viewmodel::onClickPositive
                        viewmodelOnClickPositiveAndroidViewViewOnClickListener = (((mViewmodelOnClickPositiveAndroidViewViewOnClickListener == null) ? (mViewmodelOnClickPositiveAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewmodelOnClickPositiveAndroidViewViewOnClickListener).setValue(viewmodel));
                        // read viewmodel.buttonPositive
                        viewmodelButtonPositive = viewmodel.getButtonPositive();
                        // read viewmodel.drawableImage
                        viewmodelDrawableImage = viewmodel.getDrawableImage();
                        // read viewmodel.message
                        viewmodelMessage = viewmodel.getMessage();
                        // read viewmodel.textColor
                        viewmodelTextColor = viewmodel.getTextColor();
                        // read viewmodel.buttonDismiss
                        viewmodelButtonDismiss = viewmodel.getButtonDismiss();
                        // read viewmodel::onClickDismiss
                        viewmodelOnClickDismissAndroidViewViewOnClickListener = (((mViewmodelOnClickDismissAndroidViewViewOnClickListener == null) ? (mViewmodelOnClickDismissAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewmodelOnClickDismissAndroidViewViewOnClickListener).setValue(viewmodel));
                    }
            }
            // 0xb is bits 0, 1 and 3; 0xd below is bits 0, 2 and 3.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.imageViewVisible
                        viewmodelImageViewVisible = viewmodel.isImageViewVisible();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.positiveButtonVisible
                        viewmodelPositiveButtonVisible = viewmodel.isPositiveButtonVisible();
                    }
            }
        }
        // Writes use the same masks as the reads above, so a view is only set from a value that
        // was read in this pass.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.button, viewmodelBackgroundButton);
            this.button.setOnClickListener(viewmodelOnClickDismissAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, viewmodelButtonDismiss);
            // With a null viewmodel this is colour 0, which is fully transparent.
            this.button.setTextColor(viewmodelTextColor);
            this.buttonPositive.setOnClickListener(viewmodelOnClickPositiveAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonPositive, viewmodelButtonPositive);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivResult, viewmodelDrawableImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewmodelMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleDialog, viewmodelTitle);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // ErrorViewModel's static helpers turn the two booleans into view changes.
            com.galleren.slydial.services.viewmodel.ErrorViewModel.changeButtonVisibility(this.buttonPositive, viewmodelPositiveButtonVisible);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            com.galleren.slydial.services.viewmodel.ErrorViewModel.changeButtonImage(this.ivResult, viewmodelImageViewVisible);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.galleren.slydial.services.viewmodel.ErrorViewModel value;
        public OnClickListenerImpl setValue(com.galleren.slydial.services.viewmodel.ErrorViewModel value) {
            this.value = value;
            // Returning null for a null viewmodel leaves the button with no listener rather than
            // one with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls whichever viewmodel was set last, since one instance is reused across passes.
            this.value.onClickDismiss(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.galleren.slydial.services.viewmodel.ErrorViewModel value;
        public OnClickListenerImpl1 setValue(com.galleren.slydial.services.viewmodel.ErrorViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickPositive(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): viewmodel.imageViewVisible
        flag 2 (0x4L): viewmodel.positiveButtonVisible
        flag 3 (0x8L): null
    flag mapping end*/
}
