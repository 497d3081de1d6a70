/*
 * Declares the abstract binding type for the fragment_profile layout: final references to its
 * views, one bindable ProfileViewModel variable, and static inflate and bind factories. As in the
 * new-campaign binding, overloads without a component fetch DataBindingUtil.getDefaultComponent()
 * and delegate to the overloads that take one. Those call ViewDataBinding.inflateInternal or bind
 * with R.layout.fragment_profile. setViewmodel is abstract, so a concrete subclass decides how
 * storing the view model observes it and schedules a rebind, and getViewmodel only returns the
 * protected field.
 */
package com.galleren.slydial.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.view.CustomEditText;
import com.galleren.slydial.services.view.CustomTextView;
import com.galleren.slydial.services.viewmodel.ProfileViewModel;

public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView addFunds;

  @NonNull
  public final CustomTextView addSecondPhoneNumber;

  /**
   * This field and save use the platform Button, unlike the CustomTextView fields around them, so
   * button-specific behaviour comes from the framework class.
   */
  @NonNull
  public final Button cancel;

  @NonNull
  public final CustomTextView changeEmail;

  @NonNull
  public final LinearLayout continueBtns;

  /**
   * email and usernameNumber are CustomEditText, the only editable inputs among these references.
   */
  @NonNull
  public final CustomEditText email;

  @NonNull
  public final RelativeLayout emailContainer;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivCheck2;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout linExpirationDate;

  @NonNull
  public final LinearLayout linPlan;

  @NonNull
  public final CustomTextView logout;

  @NonNull
  public final CustomTextView personalInformation;

  @NonNull
  public final CustomTextView phone;

  @NonNull
  public final CustomTextView phoneSecond;

  @NonNull
  public final CustomTextView planName;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final RelativeLayout rlSecondNumber;

  @NonNull
  public final Button save;

  @NonNull
  public final CustomTextView tvCredit;

  @NonNull
  public final CustomTextView tvExpirationDate;

  @NonNull
  public final CustomTextView tvLabelSecondPhone;

  @NonNull
  public final CustomTextView tvPlanName;

  @NonNull
  public final RelativeLayout usernameContainer;

  @NonNull
  public final CustomEditText usernameNumber;

  /**
   * Typed as a plain View, so callers get no widget-specific methods without casting.
   */
  @NonNull
  public final View vSecondNumber;

  @Bindable
  protected ProfileViewModel mViewmodel;

  /**
   * Hands the component, root and observed-field count to ViewDataBinding, then stores each view
   * reference. The fields are final, so each reference stays fixed for the life of the binding.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView addFunds, CustomTextView addSecondPhoneNumber, Button cancel,
      CustomTextView changeEmail, LinearLayout continueBtns, CustomEditText email,
      RelativeLayout emailContainer, ImageView ivCheck, ImageView ivCheck2, ImageView ivDelete,
      LinearLayout linExpirationDate, LinearLayout linPlan, CustomTextView logout,
      CustomTextView personalInformation, CustomTextView phone, CustomTextView phoneSecond,
      CustomTextView planName, RelativeLayout rlPhone, RelativeLayout rlSecondNumber, Button save,
      CustomTextView tvCredit, CustomTextView tvExpirationDate, CustomTextView tvLabelSecondPhone,
      CustomTextView tvPlanName, RelativeLayout usernameContainer, CustomEditText usernameNumber,
      View vSecondNumber) {
    // The super call must run before the final fields are assigned, because the base binding needs
    // the root and field count first.
    super(_bindingComponent, _root, _localFieldCount);
    this.addFunds = addFunds;
    this.addSecondPhoneNumber = addSecondPhoneNumber;
    this.cancel = cancel;
    this.changeEmail = changeEmail;
    this.continueBtns = continueBtns;
    this.email = email;
    this.emailContainer = emailContainer;
    this.ivCheck = ivCheck;
    this.ivCheck2 = ivCheck2;
    this.ivDelete = ivDelete;
    this.linExpirationDate = linExpirationDate;
    this.linPlan = linPlan;
    this.logout = logout;
    this.personalInformation = personalInformation;
    this.phone = phone;
    this.phoneSecond = phoneSecond;
    this.planName = planName;
    this.rlPhone = rlPhone;
    this.rlSecondNumber = rlSecondNumber;
    this.save = save;
    this.tvCredit = tvCredit;
    this.tvExpirationDate = tvExpirationDate;
    this.tvLabelSecondPhone = tvLabelSecondPhone;
    this.tvPlanName = tvPlanName;
    this.usernameContainer = usernameContainer;
    this.usernameNumber = usernameNumber;
    this.vSecondNumber = vSecondNumber;
  }

  /**
   * Abstract, so the concrete binding defines how a new view model is stored and whether a rebind
   * is requested.
   */
  public abstract void setViewmodel(ProfileViewModel Viewmodel);

  public ProfileViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Convenience overload that supplies the default component and delegates to the component-taking
   * inflate.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_profile, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_profile under the given parent. With attachToRoot false, the
    // parent only supplies layout params, and the caller adds the returned root view itself.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless convenience overload that supplies the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_profile, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and without attaching, so the root has no parent-derived layout
    // params until the caller places it in a hierarchy.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  public static FragmentProfileBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from R.layout.fragment_profile, since that
    // layout id selects which binding the base bind builds.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
