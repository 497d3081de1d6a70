/*
 * Declares the typed binding for the include_downloading layout: a handle to its ProgressBar, a
 * bindable downloading flag, and static factories that inflate the layout or attach to it. The
 * concrete subclass implements setDownloading and decides what the flag changes on screen.
 */
package com.galleren.slydial.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galleren.slydial.services.R;

public abstract class IncludeDownloadingBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar loader;

  @Bindable
  protected boolean mDownloading;

  protected IncludeDownloadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar loader) {
    super(_bindingComponent, _root, _localFieldCount);
    // The subclass passes the progress bar from slot 1 of its bindings array.
    this.loader = loader;
  }

  public abstract void setDownloading(boolean downloading);

  public boolean getDownloading() {
    // Returns the last value set; it is false until setDownloading is first called.
    return mDownloading;
  }

  @NonNull
  public static IncludeDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeDownloadingBinding>inflateInternal(inflater, R.layout.include_downloading, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeDownloadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent ViewGroup.
    return ViewDataBinding.<IncludeDownloadingBinding>inflateInternal(inflater, R.layout.include_downloading, null, false, component);
  }

  public static IncludeDownloadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeDownloadingBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an existing view inflated from include_downloading.
    return (IncludeDownloadingBinding)bind(component, view, R.layout.include_downloading);
  }
}
