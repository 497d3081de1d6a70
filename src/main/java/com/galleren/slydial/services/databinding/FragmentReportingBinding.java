/*
 * Declares typed handles for the reporting layout's empty-state container and text, its list and
 * its swipe-to-refresh container, plus a ReportingViewModel slot. The static inflate and bind
 * factories all resolve to the same layout resource through the data binding library. The subclass
 * fills the view fields through the protected constructor and implements setViewmodel.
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
import com.galleren.slydial.services.viewmodel.ReportingViewModel;

public abstract class FragmentReportingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout srlReporting;

  @NonNull
  public final CustomTextView tvEmpty;

  /**
   * Set only through the subclass's setViewmodel; it stays null until then.
   */
  @Bindable
  protected ReportingViewModel mViewmodel;

  protected FragmentReportingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linEmpty, RecyclerView recyclerView, SwipeRefreshLayout srlReporting,
      CustomTextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linEmpty = linEmpty;
    this.recyclerView = recyclerView;
    this.srlReporting = srlReporting;
    this.tvEmpty = tvEmpty;
  }

  public abstract void setViewmodel(@Nullable ReportingViewModel viewmodel);

  @Nullable
  public ReportingViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentReportingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReportingBinding>inflateInternal(inflater, R.layout.fragment_reporting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReportingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is not added to any view
    // group.
    return ViewDataBinding.<FragmentReportingBinding>inflateInternal(inflater, R.layout.fragment_reporting, null, false, component);
  }

  public static FragmentReportingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReportingBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from fragment_reporting; the result is cast to this binding
    // type.
    return (FragmentReportingBinding)bind(component, view, R.layout.fragment_reporting);
  }
}
