/*
 * Declares the views and view model of the dial layout for a data-binding class. Four buttons and
 * a premium text view are public final fields set once by the constructor. mViewmodel holds the
 * DialViewModel that a subclass's setViewmodel assigns, and getViewmodel returns it. The static
 * inflate and bind overloads all use R.layout.fragment_dial, and those without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.galleren.slydial.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.viewmodel.DialViewModel;

public abstract class FragmentDialBinding extends ViewDataBinding {
  @NonNull
  public final Button recordSlydial;

  @NonNull
  public final Button slydialContact;

  @NonNull
  public final Button slydialGroup;

  @NonNull
  public final Button slydialNumber;

  @NonNull
  public final TextView textViewGetPremium;

  @Bindable
  protected DialViewModel mViewmodel;

  /**
   * The subclass passes views it has already looked up, and _localFieldCount sets how many
   * observable slots the base class tracks.
   */
  protected FragmentDialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button recordSlydial, Button slydialContact, Button slydialGroup, Button slydialNumber,
      TextView textViewGetPremium) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recordSlydial = recordSlydial;
    this.slydialContact = slydialContact;
    this.slydialGroup = slydialGroup;
    this.slydialNumber = slydialNumber;
    this.textViewGetPremium = textViewGetPremium;
  }

  /**
   * A subclass stores the view model and decides which views react to it.
   */
  public abstract void setViewmodel(@Nullable DialViewModel viewmodel);

  @Nullable
  public DialViewModel getViewmodel() {
    // Returns the last value set, or null before any setViewmodel call.
    return mViewmodel;
  }

  @NonNull
  public static FragmentDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root, which may be null.
    return ViewDataBinding.<FragmentDialBinding>inflateInternal(inflater, R.layout.fragment_dial, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, leaving the caller to attach the root view.
    return ViewDataBinding.<FragmentDialBinding>inflateInternal(inflater, R.layout.fragment_dial, null, false, component);
  }

  public static FragmentDialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_dial instead of inflating a new one.
    return (FragmentDialBinding)bind(component, view, R.layout.fragment_dial);
  }
}
