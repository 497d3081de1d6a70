/*
 * Binds an AddNumberViewModel to a footer row, so that tapping the row's add image calls the view
 * model's onAdd. setViewmodel stores the model, sets dirty bit 0x1 and asks for a rebind.
 * executeBindings later takes and clears the flags, and when bit 0x1 or the invalidate bit 0x2 is
 * set it installs or removes the listener. mDirtyFlags is the only state that the setters and the
 * binding pass share, so every access to it takes this object's lock. One listener object is
 * created lazily, kept and retargeted on later passes.
 */
package com.galleren.slydial.services.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.viewmodel.AddNumberViewModel;

public class ItemFooterAddNumberBindingImpl extends ItemFooterAddNumberBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Puts the view with id name in slot 2 of the three-slot bindings array, which is the slot
        // the private constructor casts to TextView; slot 0 is the root layout and slot 1 the add
        // image.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name, 2);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    private OnClickListenerImpl mViewmodelOnAddAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2, which
     * still makes the first pass update every bound view.
     */
    private long mDirtyFlags = -1L;

    public ItemFooterAddNumberBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree under root and returns three views, indexed as the
        // private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemFooterAddNumberBindingImpl(DataBindingComponent bindingComponent,
                                           View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1]
                , (TextView) bindings[2]);
        add.setTag(null);
        mboundView0 = (RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        // Tags the root with this binding so the binding can be found from the view. invalidateAll
        // runs last because it schedules the first pass, and that pass needs the fields above
        // already set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because 0x2 alone already passes the 0x3 test in
            // executeBindings and any other pending bit adds nothing.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts only id 45, the same id setViewmodel notifies; any other id returns false and
        // changes nothing. A value of the wrong type throws ClassCastException.
        if (45 == variableId) {
            setViewmodel((AddNumberViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable AddNumberViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a setter that runs during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        AddNumberViewModel viewmodel = mViewmodel;
        OnClickListenerImpl viewmodelOnAddAndroidViewViewOnClickListener = null;

        // With a null view model the listener stays null, and the add view loses any listener it
        // had.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewmodel != null) {
                viewmodelOnAddAndroidViewViewOnClickListener = mViewmodelOnAddAndroidViewViewOnClickListener;
                if (viewmodelOnAddAndroidViewViewOnClickListener == null) {
                    viewmodelOnAddAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    mViewmodelOnAddAndroidViewViewOnClickListener = viewmodelOnAddAndroidViewViewOnClickListener;
                }
                // For a non-null model setValue returns the cached listener itself, so one object
                // serves every rebind.
                viewmodelOnAddAndroidViewViewOnClickListener = viewmodelOnAddAndroidViewViewOnClickListener.setValue(viewmodel);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.add.setOnClickListener(viewmodelOnAddAndroidViewViewOnClickListener);
        }
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private AddNumberViewModel value;

        public OnClickListenerImpl setValue(AddNumberViewModel value) {
            this.value = value;
            // Returning null for a null target lets the caller install no listener at all, rather
            // than one whose onClick would dereference null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAdd(arg0);
        }
    }
}
