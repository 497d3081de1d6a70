/*
 * Gives callers the number picker dialog layout's list and cancel views and holds a
 * NumberPickerViewModel. The static inflate and bind methods resolve through ViewDataBinding with
 * the dialog_number_picker layout id. The framework returns the concrete subclass, which supplies
 * both views to this constructor and implements setViewmodel.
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
import androidx.recyclerview.widget.RecyclerView;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.view.CustomTextView;
import com.galleren.slydial.services.viewmodel.NumberPickerViewModel;

/**
 * Binding for R.layout.dialog_number_picker. It exposes the number list and the Cancel view and
 * holds a NumberPickerViewModel.
 */
public abstract class DialogNumberPickerBinding extends ViewDataBinding {
  /**
   * Found by id into binding slot 1. Nothing in this binding configures it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Found by id into binding slot 2 and assigned once by the constructor.
   */
  @NonNull
  public final CustomTextView tvCancel;

  /**
   * May be null until setViewmodel is called.
   */
  @Bindable
  protected NumberPickerViewModel mViewmodel;

  /**
   * The subclass passes zero local field slots, since it observes nothing.
   */
  protected DialogNumberPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, CustomTextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
  }

  /**
   * The implementing class only stores the value and starts no rebind.
   */
  public abstract void setViewmodel(@Nullable NumberPickerViewModel viewmodel);

  /**
   * Plain field read. It is null before the first setViewmodel or after null was passed.
   */
  @Nullable
  public NumberPickerViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static DialogNumberPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. When attachToRoot is false, the parent only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNumberPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNumberPickerBinding>inflateInternal(inflater, R.layout.dialog_number_picker, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNumberPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNumberPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned root is detached for the caller to
    // place.
    return ViewDataBinding.<DialogNumberPickerBinding>inflateInternal(inflater, R.layout.dialog_number_picker, null, false, component);
  }

  public static DialogNumberPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNumberPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from dialog_number_picker. The cast assumes the framework
    // returned this binding type.
    return (DialogNumberPickerBinding)bind(component, view, R.layout.dialog_number_picker);
  }
}
