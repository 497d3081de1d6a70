/*
 * Gives callers the logout dialog layout's two buttons as public fields. The static inflate and
 * bind methods resolve through ViewDataBinding with the dialog_logout layout id. The framework
 * builds the concrete subclass, which passes both buttons to this constructor.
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
 * Binding for R.layout.dialog_logout: no variables; its buttons are set up in code.
 */
public abstract class DialogLogoutBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the view the subclass found by id, and never replaced. It is
   * public so callers can attach handlers directly.
   */
  @NonNull
  public final Button buttonNo;

  @NonNull
  public final Button buttonYes;

  /**
   * The two buttons come from the subclass's binding slots 1 and 2. The local field count is
   * passed straight through.
   */
  protected DialogLogoutBinding(Object _bindingComponent, View _root, int _localFieldCount, Button buttonNo, Button buttonYes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonNo = buttonNo;
    this.buttonYes = buttonYes;
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. When attachToRoot is false, the parent only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLogoutBinding>inflateInternal(inflater, R.layout.dialog_logout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the root is returned detached.
    return ViewDataBinding.<DialogLogoutBinding>inflateInternal(inflater, R.layout.dialog_logout, null, false, component);
  }

  public static DialogLogoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLogoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from dialog_logout instead of inflating a new one. The cast
    // assumes the framework returned this binding type.
    return (DialogLogoutBinding)bind(component, view, R.layout.dialog_logout);
  }
}
