/*
 * Shows one PhoneNumber as a row: the text from getPicker goes into name, the row background marks
 * selection, and a tap on the row calls the number's onClick. setNumber stores the number, sets
 * dirty bit 0x1 and asks for a rebind. executeBindings takes and clears the flags, reads the
 * number once, and when bit 0x1 or 0x2 is set writes the background, the listener and the text
 * together. A single listener object is kept across passes and retargeted to the current number.
 */
package com.galleren.slydial.services.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.model.PhoneNumber;
import com.galleren.slydial.services.view.CustomTextView;

public class ItemNumberBindingImpl extends ItemNumberBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No slot is mapped by view id: the root layout fills slot 0 and name fills slot 1.
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout mboundView0;
    private OnClickListenerImpl mNumberOnClickAndroidViewViewOnClickListener;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x2, so the
     * first pass writes every view.
     */
    private long mDirtyFlags = -1L;

    public ItemNumberBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemNumberBindingImpl(DataBindingComponent bindingComponent,
                                  View root,
                                  Object[] bindings) {
        super(bindingComponent,
                root,
                0,
                (CustomTextView) bindings[1]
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
        // Accepts only id 27, the id setNumber notifies; other ids return false and change
        // nothing.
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
        notifyPropertyChanged(27);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        com.galleren.slydial.services.model.PhoneNumber number = mNumber;
        String numberPicker = null;
        int rootNumberIsSelectedColorColorPrimaryAndroidColorTransparent = 0;
        boolean numberSelected = false;
        OnClickListenerImpl numberOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null number, numberPicker and the listener stay null and numberSelected stays
            // false. The row then gets empty text, no click listener and a transparent background.
            if (number != null) {
                // read number.picker
                numberPicker = number.getPicker();
                // read number.onClick(number)
                numberOnClickAndroidViewViewOnClickListener = mNumberOnClickAndroidViewViewOnClickListener;
                if (numberOnClickAndroidViewViewOnClickListener == null) {
                    numberOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    mNumberOnClickAndroidViewViewOnClickListener = numberOnClickAndroidViewViewOnClickListener;
                }
                numberOnClickAndroidViewViewOnClickListener = numberOnClickAndroidViewViewOnClickListener.setValue(number);
                // read number.isSelected
                numberSelected = number.isSelected();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if ((dirtyFlags & 0x3L) != 0) {
                    if (numberSelected) {
                        // read true ? @color/colorPrimaryDark : @android:color/transparent
                        dirtyFlags |= 0x8L;
                    } else {
                        // read false ? @color/colorPrimaryDark : @android:color/transparent
                        dirtyFlags |= 0x4L;
                    }
                }
                // Selection picks a color resource id: colorPrimaryDark when isSelected is true,
                // and the platform's transparent otherwise.
                if (numberSelected) {
                    // read true ? @color/colorPrimaryDark : @android:color/transparent
                    rootNumberIsSelectedColorColorPrimaryAndroidColorTransparent = R.color.colorPrimaryDark;
                } else {
                    // read false ? @color/colorPrimaryDark : @android:color/transparent
                    rootNumberIsSelectedColorColorPrimaryAndroidColorTransparent = android.R.color.transparent;
                }
            }

            // Resolves the resource id to a color value through mboundView0's resources. For
            // example, a selected number yields the int for colorPrimaryDark, which the next block
            // wraps in a drawable.
            rootNumberIsSelectedColorColorPrimaryAndroidColorTransparent = getColorFromResource(mboundView0, rootNumberIsSelectedColorColorPrimaryAndroidColorTransparent);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // isSelected is read only during a pass, so a change to it shows only after setNumber
            // or invalidateAll runs again. With zero local fields and onFieldChange returning
            // false, nothing here observes the PhoneNumber itself.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(rootNumberIsSelectedColorColorPrimaryAndroidColorTransparent));
            this.mboundView0.setOnClickListener(numberOnClickAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.name, numberPicker);
        }
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private PhoneNumber value;

        /**
         * Returns null for a null number, so the row gets no listener rather than one that would
         * dereference null on a tap; otherwise it returns this cached instance.
         */
        public OnClickListenerImpl setValue(PhoneNumber value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
}
