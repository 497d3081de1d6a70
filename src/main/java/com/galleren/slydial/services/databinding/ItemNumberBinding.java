/*
 * Declares the typed view holder for the item_number layout. It has one text view, name, and a
 * @Bindable PhoneNumber slot that a subclass fills through setNumber. The inflate and bind
 * factories all resolve to R.layout.item_number, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.galleren.slydial.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.model.PhoneNumber;
import com.galleren.slydial.services.view.CustomTextView;

public abstract class ItemNumberBinding extends ViewDataBinding {

    @NonNull
    public final CustomTextView name;

    /**
     * This is null until setNumber runs. getNumber returns it unchanged, so callers must handle
     * null.
     */
    @Bindable
    protected PhoneNumber mNumber;

    /**
     * ItemNumberBindingImpl passes 0 local fields, and it passes the view from slot 1 of its
     * bindings array as name.
     */
    protected ItemNumberBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CustomTextView name) {
        super(_bindingComponent, _root, _localFieldCount);
        this.name = name;
    }

    public abstract void setNumber(@Nullable PhoneNumber number);

    @Nullable
    public PhoneNumber getNumber() {
        return mNumber;
    }

    @NonNull
    public static ItemNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemNumberBinding>inflateInternal(inflater, R.layout.item_number, root, attachToRoot, component);
    }

    @NonNull
    public static ItemNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemNumberBinding>inflateInternal(inflater, R.layout.item_number, null, false, component);
    }


    /**
     * Wraps an existing item_number view rather than inflating a new one.
     */
    public static ItemNumberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemNumberBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemNumberBinding) bind(component, view, R.layout.item_number);
    }

}
