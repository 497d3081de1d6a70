/*
 * Declares typed handles for the secondary phone registration layout's views and a
 * RegSecondMobileNumberViewModel slot, plus static factories that inflate that layout or bind an
 * existing view tree to it. Every factory resolves to the same layout resource through the data
 * binding library. The concrete subclass supplies the view references through the protected
 * constructor and implements setViewmodel.
 */
package com.galleren.slydial.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.view.CustomButton;
import com.galleren.slydial.services.view.CustomEditText;
import com.galleren.slydial.services.view.CustomTextView;
import com.galleren.slydial.services.viewmodel.RegSecondMobileNumberViewModel;

public abstract class FragmentRegisterSecindaryPhoneBinding extends ViewDataBinding {
  @NonNull
  public final CustomButton continueBtn;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final CustomEditText number;

  @NonNull
  public final CustomEditText renumber;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final CustomTextView tvHeader;

  @NonNull
  public final CustomTextView tvInfo;

  @Bindable
  protected RegSecondMobileNumberViewModel mViewmodel;

  /**
   * Each view argument is stored unchanged in a public final field. _localFieldCount tells the
   * base class how many observable objects the subclass will watch.
   */
  protected FragmentRegisterSecindaryPhoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomButton continueBtn, LinearLayout linearLayout,
      CustomEditText number, CustomEditText renumber, RelativeLayout rlHeader,
      CustomTextView tvHeader, CustomTextView tvInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueBtn = continueBtn;
    this.linearLayout = linearLayout;
    this.number = number;
    this.renumber = renumber;
    this.rlHeader = rlHeader;
    this.tvHeader = tvHeader;
    this.tvInfo = tvInfo;
  }

  public abstract void setViewmodel(@Nullable RegSecondMobileNumberViewModel viewmodel);

  @Nullable
  public RegSecondMobileNumberViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentRegisterSecindaryPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterSecindaryPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRegisterSecindaryPhoneBinding>inflateInternal(inflater, R.layout.fragment_register_secindary_phone, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegisterSecindaryPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterSecindaryPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root's XML layout params are not resolved
    // against any container.
    return ViewDataBinding.<FragmentRegisterSecindaryPhoneBinding>inflateInternal(inflater, R.layout.fragment_register_secindary_phone, null, false, component);
  }

  public static FragmentRegisterSecindaryPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegisterSecindaryPhoneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for a view already inflated from this layout and casts it to this type.
    return (FragmentRegisterSecindaryPhoneBinding)bind(component, view, R.layout.fragment_register_secindary_phone);
  }
}
