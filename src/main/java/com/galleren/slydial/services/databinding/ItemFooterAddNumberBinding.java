/*
 * Declares the typed handle for the add-number footer layout: it exposes the add image and the
 * name text as final fields, keeps the AddNumberViewModel in a bindable field, and offers static
 * inflate and bind methods. The inflate overloads without a component pass DataBindingUtil's
 * default component to the deprecated overloads, which call inflateInternal with
 * item_footer_add_number. bind casts the base bind result for that layout. setViewmodel is
 * abstract, so the concrete subclass decides how a new view model triggers a rebind.
 */
package com.galleren.slydial.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.viewmodel.AddNumberViewModel;

public abstract class ItemFooterAddNumberBinding extends ViewDataBinding {
  @NonNull
  public final ImageView add;

  @NonNull
  public final TextView name;

  @Bindable
  protected AddNumberViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observable slots the concrete subclass registers; the views
   * arrive already located by the subclass's mapping step.
   */
  protected ItemFooterAddNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView add, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.name = name;
  }

  public abstract void setViewmodel(@Nullable AddNumberViewModel viewmodel);

  @Nullable
  public AddNumberViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ItemFooterAddNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFooterAddNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFooterAddNumberBinding>inflateInternal(inflater, R.layout.item_footer_add_number, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFooterAddNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFooterAddNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the inflated view is not attached anywhere.
    return ViewDataBinding.<ItemFooterAddNumberBinding>inflateInternal(inflater, R.layout.item_footer_add_number, null, false, component);
  }

  public static ItemFooterAddNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFooterAddNumberBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFooterAddNumberBinding)bind(component, view, R.layout.item_footer_add_number);
  }
}
