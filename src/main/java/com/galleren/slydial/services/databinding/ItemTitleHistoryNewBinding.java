/*
 * Gives the item_title_history_new layout a typed binding: one CustomTextView field, title, and
 * the HistoryEntry it displays. Each inflate and bind overload reaches ViewDataBinding with
 * R.layout.item_title_history_new, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). Updating the title from the entry is left to the
 * subclass, behind the abstract setter.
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
import com.galleren.slydial.services.model.HistoryEntry;
import com.galleren.slydial.services.view.CustomTextView;

/**
 * Binding for one R.layout.item_title_history_new row: the section header of the campaign list,
 * whose HistoryEntry carries the section name in its filename.
 */
public abstract class ItemTitleHistoryNewBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView title;

  /**
   * Stored by the subclass setter and read back unchanged by getHistoryentry, so it may be null.
   */
  @Bindable
  protected HistoryEntry mHistoryentry;

  /**
   * The title view comes from the subclass's mapped layout and stays fixed for the life of the
   * binding.
   */
  protected ItemTitleHistoryNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public abstract void setHistoryentry(@Nullable HistoryEntry historyentry);

  @Nullable
  public HistoryEntry getHistoryentry() {
    return mHistoryentry;
  }

  @NonNull
  public static ItemTitleHistoryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTitleHistoryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root lets the inflater use the parent's layout parameters, and attachToRoot decides
    // whether the row is also added to that parent.
    return ViewDataBinding.<ItemTitleHistoryNewBinding>inflateInternal(inflater, R.layout.item_title_history_new, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTitleHistoryNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTitleHistoryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTitleHistoryNewBinding>inflateInternal(inflater, R.layout.item_title_history_new, null, false, component);
  }

  public static ItemTitleHistoryNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTitleHistoryNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_title_history_new.
    return (ItemTitleHistoryNewBinding)bind(component, view, R.layout.item_title_history_new);
  }
}
