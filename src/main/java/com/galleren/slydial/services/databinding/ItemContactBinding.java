/*
 * Holds the views of the item_contact layout as public final fields, plus the Contact and the int
 * mode to display. Every inflate and bind method ends in ViewDataBinding with
 * R.layout.item_contact. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The getters only read the protected fields, while storing
 * a new value and scheduling the rebind are left to the abstract setters.
 */
package com.galleren.slydial.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.model.Contact;
import com.galleren.slydial.services.view.CustomTextView;

/**
 * Base for the item_contact row. It exposes the row's views and the bound Contact and mode; the
 * subclass fills the fields and applies the bindings.
 */
public abstract class ItemContactBinding extends ViewDataBinding {
    @NonNull
    public final ImageView favourite;

    @NonNull
    public final ImageView image;

    @NonNull
    public final CustomTextView name;

    @NonNull
    public final RelativeLayout relContact;

    @NonNull
    public final ImageView remove;

    @NonNull
    public final ImageView selected;

    @NonNull
    public final ImageView status;

    /**
     * Protected so the subclass setter can store into it. getContact returns it unchecked, so
     * callers must handle null.
     */
    @Bindable
    protected Contact mContact;

    @Bindable
    protected int mMode;

    /**
     * The views arrive already located in the inflated layout and are stored once.
     * _localFieldCount tells ViewDataBinding how many observable slots the subclass will register.
     */
    protected ItemContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView favourite, ImageView image, CustomTextView name, RelativeLayout relContact,
        ImageView remove, ImageView selected, ImageView status) {
        super(_bindingComponent, _root, _localFieldCount);
        this.favourite = favourite;
        this.image = image;
        this.name = name;
        this.relContact = relContact;
        this.remove = remove;
        this.selected = selected;
        this.status = status;
    }

    public abstract void setContact(@Nullable Contact contact);

    @Nullable
    public Contact getContact() {
        return mContact;
    }

    /**
     * Abstract like setContact, so the subclass decides which views a new mode rebinds.
     */
    public abstract void setMode(int mode);

    public int getMode() {
        return mMode;
    }

    @NonNull
    public static ItemContactBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemContactBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The deprecated overloads take a component explicitly. The layout id tells the library
        // which binding class to build, so it has to match R.layout.item_contact.
        return ViewDataBinding.<ItemContactBinding>inflateInternal(inflater, R.layout.item_contact, root, attachToRoot, component);
    }

    @NonNull
    public static ItemContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemContactBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null root with attachToRoot false returns the row unattached, for callers that add it
        // to a parent themselves.
        return ViewDataBinding.<ItemContactBinding>inflateInternal(inflater, R.layout.item_contact, null, false, component);
    }

    public static ItemContactBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemContactBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from item_contact, because the base bind
        // returns the general ViewDataBinding type.
        return (ItemContactBinding)bind(component, view, R.layout.item_contact);
    }
}
