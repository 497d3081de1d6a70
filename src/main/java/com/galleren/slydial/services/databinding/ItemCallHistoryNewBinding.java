/*
 * Keeps the views of one call history row in final fields and holds the entry that the row
 * displays. The static inflate and bind methods pass R.layout.item_call_history_new to
 * ViewDataBinding and cast the result. The constructor only stores views already located in the
 * inflated layout. Setting the entry is left to a subclass through setHistoryentry, and
 * getHistoryentry reads the shared protected field.
 */
package com.galleren.slydial.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.model.CallHistoryEntry;
import com.galleren.slydial.services.view.CustomTextView;

/**
 * Binding for one R.layout.item_call_history_new row. It shows the date, time, name and photo of a
 * CallHistoryEntry.
 */
public abstract class ItemCallHistoryNewBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView date;

  @NonNull
  public final LinearLayout datetime;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CustomTextView name;

  @NonNull
  public final CustomTextView time;

  /**
   * May be null, and the row then shows empty values.
   */
  @Bindable
  protected CallHistoryEntry mHistoryentry;

  /**
   * A subclass must supply the five views in exactly this parameter order, because the base never
   * looks views up itself.
   */
  protected ItemCallHistoryNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView date, LinearLayout datetime, ImageView image, CustomTextView name,
      CustomTextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.datetime = datetime;
    this.image = image;
    this.name = name;
    this.time = time;
  }

  public abstract void setHistoryentry(@Nullable CallHistoryEntry historyentry);

  @Nullable
  public CallHistoryEntry getHistoryentry() {
    // Returns null until an entry is stored in mHistoryentry.
    return mHistoryentry;
  }

  /**
   * With attachToRoot true, the inflated view is added to root.
   */
  @NonNull
  public static ItemCallHistoryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCallHistoryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated form that takes an explicit binding component. The three-argument overload passes
    // the default one.
    return ViewDataBinding.<ItemCallHistoryNewBinding>inflateInternal(inflater, R.layout.item_call_history_new, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and never attaches the view.
   */
  @NonNull
  public static ItemCallHistoryNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCallHistoryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the form above, but with a null parent and no attachment, so the row gets no layout
    // parameters from a list container.
    return ViewDataBinding.<ItemCallHistoryNewBinding>inflateInternal(inflater, R.layout.item_call_history_new, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_call_history_new layout.
   */
  public static ItemCallHistoryNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCallHistoryNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with the row layout id and casts its result to this type.
    return (ItemCallHistoryNewBinding)bind(component, view, R.layout.item_call_history_new);
  }
}
