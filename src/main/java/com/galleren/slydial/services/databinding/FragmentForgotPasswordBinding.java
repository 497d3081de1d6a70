/*
 * Base binding for the forgot-password layout. It holds the email field, the submit button and the
 * tvHeader text view, the @Bindable view model field, and static factories. The inflate overloads
 * without a component pass DataBindingUtil's default component to the ones that take it, which
 * call inflateInternal with R.layout.fragment_forgot_password. The bind overloads work the same
 * way through the base bind. The concrete class supplies setViewmodel and any view updates it
 * drives.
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
import com.galleren.slydial.services.view.CustomButton;
import com.galleren.slydial.services.view.CustomEditText;
import com.galleren.slydial.services.view.CustomTextView;
import com.galleren.slydial.services.viewmodel.ForgotPasswordViewModel;

public abstract class FragmentForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final CustomEditText email;

  @NonNull
  public final CustomButton submit;

  @NonNull
  public final CustomTextView tvHeader;

  /**
   * Set by the subclass's setViewmodel and returned unchanged by getViewmodel.
   */
  @Bindable
  protected ForgotPasswordViewModel mViewmodel;

  /**
   * Called by the implementing class with views it found in the inflated layout; these references
   * never change afterwards.
   */
  protected FragmentForgotPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomEditText email, CustomButton submit, CustomTextView tvHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.email = email;
    this.submit = submit;
    this.tvHeader = tvHeader;
  }

  public abstract void setViewmodel(@Nullable ForgotPasswordViewModel viewmodel);

  @Nullable
  public ForgotPasswordViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentForgotPasswordBinding>inflateInternal(inflater, R.layout.fragment_forgot_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller attaches the root view.
    return ViewDataBinding.<FragmentForgotPasswordBinding>inflateInternal(inflater, R.layout.fragment_forgot_password, null, false, component);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a fragment_forgot_password layout.
    return (FragmentForgotPasswordBinding)bind(component, view, R.layout.fragment_forgot_password);
  }
}
