/*
 * Keeps typed references to the add-funds form views in final fields, together with the
 * AddFundsViewModel bound to them. Callers get an instance through the static inflate or bind
 * methods. These pass R.layout.fragment_add_funds to ViewDataBinding and cast the result to this
 * type. The constructor only stores views that were already located in the inflated layout, and
 * they never change afterwards. Storing the view model is left to a subclass through setViewmodel,
 * and getViewmodel reads the same protected field.
 */
package com.galleren.slydial.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.view.CustomButton;
import com.galleren.slydial.services.view.CustomEditText;
import com.galleren.slydial.services.view.CustomTextView;
import com.galleren.slydial.services.viewmodel.AddFundsViewModel;

/**
 * Base binding for fragment_add_funds: the card form's views that have an id, and one bindable
 * AddFundsViewModel.
 */
public abstract class FragmentAddFundsBinding extends ViewDataBinding {
  @NonNull
  public final CustomButton addFunds;

  @NonNull
  public final Spinner amount;

  @NonNull
  public final CustomTextView amountLabel;

  @NonNull
  public final LinearLayout amountLl;

  @NonNull
  public final CustomEditText ccEmail;

  @NonNull
  public final CustomEditText ccNumber;

  @NonNull
  public final Spinner ccVendor;

  @NonNull
  public final CustomEditText csv;

  @NonNull
  public final LinearLayout csvAndZip;

  @NonNull
  public final CustomEditText expirationDate;

  @NonNull
  public final LinearLayout expirationDateLl;

  @NonNull
  public final CustomEditText zipCode;

  /**
   * Written by the subclass's setViewmodel and read back by getViewmodel. It stays null until a
   * view model is set, because this class never assigns it.
   */
  @Bindable
  protected AddFundsViewModel mViewmodel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable objects the subclass will register.
   * The views arrive already found in the inflated layout and are only stored here.
   */
  protected FragmentAddFundsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomButton addFunds, Spinner amount, CustomTextView amountLabel, LinearLayout amountLl,
      CustomEditText ccEmail, CustomEditText ccNumber, Spinner ccVendor, CustomEditText csv,
      LinearLayout csvAndZip, CustomEditText expirationDate, LinearLayout expirationDateLl,
      CustomEditText zipCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addFunds = addFunds;
    this.amount = amount;
    this.amountLabel = amountLabel;
    this.amountLl = amountLl;
    this.ccEmail = ccEmail;
    this.ccNumber = ccNumber;
    this.ccVendor = ccVendor;
    this.csv = csv;
    this.csvAndZip = csvAndZip;
    this.expirationDate = expirationDate;
    this.expirationDateLl = expirationDateLl;
    this.zipCode = zipCode;
  }

  public abstract void setViewmodel(@Nullable AddFundsViewModel viewmodel);

  @Nullable
  public AddFundsViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentAddFundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app's default binding component. With attachToRoot false, root only supplies layout
    // parameters and the caller adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddFundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddFundsBinding>inflateInternal(inflater, R.layout.fragment_add_funds, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddFundsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddFundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the view comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentAddFundsBinding>inflateInternal(inflater, R.layout.fragment_add_funds, null, false, component);
  }

  public static FragmentAddFundsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddFundsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from fragment_add_funds, because that
    // layout id decides which binding class ViewDataBinding builds.
    return (FragmentAddFundsBinding)bind(component, view, R.layout.fragment_add_funds);
  }
}
