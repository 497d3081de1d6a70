/*
 * Gives callers the wrong password dialog layout's single button. The static inflate and bind
 * methods resolve through ViewDataBinding with the dialog_wrong_password layout id. The framework
 * returns the concrete subclass, which passes the button to this constructor.
 */
package com.galleren.slydial.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galleren.slydial.services.R;

/**
 * Binding for R.layout.dialog_wrong_password: no variables; the button is set up in code.
 */
public abstract class DialogWrongPasswordBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and never replaced afterwards.
   */
  @NonNull
  public final Button button;

  /**
   * The button comes from the subclass, and the local field count is passed through unchanged.
   */
  protected DialogWrongPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  @NonNull
  public static DialogWrongPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. When attachToRoot is false, the parent only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWrongPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWrongPasswordBinding>inflateInternal(inflater, R.layout.dialog_wrong_password, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWrongPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWrongPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned root is detached.
    return ViewDataBinding.<DialogWrongPasswordBinding>inflateInternal(inflater, R.layout.dialog_wrong_password, null, false, component);
  }

  public static DialogWrongPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWrongPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view inflated from dialog_wrong_password. The cast assumes the framework
    // returned this binding type.
    return (DialogWrongPasswordBinding)bind(component, view, R.layout.dialog_wrong_password);
  }
}
