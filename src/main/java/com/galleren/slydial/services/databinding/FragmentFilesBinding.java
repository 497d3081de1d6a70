/*
 * Base binding for the files layout. It exposes linEmpty, tvEmpty, the recycler view and the
 * swipe-refresh container, plus the @Bindable view model field. Every inflate overload ends in
 * inflateInternal with R.layout.fragment_files, with or without a parent, and both bind overloads
 * cast the base bind result for the same layout. Overloads without a component argument use
 * DataBindingUtil's default component. setViewmodel is implemented by the subclass.
 */
package com.galleren.slydial.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.view.CustomTextView;
import com.galleren.slydial.services.viewmodel.FilesViewModel;

public abstract class FragmentFilesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout slFile;

  @NonNull
  public final CustomTextView tvEmpty;

  /**
   * Read by getViewmodel and written only by the implementing class's setViewmodel.
   */
  @Bindable
  protected FilesViewModel mViewmodel;

  /**
   * The fields are final and set once here, from views the subclass looked up in the mapped
   * bindings.
   */
  protected FragmentFilesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linEmpty, RecyclerView recyclerView, SwipeRefreshLayout slFile,
      CustomTextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linEmpty = linEmpty;
    this.recyclerView = recyclerView;
    this.slFile = slFile;
    this.tvEmpty = tvEmpty;
  }

  public abstract void setViewmodel(@Nullable FilesViewModel viewmodel);

  @Nullable
  public FilesViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass-through to the component overload using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root.
    return ViewDataBinding.<FragmentFilesBinding>inflateInternal(inflater, R.layout.fragment_files, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so nothing is attached and the caller places the returned root.
    return ViewDataBinding.<FragmentFilesBinding>inflateInternal(inflater, R.layout.fragment_files, null, false, component);
  }

  @NonNull
  public static FragmentFilesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFilesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a fragment_files layout.
    return (FragmentFilesBinding)bind(component, view, R.layout.fragment_files);
  }
}
