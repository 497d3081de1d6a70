/*
 * Instances are produced by the static inflate and bind methods, which pass
 * R.layout.fragment_login to ViewDataBinding and cast the result. The constructor receives the
 * four views already located in the inflated layout and keeps them in final fields. The
 * LoginViewModel is stored through the abstract setViewmodel and read back by getViewmodel from
 * the same protected field.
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
import com.galleren.slydial.services.viewmodel.LoginViewModel;

/**
 * Base binding for fragment_login. It exposes the forgot-password link, the password field, the
 * sign-in button, the header text and the LoginViewModel, and the subclass wires them.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView forgotPassword;

  @NonNull
  public final CustomEditText password;

  @NonNull
  public final CustomButton signin;

  @NonNull
  public final CustomTextView tvHeader;

  /**
   * Stays null until a subclass's setViewmodel assigns it. getViewmodel returns whatever is
   * stored.
   */
  @Bindable
  protected LoginViewModel mViewmodel;

  /**
   * This signature fixes the parameter order, so a subclass must pass the views in this order even
   * when its lookup slots differ.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView forgotPassword, CustomEditText password, CustomButton signin, CustomTextView tvHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forgotPassword = forgotPassword;
    this.password = password;
    this.signin = signin;
    this.tvHeader = tvHeader;
  }

  public abstract void setViewmodel(@Nullable LoginViewModel viewmodel);

  @Nullable
  public LoginViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root view is returned detached.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  /**
   * The view must have been inflated from fragment_login.
   */
  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding that ViewDataBinding builds for R.layout.fragment_login being
    // of this type.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
