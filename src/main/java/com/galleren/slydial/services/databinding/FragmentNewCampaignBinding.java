/*
 * Declares the abstract binding type for the fragment_new_campaign layout. It holds final
 * references to the layout's views, including a nested ItemFileBinding, and three bindable
 * variables, and it offers static inflate and bind factories. The overloads without a component
 * argument fetch DataBindingUtil.getDefaultComponent() and delegate to the overloads that take
 * one. Those call ViewDataBinding.inflateInternal or bind with R.layout.fragment_new_campaign. The
 * variable setters are abstract, so a subclass decides how storing each value schedules a rebind,
 * while the getters here only return the protected fields that subclass writes.
 */
package com.galleren.slydial.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.model.FileEntry;
import com.galleren.slydial.services.view.CustomButton;
import com.galleren.slydial.services.view.CustomTextView;
import com.galleren.slydial.services.viewmodel.NewCampaignViewModel;

public abstract class FragmentNewCampaignBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addContact;

  @NonNull
  public final ImageView addNumber;

  @NonNull
  public final CustomButton cancel;

  @NonNull
  public final LinearLayout continueBtns;

  /**
   * Holds the binding of an included layout rather than a plain view, so it carries its own
   * variables and its own pending bindings.
   */
  @NonNull
  public final ItemFileBinding itemFile;

  @NonNull
  public final LinearLayout linContacts;

  @NonNull
  public final LinearLayout linNumbers;

  @NonNull
  public final LinearLayout linSchedule;

  @NonNull
  public final CustomTextView name;

  @NonNull
  public final CustomTextView nameNumber;

  @NonNull
  public final ScrollView recyclerView;

  @NonNull
  public final RelativeLayout relSendDate;

  @NonNull
  public final RelativeLayout relSendTime;

  @NonNull
  public final RelativeLayout rlAddNumber;

  @NonNull
  public final RelativeLayout rlChooseContact;

  @NonNull
  public final CustomButton send;

  @NonNull
  public final CustomTextView tvDescSchedule;

  @NonNull
  public final CustomTextView tvLabelDate;

  @NonNull
  public final CustomTextView tvLabelTime;

  @NonNull
  public final CustomTextView tvSendDate;

  @NonNull
  public final CustomTextView tvSendTime;

  @Bindable
  protected boolean mIsFileEntryVisible;

  @Bindable
  protected FileEntry mFileentry;

  @Bindable
  protected NewCampaignViewModel mViewmodel;

  /**
   * Hands the binding component, root view and count of locally observed fields to
   * ViewDataBinding, then stores each view reference. The caller passes them already cast to the
   * types declared here.
   */
  protected FragmentNewCampaignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addContact, ImageView addNumber, CustomButton cancel, LinearLayout continueBtns,
      ItemFileBinding itemFile, LinearLayout linContacts, LinearLayout linNumbers,
      LinearLayout linSchedule, CustomTextView name, CustomTextView nameNumber,
      ScrollView recyclerView, RelativeLayout relSendDate, RelativeLayout relSendTime,
      RelativeLayout rlAddNumber, RelativeLayout rlChooseContact, CustomButton send,
      CustomTextView tvDescSchedule, CustomTextView tvLabelDate, CustomTextView tvLabelTime,
      CustomTextView tvSendDate, CustomTextView tvSendTime) {
    // The super call must come first, because the final fields are assigned only after the base
    // binding is set up.
    super(_bindingComponent, _root, _localFieldCount);
    this.addContact = addContact;
    this.addNumber = addNumber;
    this.cancel = cancel;
    this.continueBtns = continueBtns;
    this.itemFile = itemFile;
    this.linContacts = linContacts;
    this.linNumbers = linNumbers;
    this.linSchedule = linSchedule;
    this.name = name;
    this.nameNumber = nameNumber;
    this.recyclerView = recyclerView;
    this.relSendDate = relSendDate;
    this.relSendTime = relSendTime;
    this.rlAddNumber = rlAddNumber;
    this.rlChooseContact = rlChooseContact;
    this.send = send;
    this.tvDescSchedule = tvDescSchedule;
    this.tvLabelDate = tvLabelDate;
    this.tvLabelTime = tvLabelTime;
    this.tvSendDate = tvSendDate;
    this.tvSendTime = tvSendTime;
  }

  /**
   * Abstract, so the concrete binding decides whether setting this flag marks anything dirty or
   * requests a rebind.
   */
  public abstract void setIsFileEntryVisible(boolean IsFileEntryVisible);

  public boolean getIsFileEntryVisible() {
    return mIsFileEntryVisible;
  }

  /**
   * Abstract for the same reason. getFileentry only reflects what the subclass setter stored.
   */
  public abstract void setFileentry(FileEntry Fileentry);

  public FileEntry getFileentry() {
    return mFileentry;
  }

  /**
   * The concrete setter is where the view model becomes observed, so passing a new one here is
   * what makes its changes reach the views.
   */
  public abstract void setViewmodel(NewCampaignViewModel Viewmodel);

  public NewCampaignViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Convenience overload that supplies the default component and delegates to the component-taking
   * inflate.
   */
  @NonNull
  public static FragmentNewCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_new_campaign, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentNewCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_new_campaign under the given parent and returns its binding. With
    // attachToRoot false, the parent only supplies layout params and the caller must add the root
    // view itself.
    return ViewDataBinding.<FragmentNewCampaignBinding>inflateInternal(inflater, R.layout.fragment_new_campaign, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_new_campaign, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentNewCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and without attaching, so the returned binding's root has no
    // parent-derived layout params until the caller adds it to a hierarchy.
    return ViewDataBinding.<FragmentNewCampaignBinding>inflateInternal(inflater, R.layout.fragment_new_campaign, null, false, component);
  }

  public static FragmentNewCampaignBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentNewCampaignBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from R.layout.fragment_new_campaign, since
    // that layout id selects which binding the base bind builds.
    return (FragmentNewCampaignBinding)bind(component, view, R.layout.fragment_new_campaign);
  }
}
