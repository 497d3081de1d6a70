/*
 * Declares the typed binding for the contacts layout. It exposes six views as public final fields
 * (a choose-contacts button and label, a search field, a search icon and its container, and the
 * list) and holds the ContactsViewModel. The static inflate and bind overloads all resolve to
 * fragment_contacts, using either the default DataBindingComponent or one passed in. A concrete
 * subclass implements setViewmodel and the view updates.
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
import androidx.recyclerview.widget.RecyclerView;

import com.galleren.slydial.services.view.CustomButton;
import com.galleren.slydial.services.view.CustomEditText;
import com.galleren.slydial.services.view.CustomTextView;
import com.galleren.slydial.services.viewmodel.ContactsViewModel;

public abstract class FragmentContactsBinding extends ViewDataBinding {
    @NonNull
    public final CustomButton btnChooseContacts;
    @NonNull
    public final CustomEditText edtSearch;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout relSearch;
    @NonNull
    public final CustomTextView tvChooseContacts;
    /**
     * Bindable so changes can be reported to observers; getViewmodel returns the value last stored
     * here.
     */
    @Bindable
    protected ContactsViewModel mViewmodel;

    /**
     * Receives views already located in the inflated layout. _localFieldCount is the number of
     * observable slots the subclass reserves.
     */
    protected FragmentContactsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomButton btnChooseContacts
        , CustomEditText edtSearch
        , ImageView ivSearch
        , RecyclerView recyclerView
        , RelativeLayout relSearch
        , CustomTextView tvChooseContacts
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnChooseContacts = btnChooseContacts;
        this.edtSearch = edtSearch;
        this.ivSearch = ivSearch;
        this.recyclerView = recyclerView;
        this.relSearch = relSearch;
        this.tvChooseContacts = tvChooseContacts;
    }
    /**
     * Implemented by a concrete subclass.
     */
    public abstract void setViewmodel(@Nullable ContactsViewModel viewmodel);
    @Nullable
    public ContactsViewModel getViewmodel() {
        return mViewmodel;
    }
    @NonNull
    public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the inflated root is added to root. With false, root, if given,
        // only supplies layout params.
        return ViewDataBinding.<FragmentContactsBinding>inflateInternal(inflater, com.galleren.slydial.services.R.layout.fragment_contacts, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes no parent, so the root is neither attached nor given layout params from a
        // container.
        return ViewDataBinding.<FragmentContactsBinding>inflateInternal(inflater, com.galleren.slydial.services.R.layout.fragment_contacts, null, false, bindingComponent);
    }
    public static FragmentContactsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentContactsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Expects a view inflated from fragment_contacts; the result is cast to this binding type.
        return (FragmentContactsBinding)bind(bindingComponent, view, com.galleren.slydial.services.R.layout.fragment_contacts);
    }
}
