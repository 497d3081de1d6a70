/*
 * Declares the views and view model of the create-account layout for a data-binding class. The six
 * views are public final fields set once by the constructor, and mViewmodel holds the
 * CreateAccountViewModel that a subclass's setViewmodel assigns. Each static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with R.layout.fragment_create_account.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent().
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
import com.galleren.slydial.services.viewmodel.CreateAccountViewModel;

public abstract class FragmentCreateAccountBinding extends ViewDataBinding {
  @NonNull
  public final CustomEditText confirmPassword;

  @NonNull
  public final CustomEditText email;

  @NonNull
  public final CustomEditText password;

  @NonNull
  public final CustomButton signup;

  @NonNull
  public final CustomTextView tvHeader;

  @NonNull
  public final CustomEditText username;

  @Bindable
  protected CreateAccountViewModel mViewmodel;

  /**
   * The subclass passes views it has already looked up, and _localFieldCount tells the base class
   * how many observable slots to track.
   */
  protected FragmentCreateAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomEditText confirmPassword, CustomEditText email, CustomEditText password,
      CustomButton signup, CustomTextView tvHeader, CustomEditText username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmPassword = confirmPassword;
    this.email = email;
    this.password = password;
    this.signup = signup;
    this.tvHeader = tvHeader;
    this.username = username;
  }

  /**
   * FragmentCreateAccountBindingImpl stores the view model, marks itself dirty and schedules a
   * rebind.
   */
  public abstract void setViewmodel(@Nullable CreateAccountViewModel viewmodel);

  @Nullable
  public CreateAccountViewModel getViewmodel() {
    // Returns whatever was last set; it is null until setViewmodel is called with a view model.
    return mViewmodel;
  }

  @NonNull
  public static FragmentCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers without a binding component use this
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root, and root may be null.
    return ViewDataBinding.<FragmentCreateAccountBinding>inflateInternal(inflater, R.layout.fragment_create_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the layout is attached nowhere.
    return ViewDataBinding.<FragmentCreateAccountBinding>inflateInternal(inflater, R.layout.fragment_create_account, null, false, component);
  }

  public static FragmentCreateAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreateAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated from this layout instead of inflating a new one.
    return (FragmentCreateAccountBinding)bind(component, view, R.layout.fragment_create_account);
  }
}
