/*
 * Holds typed references to the six views of the dialog_error layout and one bindable
 * ErrorViewModel. It also offers static factories that inflate or attach that layout. setViewmodel
 * is abstract, so a subclass decides how an ErrorViewModel reaches the buttons, image and texts,
 * while getViewmodel returns the stored field. The factories end in
 * ViewDataBinding.inflateInternal or bind with R.layout.dialog_error, and the overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.galleren.slydial.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.viewmodel.ErrorViewModel;

public abstract class DialogErrorBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final Button buttonPositive;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final TextView message;

  @NonNull
  public final RelativeLayout rlAllContent;

  @NonNull
  public final TextView tvTitleDialog;

  /**
   * Written by the subclass setter and returned unchanged by getViewmodel.
   */
  @Bindable
  protected ErrorViewModel mViewmodel;

  /**
   * _localFieldCount is passed to the parent as the number of observable slots; the views are
   * stored as given in the final fields.
   */
  protected DialogErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, Button buttonPositive, ImageView ivResult, TextView message,
      RelativeLayout rlAllContent, TextView tvTitleDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.buttonPositive = buttonPositive;
    this.ivResult = ivResult;
    this.message = message;
    this.rlAllContent = rlAllContent;
    this.tvTitleDialog = tvTitleDialog;
  }

  public abstract void setViewmodel(@Nullable ErrorViewModel viewmodel);

  public ErrorViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters for the inflated dialog root, as
   * LayoutInflater defines.
   */
  @NonNull
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogErrorBinding>inflateInternal(inflater, R.layout.dialog_error, root, attachToRoot, component);
  }

  @NonNull
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the inflated dialog root is not attached to any container.
   */
  @NonNull
  @Deprecated
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogErrorBinding>inflateInternal(inflater, R.layout.dialog_error, null, false, component);
  }

  public static DialogErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that was already inflated from dialog_error, using the given component.
   */
  @Deprecated
  public static DialogErrorBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogErrorBinding)bind(component, view, R.layout.dialog_error);
  }
}
