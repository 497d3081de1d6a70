/*
 * Declares the typed view holder for the item_number_new layout. It has a name text view, a plain
 * View field v00, and a @Bindable PhoneNumber slot that a subclass fills through the abstract
 * setNumber. Its static inflate and bind factories match those of ItemNumberBinding but target
 * R.layout.item_number_new, so the two bindings are not interchangeable even though both carry a
 * PhoneNumber.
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

public abstract class ItemNumberNewBinding extends ViewDataBinding {

    @NonNull
    public final CustomTextView name;

    @NonNull
    public final View v00;

    /**
     * This is null until a subclass's setNumber stores a value, and getNumber returns it
     * unchanged.
     */
    @Bindable
    protected PhoneNumber mNumber;

    /**
     * Both views are stored exactly as passed in and cannot be reassigned, since the fields are
     * final.
     */
    protected ItemNumberNewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CustomTextView name, View v00) {
        super(_bindingComponent, _root, _localFieldCount);
        this.name = name;
        this.v00 = v00;
    }

    public abstract void setNumber(@Nullable PhoneNumber number);

    @Nullable
    public PhoneNumber getNumber() {
        return mNumber;
    }

    @NonNull
    public static ItemNumberNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNumberNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemNumberNewBinding>inflateInternal(inflater, R.layout.item_number_new, root, attachToRoot, component);
    }

    @NonNull
    public static ItemNumberNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNumberNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemNumberNewBinding>inflateInternal(inflater, R.layout.item_number_new, null, false, component);
    }

    public static ItemNumberNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemNumberNewBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemNumberNewBinding) bind(component, view, R.layout.item_number_new);
    }

}
