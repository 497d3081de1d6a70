/*
 * Keeps one number-list row in step with a PhoneNumber. setNumber or invalidateAll sets dirty bits
 * and requests a rebind. executeBindings later reads those bits and writes the number's picker
 * text into the name view and a click listener onto the root. mDirtyFlags is read and written only
 * under the object's lock. A single OnClickListenerImpl is created lazily and reused, pointed at
 * the current number on each rebind.
 */
package com.galleren.slydial.services.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.model.PhoneNumber;
import com.galleren.slydial.services.view.CustomTextView;

/**
 * Binds a PhoneNumber to a row of the bottom-sheet number list. Bit 0x1 means the number was
 * replaced and 0x2 a full invalidation; either rebinds the text and the click listener.
 */
public class ItemNumberNewBindingImpl extends ItemNumberNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root and slot 1 the name view, both found by tag; the divider by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v00, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;
    private OnClickListenerImpl mNumberOnClickAndroidViewViewOnClickListener;
    /**
     * Starting with every bit set means the first executeBindings rebinds, even before
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ItemNumberNewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemNumberNewBindingImpl(DataBindingComponent bindingComponent,
                                     View root,
                                     Object[] bindings) {
        super(bindingComponent,
                root,
                0,
                (CustomTextView) bindings[1],
                (View) bindings[2]
        );
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR. 0x2 alone already triggers every binding, so
            // earlier bits need not be kept.
            mDirtyFlags = 0x2L;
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
        // 27 is the only variable id this binding accepts. For any other id it returns false and
        // leaves the variable unset.
        if (27 == variableId) {
            setNumber((PhoneNumber) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNumber(@Nullable PhoneNumber Number) {
        this.mNumber = Number;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // It notifies the same id 27 that setVariable accepts, then schedules executeBindings
        // rather than binding at once.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, since the superclass is given 0 of them, so a field
        // change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking the snapshot and clearing it in one locked step matters. A setNumber that
            // lands during this pass sets 0x1 again and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }

        PhoneNumber number = mNumber;
        String numberPicker = null;
        OnClickListenerImpl numberOnClickAndroidViewViewOnClickListener = null;

        // For example, after setNumber the snapshot is 0x1, and 0x1 & 0x3 = 0x1, so the row
        // rebinds. A snapshot of 0 skips both blocks.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null number the row gets empty text and no click listener.
            if (number != null) {
                // read number.picker
                numberPicker = number.getPicker();
                // read number.onClick(number)
                numberOnClickAndroidViewViewOnClickListener = (((mNumberOnClickAndroidViewViewOnClickListener == null) ? (mNumberOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mNumberOnClickAndroidViewViewOnClickListener).setValue(number));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setOnClickListener(numberOnClickAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.name, numberPicker);
        }
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private PhoneNumber value;

        public OnClickListenerImpl setValue(PhoneNumber value) {
            this.value = value;
            // Returning null for a null value lets one expression in executeBindings both set and
            // clear the root's listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed on to the number's own onClick.
            this.value.onClick(arg0);
        }
    }
}
