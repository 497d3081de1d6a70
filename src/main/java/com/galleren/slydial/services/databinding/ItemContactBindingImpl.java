/*
 * Binds one contact row: the Contact supplies the name, photo and favourite, status and selection
 * state, and an integer mode chooses which of the favourite, status, selected and remove icons is
 * shown and what tapping the row does. setContact, setMode, property changes reported by the
 * Contact, and invalidateAll each OR a bit into mDirtyFlags and ask for a rebind. executeBindings
 * later takes and clears those bits under the object lock and touches only the views whose bits
 * are set. Taps go through small reusable listener objects that hold the current Contact and
 * forward each tap to one of its methods.
 */
package com.galleren.slydial.services.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.model.Contact;
import com.galleren.slydial.services.viewmodel.CallHistoryDetailViewModel;

/**
 * Concrete binding for the contact row; the view fields and the mContact and mMode variables it
 * writes are declared in ItemContactBinding.
 */
public class ItemContactBindingImpl extends ItemContactBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both tables are null, so there are no included layouts and no views found only by id;
        // mapBindings locates all eight views through their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    private ItemContactBindingImpl.OnClickListenerImpl mContactToggleSelectedAndroidViewViewOnClickListener;
    /**
     * Each listener is created on the first bind with a non-null contact and then reused; later
     * binds only replace the Contact it holds.
     */
    private ItemContactBindingImpl.OnClickListenerImpl1 mContactOnClickCallAndroidViewViewOnClickListener;
    private ItemContactBindingImpl.OnClickListenerImpl2 mContactToggleFavouriteAndroidViewViewOnClickListener;
    private ItemContactBindingImpl.OnClickListenerImpl3 mContactOnClickAndroidViewViewOnClickListener;
    private ItemContactBindingImpl.OnClickListenerImpl4 mContactOnRemoveAndroidViewViewOnClickListener;

    public ItemContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an array of 8 views indexed by tag, with
        // index 0 the root RelativeLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the Contact, watched in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.galleren.slydial.services.view.CustomTextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            );
        // The layout tags served only to locate views during mapping, so they are cleared here.
        this.favourite.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.relContact.setTag(null);
        this.remove.setTag(null);
        this.selected.setTag(null);
        this.status.setTag(null);
        // Associates this binding with the root view so a later lookup from that view finds it.
        setRootTag(root);
        // Forces a first full bind even before any variable is set; with a null contact that gives
        // an empty name, the empty favourite, unchecked and retry icons, and no click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is contained in every variable-driven mask in executeBindings (0x3d, 0x29,
                // 0x25, 0x21, 0x31, 0x23, 0x22), so it refreshes every view. Assigning instead of
                // ORing is enough because all narrower bits are covered.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter, field change or invalidateAll until executeBindings clears the
            // bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 5 and 25 are the same ids the setters pass to notifyPropertyChanged. The mode value
        // is unboxed, so null for id 25 throws NullPointerException. Any other id returns false to
        // report that the variable is not part of this layout.
        if (5 == variableId) {
            setContact((com.galleren.slydial.services.model.Contact) variable);
        }
        else if (25 == variableId) {
            setMode((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContact(@Nullable com.galleren.slydial.services.model.Contact Contact) {
        // Points slot 0 at the new Contact and drops the old one, so later property notices from
        // this contact arrive in onFieldChange.
        updateRegistration(0, Contact);
        this.mContact = Contact;
        synchronized(this) {
            // Bit 0x1 is in every contact-driven mask and in 0x23, so a new Contact refreshes the
            // name, photo, all icons and every listener, including the row listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setMode(int Mode) {
        this.mMode = Mode;
        synchronized(this) {
            // Bit 0x2 appears only in 0x22 (icon visibility) and 0x23 (row click listener), so a
            // mode change redraws just those.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the Contact, is observed; returning false tells the framework that
        // nothing relevant changed.
        switch (localFieldId) {
            case 0 :
                return onChangeContact((com.galleren.slydial.services.model.Contact) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContact(com.galleren.slydial.services.model.Contact Contact, int fieldId) {
        // fieldId 0 means all properties changed, so it uses the same bit as a new Contact. The
        // other ids map to narrower bits: 26 to 0x4 (name, mask 0x25), 20 to 0x8 (favourite icon,
        // mask 0x29) and 36 to 0x10 (selection icon, mask 0x31). The photo, status and icon
        // listeners sit under 0x21, so they refresh only on a new Contact or invalidateAll.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
            // Clearing before the views are written means a change made during this pass keeps its
            // bit for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        Contact contact = mContact;
        int mode = mMode;
        boolean contactIsFavourite = false;
        boolean contactIsStatus = false;
        boolean contactIsSelected = false;
        boolean modeIsZero = false;
        java.lang.String contactName = null;
        java.lang.String contactPhoto = null;
        Drawable contactIsFavouriteDrawable = null;
        Drawable contactIsStatusDrawable = null;
        Drawable contactIsSelectedDrawable = null;
        int modeFavouriteVisibility = 0;
        int modeRemoveVisibility = 0;
        int modeSelectedVisibility = 0;
        int modeStatusVisibility = 0;
        ItemContactBindingImpl.OnClickListenerImpl contactToggleSelectedAndroidViewViewOnClickListener = null;
        ItemContactBindingImpl.OnClickListenerImpl1 contactOnClickCallAndroidViewViewOnClickListener = null;
        ItemContactBindingImpl.OnClickListenerImpl2 contactToggleFavouriteAndroidViewViewOnClickListener = null;
        ItemContactBindingImpl.OnClickListenerImpl3 contactOnClickAndroidViewViewOnClickListener = null;
        ItemContactBindingImpl.OnClickListenerImpl4 contactOnRemoveAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener relContactOnClickListener = null;

        // 0x3d joins every bit that needs data read from the Contact; 0x2 is excluded, so a mode
        // change alone skips all these reads.
        if ((dirtyFlags & 0x3dL) != 0) {
            if ((dirtyFlags & 0x29L) != 0) {
                if (contact != null) {
                    // read contact.isFavourite()
                    contactIsFavourite = contact.isFavourite();
                }
                if ((dirtyFlags & 0x29L) != 0) {
                    if (contactIsFavourite) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // contactIsFavourite stays false for a null contact, so the empty icon is shown.
                contactIsFavouriteDrawable = AppCompatResources.getDrawable(favourite.getContext(), contactIsFavourite ? R.drawable.ic_favorites_full : R.drawable.ic_favorite_empty);
            }
            if ((dirtyFlags & 0x25L) != 0) {
                if (contact != null) {
                    // read contact.getName()
                    contactName = contact.getName();
                }
            }
            // This block runs only for a new Contact or a full invalidation. setValue returns null
            // when the contact is null, so the icons lose their listeners rather than keep ones
            // bound to an older contact.
            if ((dirtyFlags & 0x21L) != 0) {
                if (contact != null) {
                    contactToggleSelectedAndroidViewViewOnClickListener = ((mContactToggleSelectedAndroidViewViewOnClickListener == null) ? (mContactToggleSelectedAndroidViewViewOnClickListener = new ItemContactBindingImpl.OnClickListenerImpl()) : mContactToggleSelectedAndroidViewViewOnClickListener).setValue(contact);
                    // read contact.getPhoto()
                    contactPhoto = contact.getPhoto();
                    contactToggleFavouriteAndroidViewViewOnClickListener = ((mContactToggleFavouriteAndroidViewViewOnClickListener == null) ? (mContactToggleFavouriteAndroidViewViewOnClickListener = new ItemContactBindingImpl.OnClickListenerImpl2()) : mContactToggleFavouriteAndroidViewViewOnClickListener).setValue(contact);
                    contactOnRemoveAndroidViewViewOnClickListener = ((mContactOnRemoveAndroidViewViewOnClickListener == null) ? (mContactOnRemoveAndroidViewViewOnClickListener = new ItemContactBindingImpl.OnClickListenerImpl4()) : mContactOnRemoveAndroidViewViewOnClickListener).setValue(contact);
                    // read contact.isStatus()
                    contactIsStatus = contact.isStatus();
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    if (contactIsStatus) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // The checkmark is shown when isStatus is true; otherwise, including for a null
                // contact, the retry icon is shown.
                contactIsStatusDrawable = contactIsStatus ? AppCompatResources.getDrawable(status.getContext(), R.drawable.checkmark_dark) : AppCompatResources.getDrawable(status.getContext(), R.drawable.ic_retry);
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (contact != null) {
                    // read contact.isSelected()
                    contactIsSelected = contact.isSelected();
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    if (contactIsSelected) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // As with the favourite icon, a null contact reads as unselected.
                contactIsSelectedDrawable = AppCompatResources.getDrawable(selected.getContext(), contactIsSelected ? R.drawable.ic_checked : R.drawable.ic_unchecked_circle);
            }
        }
        // Under 0x23, modeIsZero is computed for contact changes as well, because the row click
        // choice depends on both the mode and the contact.
        if ((dirtyFlags & 0x23L) != 0) {
            // read (mode) == (0)
            modeIsZero = mode == 0;
            if ((dirtyFlags & 0x22L) != 0) {
                boolean modeIsThree = mode == 3;
                boolean modeIsTwo = mode == 2;
                boolean modeIsOne = mode == 1;
                if (modeIsThree) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
                if (modeIsTwo) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
                if (modeIsOne) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
                // For example, mode 3 makes remove VISIBLE and status and selected GONE, while
                // favourite is VISIBLE only for mode 0. Any value outside 0 to 3 therefore hides
                // all four icons.
                modeRemoveVisibility = modeIsThree ? android.view.View.VISIBLE : android.view.View.GONE;
                modeStatusVisibility = modeIsTwo ? android.view.View.VISIBLE : android.view.View.GONE;
                modeSelectedVisibility = modeIsOne ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x22L) != 0) {
                if (modeIsZero) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            // 0x200000 or 0x100000 records which of the two row listeners the mode needs, so only
            // that one is prepared below.
            if ((dirtyFlags & 0x23L) != 0) {
                if (modeIsZero) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0x22L) != 0) {
                modeFavouriteVisibility = modeIsZero ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // The listener the mode does not use stays null and is never chosen.
        if ((dirtyFlags & 0x300000L) != 0) {
            if ((dirtyFlags & 0x200000L) != 0 && contact != null) {
                contactOnClickCallAndroidViewViewOnClickListener = ((mContactOnClickCallAndroidViewViewOnClickListener == null) ? (mContactOnClickCallAndroidViewViewOnClickListener = new ItemContactBindingImpl.OnClickListenerImpl1()) : mContactOnClickCallAndroidViewViewOnClickListener).setValue(contact);
            }
            if ((dirtyFlags & 0x100000L) != 0 && contact != null) {
                contactOnClickAndroidViewViewOnClickListener = ((mContactOnClickAndroidViewViewOnClickListener == null) ? (mContactOnClickAndroidViewViewOnClickListener = new ItemContactBindingImpl.OnClickListenerImpl3()) : mContactOnClickAndroidViewViewOnClickListener).setValue(contact);
            }
        }
        // A null contact leaves both candidates null, which clears the row listener.
        if ((dirtyFlags & 0x23L) != 0) {
            // mode 0 uses onClickCall, every other mode uses onClick
            relContactOnClickListener = modeIsZero ? contactOnClickCallAndroidViewViewOnClickListener : contactOnClickAndroidViewViewOnClickListener;
        }
        // Views are written in groups keyed by the same masks used above, so a view is touched
        // only when one of its inputs changed.
        if ((dirtyFlags & 0x21L) != 0) {
            this.favourite.setOnClickListener(contactToggleFavouriteAndroidViewViewOnClickListener);
            // loadImage receives the photo string, which is null when there is no contact, plus a
            // placeholder drawable fetched anew on each call.
            CallHistoryDetailViewModel.loadImage(this.image, contactPhoto, AppCompatResources.getDrawable(image.getContext(), R.drawable.contact_placeholder));
            this.remove.setOnClickListener(contactOnRemoveAndroidViewViewOnClickListener);
            this.selected.setOnClickListener(contactToggleSelectedAndroidViewViewOnClickListener);
            ImageViewBindingAdapter.setImageDrawable(this.status, contactIsStatusDrawable);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.favourite, contactIsFavouriteDrawable);
        }
        // Visibility depends only on the mode, so the mode bit alone is enough to reapply it.
        if ((dirtyFlags & 0x22L) != 0) {
            this.favourite.setVisibility(modeFavouriteVisibility);
            this.remove.setVisibility(modeRemoveVisibility);
            this.selected.setVisibility(modeSelectedVisibility);
            this.status.setVisibility(modeStatusVisibility);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText(this.name, contactName);
        }
        // The row listener depends on both the mode and the contact, so either bit reapplies it.
        if ((dirtyFlags & 0x23L) != 0) {
            this.relContact.setOnClickListener(relContactOnClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.selected, contactIsSelectedDrawable);
        }
    }
    /**
     * Forwards taps on the selection icon to toggleSelected. setValue returns this only for a
     * non-null contact, so a null contact gives the view no listener at all.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.galleren.slydial.services.model.Contact value;
        public OnClickListenerImpl setValue(com.galleren.slydial.services.model.Contact value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toggleSelected(arg0);
        }
    }
    /**
     * Forwards row taps to onClickCall; it is attached only when the mode is 0.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.galleren.slydial.services.model.Contact value;
        public OnClickListenerImpl1 setValue(com.galleren.slydial.services.model.Contact value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickCall(arg0);
        }
    }
    /**
     * Forwards taps on the favourite icon to toggleFavourite.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.galleren.slydial.services.model.Contact value;
        public OnClickListenerImpl2 setValue(com.galleren.slydial.services.model.Contact value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toggleFavourite(arg0);
        }
    }
    /**
     * Forwards row taps to onClick; it is attached for every mode other than 0.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.galleren.slydial.services.model.Contact value;
        public OnClickListenerImpl3 setValue(com.galleren.slydial.services.model.Contact value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    /**
     * Forwards taps on the remove icon to onRemove.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.galleren.slydial.services.model.Contact value;
        public OnClickListenerImpl4 setValue(com.galleren.slydial.services.model.Contact value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRemove(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
