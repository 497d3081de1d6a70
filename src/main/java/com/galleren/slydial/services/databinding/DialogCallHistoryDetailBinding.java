/*
 * Holds typed references to the eight views of the dialog_call_history_detail layout and one
 * bindable CallHistoryDetailViewModel. It also offers static factories that inflate or attach that
 * layout. setViewmodel is abstract, so the subclass decides how a new view model reaches the
 * views, while getViewmodel returns the stored field. All factories end in
 * ViewDataBinding.inflateInternal or bind with the same layout resource, and the shorter overloads
 * add DataBindingUtil.getDefaultComponent().
 */
package com.galleren.slydial.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.view.CustomTextView;
import com.galleren.slydial.services.viewmodel.CallHistoryDetailViewModel;

public abstract class DialogCallHistoryDetailBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView date;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final CustomTextView name;

  @NonNull
  public final CustomTextView number;

  /**
   * sep is typed as a plain View, so only View methods are available on it.
   */
  @NonNull
  public final View sep;

  @NonNull
  public final CustomTextView time;

  @NonNull
  public final CustomTextView tvHeader;

  /**
   * Written by the subclass setter and returned unchanged by getViewmodel.
   */
  @Bindable
  protected CallHistoryDetailViewModel mViewmodel;

  /**
   * The view arguments are stored as given; _localFieldCount tells the parent how many observable
   * slots the subclass uses.
   */
  protected DialogCallHistoryDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView date, ImageView image, ImageView ivClose,
      CustomTextView name, CustomTextView number, View sep, CustomTextView time,
      CustomTextView tvHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.image = image;
    this.ivClose = ivClose;
    this.name = name;
    this.number = number;
    this.sep = sep;
    this.time = time;
    this.tvHeader = tvHeader;
  }

  public abstract void setViewmodel(@Nullable CallHistoryDetailViewModel viewmodel);

  public CallHistoryDetailViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * root supplies layout parameters even when attachToRoot is false, as LayoutInflater defines.
   */
  @NonNull
  public static DialogCallHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCallHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCallHistoryDetailBinding>inflateInternal(inflater, R.layout.dialog_call_history_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the dialog root is not attached to any
   * container.
   */
  @NonNull
  public static DialogCallHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCallHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCallHistoryDetailBinding>inflateInternal(inflater, R.layout.dialog_call_history_detail, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from dialog_call_history_detail.
   */
  public static DialogCallHistoryDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCallHistoryDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogCallHistoryDetailBinding)bind(component, view, R.layout.dialog_call_history_detail);
  }
}
