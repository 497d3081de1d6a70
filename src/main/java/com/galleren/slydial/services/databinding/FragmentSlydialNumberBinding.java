/*
 * Declares typed handles for the number-entry layout's dial button, number field, header container
 * and header text, plus a SlydialNumberViewModel slot. Every inflate and bind factory resolves to
 * fragment_slydial_number through the data binding library. The view fields are filled by a
 * subclass through the protected constructor, and setViewmodel is left to that subclass.
 */
package com.galleren.slydial.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.galleren.slydial.services.viewmodel.SlydialNumberViewModel;

public abstract class FragmentSlydialNumberBinding extends ViewDataBinding {
  @NonNull
  public final CustomButton dial;

  @NonNull
  public final CustomEditText number;

  @NonNull
  public final RelativeLayout relHeader;

  @NonNull
  public final CustomTextView tvHeader;

  /**
   * Read through getViewmodel; it is null until a subclass's setViewmodel stores a value.
   */
  @Bindable
  protected SlydialNumberViewModel mViewmodel;

  /**
   * _localFieldCount is passed straight to ViewDataBinding and sets how many observable objects a
   * subclass may register.
   */
  protected FragmentSlydialNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomButton dial, CustomEditText number, RelativeLayout relHeader,
      CustomTextView tvHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dial = dial;
    this.number = number;
    this.relHeader = relHeader;
    this.tvHeader = tvHeader;
  }

  public abstract void setViewmodel(@Nullable SlydialNumberViewModel viewmodel);

  @Nullable
  public SlydialNumberViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentSlydialNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSlydialNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root; the binding is returned
    // either way.
    return ViewDataBinding.<FragmentSlydialNumberBinding>inflateInternal(inflater, R.layout.fragment_slydial_number, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSlydialNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSlydialNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root view's XML layout params are not applied against a
    // container.
    return ViewDataBinding.<FragmentSlydialNumberBinding>inflateInternal(inflater, R.layout.fragment_slydial_number, null, false, component);
  }

  public static FragmentSlydialNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSlydialNumberBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when the view came from fragment_slydial_number.
    return (FragmentSlydialNumberBinding)bind(component, view, R.layout.fragment_slydial_number);
  }
}
