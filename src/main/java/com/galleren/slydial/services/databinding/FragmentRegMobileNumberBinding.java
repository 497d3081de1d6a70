/*
 * Declares the typed view fields and the view-model slot for the mobile-number registration
 * layout, leaving setViewmodel and the binding logic to a subclass. The static inflate and bind
 * methods all resolve to the fragment_reg_mobile_number layout. Overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones, which hand off to
 * ViewDataBinding.inflateInternal or bind.
 */
package com.galleren.slydial.services.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentRegMobileNumberBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.galleren.slydial.services.view.CustomButton continueBtn;
    @NonNull
    public final android.widget.LinearLayout linearLayout;
    @NonNull
    public final com.galleren.slydial.services.view.CustomEditText number;
    @NonNull
    public final com.galleren.slydial.services.view.CustomEditText renumber;
    @NonNull
    public final android.widget.RelativeLayout rlHeader;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox terms;
    @NonNull
    public final android.widget.RelativeLayout termsContainer;
    @NonNull
    public final com.galleren.slydial.services.view.CustomTextView termsLink;
    @NonNull
    public final com.galleren.slydial.services.view.CustomTextView tvHeader;
    @Bindable
    protected com.galleren.slydial.services.viewmodel.RegMobileNumberViewModel mViewmodel;
    /**
     * _localFieldCount tells the base class how many observable objects the subclass tracks. The
     * views arrive in an order the subclass picks from its binding array and are stored unchanged.
     */
    protected FragmentRegMobileNumberBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.galleren.slydial.services.view.CustomButton continueBtn
        , android.widget.LinearLayout linearLayout
        , com.galleren.slydial.services.view.CustomEditText number
        , com.galleren.slydial.services.view.CustomEditText renumber
        , android.widget.RelativeLayout rlHeader
        , androidx.appcompat.widget.AppCompatCheckBox terms
        , android.widget.RelativeLayout termsContainer
        , com.galleren.slydial.services.view.CustomTextView termsLink
        , com.galleren.slydial.services.view.CustomTextView tvHeader
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.continueBtn = continueBtn;
        this.linearLayout = linearLayout;
        this.number = number;
        this.renumber = renumber;
        this.rlHeader = rlHeader;
        this.terms = terms;
        this.termsContainer = termsContainer;
        this.termsLink = termsLink;
        this.tvHeader = tvHeader;
    }
    public abstract void setViewmodel(@Nullable com.galleren.slydial.services.viewmodel.RegMobileNumberViewModel viewmodel);

    @Nullable
    public com.galleren.slydial.services.viewmodel.RegMobileNumberViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static FragmentRegMobileNumberBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root. root is required here but
        // nullable in the overload this calls.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRegMobileNumberBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentRegMobileNumberBinding>inflateInternal(inflater, com.galleren.slydial.services.R.layout.fragment_reg_mobile_number, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentRegMobileNumberBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the result is not attached anywhere
        // and must be added to a view tree by the caller.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRegMobileNumberBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentRegMobileNumberBinding>inflateInternal(inflater, com.galleren.slydial.services.R.layout.fragment_reg_mobile_number, null, false, component);
    }
    @NonNull
    public static FragmentRegMobileNumberBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRegMobileNumberBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The result is cast to this type, so view must be the root of views inflated from this
        // layout.
        return (FragmentRegMobileNumberBinding)bind(component, view, com.galleren.slydial.services.R.layout.fragment_reg_mobile_number);
    }
}
