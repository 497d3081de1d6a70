/*
 * Declares the typed handle that callers create for the dialog_error_old layout, fill with an
 * ErrorViewModel and show. Every static inflate and bind method ends in ViewDataBinding's
 * inflateInternal or bind with this layout id, and the data binding framework returns the concrete
 * subclass that updates the views. That subclass's setViewmodel writes the viewmodel field, and
 * getViewmodel reads it back.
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
import com.galleren.slydial.services.viewmodel.ErrorViewModel;

/**
 * Binding for R.layout.dialog_error_old: title, message and one dismiss button from the viewmodel.
 */
public abstract class DialogErrorOldBinding extends ViewDataBinding {
  /**
   * Holds the last value passed to setViewmodel and is null until then. The subclass reads it on
   * each binding pass.
   */
  @Bindable
  protected ErrorViewModel mViewmodel;

  protected DialogErrorOldBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewmodel(@Nullable ErrorViewModel viewmodel);

  /**
   * Returns the stored field without starting a rebind, so the result can be null.
   */
  public ErrorViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static DialogErrorOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. When attachToRoot is false, the parent only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogErrorOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogErrorOldBinding>inflateInternal(inflater, R.layout.dialog_error_old, root, attachToRoot, component);
  }

  @NonNull
  public static DialogErrorOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogErrorOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned root is detached and the caller
    // adds it.
    return ViewDataBinding.<DialogErrorOldBinding>inflateInternal(inflater, R.layout.dialog_error_old, null, false, component);
  }

  public static DialogErrorOldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogErrorOldBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from dialog_error_old instead of inflating a new one.
    return (DialogErrorOldBinding)bind(component, view, R.layout.dialog_error_old);
  }
}
