/*
 * Abstract binding for the phone number verification layout. It keeps final references to its text
 * views, edit text, button, progress bar and containers, and it declares no bindable variable, so
 * callers use it only to reach views. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_phone_number_verification_acrivity. Every
 * bind overload ends in the superclass bind with that same layout id. DataBindingUtil's default
 * component is used whenever no component is passed.
 */
package com.galleren.slydial.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.view.CustomButton;
import com.galleren.slydial.services.view.CustomEditText;
import com.galleren.slydial.services.view.CustomTextView;

public abstract class ActivityPhoneNumberVerificationAcrivityBinding extends ViewDataBinding {
    @NonNull
    public final CustomButton continueBtn;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final ProgressBar loader;

    @NonNull
    public final RelativeLayout rlHeader;

    @NonNull
    public final RelativeLayout rlProgressBar;

    @NonNull
    public final CustomTextView tvEnter;

    @NonNull
    public final CustomTextView tvHeader;

    @NonNull
    public final CustomTextView tvInfo;

    @NonNull
    public final CustomTextView tvResendCode;

    @NonNull
    public final CustomTextView tvTimer;

    @NonNull
    public final CustomTextView tvWrongNumber;

    @NonNull
    public final CustomEditText verficationCode;

    /**
     * The concrete subclass passes each view from its mapped array, and 0 local fields because
     * nothing is observed.
     */
    protected ActivityPhoneNumberVerificationAcrivityBinding(Object _bindingComponent, View _root,
        int _localFieldCount, CustomButton continueBtn, LinearLayout linearLayout, ProgressBar loader,
        RelativeLayout rlHeader, RelativeLayout rlProgressBar, CustomTextView tvEnter,
        CustomTextView tvHeader, CustomTextView tvInfo, CustomTextView tvResendCode,
        CustomTextView tvTimer, CustomTextView tvWrongNumber, CustomEditText verficationCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.continueBtn = continueBtn;
        this.linearLayout = linearLayout;
        this.loader = loader;
        this.rlHeader = rlHeader;
        this.rlProgressBar = rlProgressBar;
        this.tvEnter = tvEnter;
        this.tvHeader = tvHeader;
        this.tvInfo = tvInfo;
        this.tvResendCode = tvResendCode;
        this.tvTimer = tvTimer;
        this.tvWrongNumber = tvWrongNumber;
        this.verficationCode = verficationCode;
    }

    @NonNull
    public static ActivityPhoneNumberVerificationAcrivityBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; the view tree is added to root only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPhoneNumberVerificationAcrivityBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // The layout id selects which binding inflateInternal returns; the type argument fixes the
        // return type, so no cast is needed here.
        return ViewDataBinding.<ActivityPhoneNumberVerificationAcrivityBinding>inflateInternal(inflater, R.layout.activity_phone_number_verification_acrivity, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPhoneNumberVerificationAcrivityBinding inflate(
        @NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPhoneNumberVerificationAcrivityBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false attach, so the caller must place the returned root view in a
        // container.
        return ViewDataBinding.<ActivityPhoneNumberVerificationAcrivityBinding>inflateInternal(inflater, R.layout.activity_phone_number_verification_acrivity, null, false, component);
    }

    public static ActivityPhoneNumberVerificationAcrivityBinding bind(@NonNull View view) {
        // Binds an existing view tree instead of inflating a new one, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPhoneNumberVerificationAcrivityBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes the view came from this layout, because the superclass bind resolves
        // the binding by the layout id.
        return (ActivityPhoneNumberVerificationAcrivityBinding)bind(component, view, R.layout.activity_phone_number_verification_acrivity);
    }
}
