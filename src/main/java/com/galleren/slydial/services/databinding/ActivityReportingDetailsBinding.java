/*
 * Holds typed references to the views of the activity_reporting_details layout together with three
 * bindable variables: a visibility flag, a FileEntry and a ReportingDetailsViewModel. It also
 * offers static factories that inflate or attach that layout. The variable setters are abstract,
 * so how a value reaches the screen depends on the subclass that implements them, while the
 * getters return the stored fields. Every factory ends in ViewDataBinding.inflateInternal or bind
 * with the same layout resource, and the overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.galleren.slydial.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.model.FileEntry;
import com.galleren.slydial.services.view.CustomTextView;
import com.galleren.slydial.services.viewmodel.ReportingDetailsViewModel;

public abstract class ActivityReportingDetailsBinding extends ViewDataBinding {
  /**
   * Binding of the included item_file layout; that layout's views and variables are reached
   * through this object.
   */
  @NonNull
  public final ItemFileBinding itemFile;

  @NonNull
  public final LinearLayout linContacts;

  @NonNull
  public final LinearLayout linEmpty;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final RelativeLayout relHeader;

  @NonNull
  public final CustomTextView tvEmpty;

  @NonNull
  public final CustomTextView tvHeader;

  /**
   * The three bindable fields are written by the subclass setters and returned unchanged by the
   * getters below.
   */
  @Bindable
  protected boolean mIsFileEntryVisible;

  @Bindable
  protected FileEntry mFileentry;

  @Bindable
  protected ReportingDetailsViewModel mViewmodel;

  /**
   * _localFieldCount tells the parent how many observable slots the subclass uses; the view
   * arguments are stored as given in the final fields.
   */
  protected ActivityReportingDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemFileBinding itemFile, LinearLayout linContacts,
      LinearLayout linEmpty, ProgressBar loader, RelativeLayout relHeader, CustomTextView tvEmpty,
      CustomTextView tvHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemFile = itemFile;
    this.linContacts = linContacts;
    this.linEmpty = linEmpty;
    this.loader = loader;
    this.relHeader = relHeader;
    this.tvEmpty = tvEmpty;
    this.tvHeader = tvHeader;
  }

  public abstract void setIsFileEntryVisible(boolean isFileEntryVisible);

  public boolean getIsFileEntryVisible() {
    return mIsFileEntryVisible;
  }

  public abstract void setFileentry(@Nullable FileEntry fileentry);

  public FileEntry getFileentry() {
    return mFileentry;
  }

  public abstract void setViewmodel(@Nullable ReportingDetailsViewModel viewmodel);

  public ReportingDetailsViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only supplies layout
   * parameters, as LayoutInflater defines.
   */
  @NonNull
  public static ActivityReportingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReportingDetailsBinding>inflateInternal(inflater, R.layout.activity_reporting_details, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the returned root view is not attached
   * to any container.
   */
  @NonNull
  public static ActivityReportingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReportingDetailsBinding>inflateInternal(inflater, R.layout.activity_reporting_details, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_reporting_details instead of inflating a
   * new one.
   */
  public static ActivityReportingDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReportingDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityReportingDetailsBinding)bind(component, view, R.layout.activity_reporting_details);
  }
}
