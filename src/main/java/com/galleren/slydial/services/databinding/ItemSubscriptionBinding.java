/*
 * Exposes the four views of the item_subscription row as public final fields and keeps the
 * SubscriptionEntry they show. All inflate and bind overloads reach ViewDataBinding with
 * R.layout.item_subscription, and those without a component use
 * DataBindingUtil.getDefaultComponent(). The setter is abstract, so the concrete binding both
 * stores the entry and schedules the view updates.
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

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.model.SubscriptionEntry;
import com.galleren.slydial.services.view.CustomButton;
import com.galleren.slydial.services.view.CustomTextView;

/**
 * Base binding for item_subscription: one plan row with its name, its expandable description and
 * its Continue button, bound to a SubscriptionEntry.
 */
public abstract class ItemSubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView answer;

  @NonNull
  public final CustomButton continueBtn;

  @NonNull
  public final LinearLayout expandedContent;

  @NonNull
  public final CustomTextView name;

  /**
   * Written only through the subclass setter, which also announces the change. The getter returns
   * it as stored, so it may be null.
   */
  @Bindable
  protected SubscriptionEntry mSubscriptionentry;

  /**
   * The order of the view arguments must match the order in which the subclass passes them from
   * its mapped bindings array.
   */
  protected ItemSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView answer, CustomButton continueBtn, LinearLayout expandedContent,
      CustomTextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answer = answer;
    this.continueBtn = continueBtn;
    this.expandedContent = expandedContent;
    this.name = name;
  }

  /**
   * Implementations must store the entry in mSubscriptionentry, since getSubscriptionentry reads
   * that field.
   */
  public abstract void setSubscriptionentry(@Nullable SubscriptionEntry subscriptionentry);

  @Nullable
  public SubscriptionEntry getSubscriptionentry() {
    return mSubscriptionentry;
  }

  @NonNull
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSubscriptionBinding>inflateInternal(inflater, R.layout.item_subscription, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller places the returned row.
    return ViewDataBinding.<ItemSubscriptionBinding>inflateInternal(inflater, R.layout.item_subscription, null, false, component);
  }

  public static ItemSubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSubscriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result, which holds only for a view built from item_subscription.
    return (ItemSubscriptionBinding)bind(component, view, R.layout.item_subscription);
  }
}
