/*
 * Maps Android layout resource ids and view tags to binding classes for 42 layouts, and numeric
 * binding-field ids to their names, for the androidx data binding runtime. A layout id first goes
 * through INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 42, which picks one switch case in
 * getDataBinder. That case checks the root view's tag against the expected "layout/<name>_0"
 * string before building the matching *BindingImpl. getLayoutId goes the other way, from tag
 * string to resource id, through InnerLayoutIdLookup, and convertBrIdToString turns a field id
 * into its name through InnerBrLookup. All tables are static, filled once at class initialization
 * and only read afterwards.
 */
package com.galleren.slydial.services;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galleren.slydial.services.databinding.ActivityMainTabsBindingImpl;
import com.galleren.slydial.services.databinding.ActivityPhoneNumberVerificationAcrivityBindingImpl;
import com.galleren.slydial.services.databinding.ActivityRecordBindingImpl;
import com.galleren.slydial.services.databinding.ActivityReportingDetailsBindingImpl;
import com.galleren.slydial.services.databinding.DialogCallHistoryDetailBindingImpl;
import com.galleren.slydial.services.databinding.DialogErrorBindingImpl;
import com.galleren.slydial.services.databinding.DialogErrorOldBindingImpl;
import com.galleren.slydial.services.databinding.DialogLogoutBindingImpl;
import com.galleren.slydial.services.databinding.DialogNumberPickerBindingImpl;
import com.galleren.slydial.services.databinding.DialogProgressBindingImpl;
import com.galleren.slydial.services.databinding.DialogWrongPasswordBindingImpl;
import com.galleren.slydial.services.databinding.FragmentAddFundsBindingImpl;
import com.galleren.slydial.services.databinding.FragmentCallHistoryBindingImpl;
import com.galleren.slydial.services.databinding.FragmentContactsBindingImpl;
import com.galleren.slydial.services.databinding.FragmentCreateAccountBindingImpl;
import com.galleren.slydial.services.databinding.FragmentDialBindingImpl;
import com.galleren.slydial.services.databinding.FragmentFaqBindingImpl;
import com.galleren.slydial.services.databinding.FragmentFilesBindingImpl;
import com.galleren.slydial.services.databinding.FragmentForgotPasswordBindingImpl;
import com.galleren.slydial.services.databinding.FragmentHomeBindingImpl;
import com.galleren.slydial.services.databinding.FragmentLoginBindingImpl;
import com.galleren.slydial.services.databinding.FragmentNewCampaignBindingImpl;
import com.galleren.slydial.services.databinding.FragmentProfileBindingImpl;
import com.galleren.slydial.services.databinding.FragmentRecordFileBindingImpl;
import com.galleren.slydial.services.databinding.FragmentRegMobileNumberBindingImpl;
import com.galleren.slydial.services.databinding.FragmentRegisterSecindaryPhoneBindingImpl;
import com.galleren.slydial.services.databinding.FragmentReportingBindingImpl;
import com.galleren.slydial.services.databinding.FragmentSlydialNumberBindingImpl;
import com.galleren.slydial.services.databinding.FragmentSubscriptionsBindingImpl;
import com.galleren.slydial.services.databinding.IncludeDownloadingBindingImpl;
import com.galleren.slydial.services.databinding.ItemCallHistoryBindingImpl;
import com.galleren.slydial.services.databinding.ItemCallHistoryNewBindingImpl;
import com.galleren.slydial.services.databinding.ItemContactBindingImpl;
import com.galleren.slydial.services.databinding.ItemFileBindingImpl;
import com.galleren.slydial.services.databinding.ItemFooterAddContactBindingImpl;
import com.galleren.slydial.services.databinding.ItemFooterAddNumberBindingImpl;
import com.galleren.slydial.services.databinding.ItemHistoryBindingImpl;
import com.galleren.slydial.services.databinding.ItemNumberBindingImpl;
import com.galleren.slydial.services.databinding.ItemNumberNewBindingImpl;
import com.galleren.slydial.services.databinding.ItemSubscriptionBindingImpl;
import com.galleren.slydial.services.databinding.ItemTitleHistoryNewBindingImpl;
import com.galleren.slydial.services.databinding.NavHeaderMainBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, so any number of instances behave alike and all share the static tables
 * below. The three lookups (INTERNAL_LAYOUT_ID_LOOKUP, the switch in getDataBinder, and
 * InnerLayoutIdLookup) must list the same layouts and tag strings. A layout added to only one of
 * them is either never bound, or is rejected with an exception even when its tag is right.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing
   * key. getDataBinder reads 0 as "not one of our layouts", so no real layout may use 0.
   */
  private static final int LAYOUT_ACTIVITYMAINTABS = 1;

  /**
   * Each constant from here to LAYOUT_NAVHEADERMAIN is one step above the one before it, so the
   * local numbers run 1 to 42 without gaps or duplicates. A duplicate value would make two layouts
   * share one switch case, and Java would refuse to compile the duplicate case label.
   */
  private static final int LAYOUT_ACTIVITYPHONENUMBERVERIFICATIONACRIVITY = 2;

  private static final int LAYOUT_ACTIVITYRECORD = 3;

  private static final int LAYOUT_ACTIVITYREPORTINGDETAILS = 4;

  private static final int LAYOUT_DIALOGCALLHISTORYDETAIL = 5;

  private static final int LAYOUT_DIALOGERROR = 6;

  private static final int LAYOUT_DIALOGERROROLD = 7;

  private static final int LAYOUT_DIALOGLOGOUT = 8;

  private static final int LAYOUT_DIALOGNUMBERPICKER = 9;

  private static final int LAYOUT_DIALOGPROGRESS = 10;

  private static final int LAYOUT_DIALOGWRONGPASSWORD = 11;

  private static final int LAYOUT_FRAGMENTADDFUNDS = 12;

  private static final int LAYOUT_FRAGMENTCALLHISTORY = 13;

  private static final int LAYOUT_FRAGMENTCONTACTS = 14;

  private static final int LAYOUT_FRAGMENTCREATEACCOUNT = 15;

  private static final int LAYOUT_FRAGMENTDIAL = 16;

  private static final int LAYOUT_FRAGMENTFAQ = 17;

  private static final int LAYOUT_FRAGMENTFILES = 18;

  private static final int LAYOUT_FRAGMENTFORGOTPASSWORD = 19;

  /**
   * Example used below: R.layout.fragment_home maps to 20 here, so getDataBinder lands on the
   * LAYOUT_FRAGMENTHOME case and builds FragmentHomeBindingImpl if the tag is
   * "layout/fragment_home_0".
   */
  private static final int LAYOUT_FRAGMENTHOME = 20;

  private static final int LAYOUT_FRAGMENTLOGIN = 21;

  private static final int LAYOUT_FRAGMENTNEWCAMPAIGN = 22;

  private static final int LAYOUT_FRAGMENTPROFILE = 23;

  private static final int LAYOUT_FRAGMENTRECORDFILE = 24;

  private static final int LAYOUT_FRAGMENTREGMOBILENUMBER = 25;

  private static final int LAYOUT_FRAGMENTREGISTERSECINDARYPHONE = 26;

  private static final int LAYOUT_FRAGMENTREPORTING = 27;

  private static final int LAYOUT_FRAGMENTSLYDIALNUMBER = 28;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONS = 29;

  private static final int LAYOUT_INCLUDEDOWNLOADING = 30;

  private static final int LAYOUT_ITEMCALLHISTORY = 31;

  private static final int LAYOUT_ITEMCALLHISTORYNEW = 32;

  private static final int LAYOUT_ITEMCONTACT = 33;

  private static final int LAYOUT_ITEMFILE = 34;

  private static final int LAYOUT_ITEMFOOTERADDCONTACT = 35;

  private static final int LAYOUT_ITEMFOOTERADDNUMBER = 36;

  private static final int LAYOUT_ITEMHISTORY = 37;

  private static final int LAYOUT_ITEMNUMBER = 38;

  private static final int LAYOUT_ITEMNUMBERNEW = 39;

  private static final int LAYOUT_ITEMSUBSCRIPTION = 40;

  private static final int LAYOUT_ITEMTITLEHISTORYNEW = 41;

  /**
   * Highest local number; it equals the layout count, which is also the initial capacity given to
   * both layout tables.
   */
  private static final int LAYOUT_NAVHEADERMAIN = 42;

  /**
   * Keyed by R.layout resource id, valued by the local number above. The capacity of 42 fits all
   * entries, so the array does not grow while the static block fills it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(42);

  static {
    // Each put pairs one R.layout id with its local constant. Order here does not matter for
    // lookups. If two layouts had the same resource id, the later put would overwrite the earlier
    // one, so every entry must name a different layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_tabs, LAYOUT_ACTIVITYMAINTABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_number_verification_acrivity, LAYOUT_ACTIVITYPHONENUMBERVERIFICATIONACRIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_record, LAYOUT_ACTIVITYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reporting_details, LAYOUT_ACTIVITYREPORTINGDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_call_history_detail, LAYOUT_DIALOGCALLHISTORYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_error, LAYOUT_DIALOGERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_error_old, LAYOUT_DIALOGERROROLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_logout, LAYOUT_DIALOGLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_number_picker, LAYOUT_DIALOGNUMBERPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_progress, LAYOUT_DIALOGPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_wrong_password, LAYOUT_DIALOGWRONGPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_funds, LAYOUT_FRAGMENTADDFUNDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_call_history, LAYOUT_FRAGMENTCALLHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contacts, LAYOUT_FRAGMENTCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_account, LAYOUT_FRAGMENTCREATEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dial, LAYOUT_FRAGMENTDIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_faq, LAYOUT_FRAGMENTFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_files, LAYOUT_FRAGMENTFILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_password, LAYOUT_FRAGMENTFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_campaign, LAYOUT_FRAGMENTNEWCAMPAIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_record_file, LAYOUT_FRAGMENTRECORDFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reg_mobile_number, LAYOUT_FRAGMENTREGMOBILENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register_secindary_phone, LAYOUT_FRAGMENTREGISTERSECINDARYPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reporting, LAYOUT_FRAGMENTREPORTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_slydial_number, LAYOUT_FRAGMENTSLYDIALNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscriptions, LAYOUT_FRAGMENTSUBSCRIPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_downloading, LAYOUT_INCLUDEDOWNLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_call_history, LAYOUT_ITEMCALLHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_call_history_new, LAYOUT_ITEMCALLHISTORYNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contact, LAYOUT_ITEMCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_file, LAYOUT_ITEMFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_footer_add_contact, LAYOUT_ITEMFOOTERADDCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_footer_add_number, LAYOUT_ITEMFOOTERADDNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history, LAYOUT_ITEMHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_number, LAYOUT_ITEMNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_number_new, LAYOUT_ITEMNUMBERNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscription, LAYOUT_ITEMSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_title_history_new, LAYOUT_ITEMTITLEHISTORYNEW);
    // Last of the 42 entries; it matches the 42 constants and 42 switch cases below one for one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_header_main, LAYOUT_NAVHEADERMAIN);
  }

  /**
   * Builds the binding for a single root view. An unknown layout gives null, a known layout with
   * no tag throws RuntimeException, a known layout with the wrong tag throws
   * IllegalArgumentException, and a known layout with the right tag gives a new binding object on
   * each call.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Turns the resource id into the local 1 to 42 number that the switch needs. Ids never put
    // into the table come back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only layouts from this table are handled. For any other id the method skips the tag check
    // and returns null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be ours, so views from other layouts are
      // not required to have a tag.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be checked against its expected string,
      // so the call stops here and builds nothing.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows the same pattern. It compares one fixed tag string with the view's tag
      // and either returns the matching binding or throws with the received tag in the message.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAINTABS: {
          // The literal is on the left of equals, so a tag that is not a String, or has any other
          // text or suffix, just fails the test and reaches the throw below without a
          // ClassCastException.
          if ("layout/activity_main_tabs_0".equals(tag)) {
            // The binding receives the caller's component and the tagged root view unchanged; this
            // method does no other setup on the view.
            return new ActivityMainTabsBindingImpl(component, view);
          }
          // A known layout with the wrong tag means the view did not come from the layout the
          // caller named. The exception message puts the layout name and the actual tag side by
          // side.
          throw new IllegalArgumentException("The tag for activity_main_tabs is invalid. Received: " + tag);
        }
        // Same shape as the case above: exact tag match builds the binding, anything else throws.
        // The layout name is used exactly as spelled in the resource.
        case  LAYOUT_ACTIVITYPHONENUMBERVERIFICATIONACRIVITY: {
          if ("layout/activity_phone_number_verification_acrivity_0".equals(tag)) {
            return new ActivityPhoneNumberVerificationAcrivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone_number_verification_acrivity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORD: {
          if ("layout/activity_record_0".equals(tag)) {
            return new ActivityRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTINGDETAILS: {
          if ("layout/activity_reporting_details_0".equals(tag)) {
            return new ActivityReportingDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reporting_details is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCALLHISTORYDETAIL: {
          if ("layout/dialog_call_history_detail_0".equals(tag)) {
            return new DialogCallHistoryDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_call_history_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGERROR: {
          if ("layout/dialog_error_0".equals(tag)) {
            return new DialogErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_error is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGERROROLD: {
          if ("layout/dialog_error_old_0".equals(tag)) {
            return new DialogErrorOldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_error_old is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOGOUT: {
          if ("layout/dialog_logout_0".equals(tag)) {
            return new DialogLogoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_logout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNUMBERPICKER: {
          if ("layout/dialog_number_picker_0".equals(tag)) {
            return new DialogNumberPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_number_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROGRESS: {
          if ("layout/dialog_progress_0".equals(tag)) {
            return new DialogProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWRONGPASSWORD: {
          if ("layout/dialog_wrong_password_0".equals(tag)) {
            return new DialogWrongPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_wrong_password is invalid. Received: " + tag);
        }
        // Example of the reject path: a view whose tag is "layout/fragment_add_funds_1" reaches
        // this case for R.layout.fragment_add_funds, fails the exact match, and throws
        // IllegalArgumentException.
        case  LAYOUT_FRAGMENTADDFUNDS: {
          if ("layout/fragment_add_funds_0".equals(tag)) {
            return new FragmentAddFundsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_funds is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALLHISTORY: {
          if ("layout/fragment_call_history_0".equals(tag)) {
            return new FragmentCallHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_call_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTS: {
          if ("layout/fragment_contacts_0".equals(tag)) {
            return new FragmentContactsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contacts is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATEACCOUNT: {
          if ("layout/fragment_create_account_0".equals(tag)) {
            return new FragmentCreateAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIAL: {
          if ("layout/fragment_dial_0".equals(tag)) {
            return new FragmentDialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dial is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAQ: {
          if ("layout/fragment_faq_0".equals(tag)) {
            return new FragmentFaqBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_faq is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILES: {
          if ("layout/fragment_files_0".equals(tag)) {
            return new FragmentFilesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_files is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORGOTPASSWORD: {
          if ("layout/fragment_forgot_password_0".equals(tag)) {
            return new FragmentForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
        }
        // Worked path: R.layout.fragment_home gives local 20, the view's tag
        // "layout/fragment_home_0" passes, and a new FragmentHomeBindingImpl is returned.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWCAMPAIGN: {
          if ("layout/fragment_new_campaign_0".equals(tag)) {
            return new FragmentNewCampaignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_campaign is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECORDFILE: {
          if ("layout/fragment_record_file_0".equals(tag)) {
            return new FragmentRecordFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_record_file is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGMOBILENUMBER: {
          if ("layout/fragment_reg_mobile_number_0".equals(tag)) {
            return new FragmentRegMobileNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reg_mobile_number is invalid. Received: " + tag);
        }
        // The tag literal, the exception text and the binding class all use the resource name
        // exactly as it is spelled, so renaming the layout file means changing all three and both
        // tables.
        case  LAYOUT_FRAGMENTREGISTERSECINDARYPHONE: {
          if ("layout/fragment_register_secindary_phone_0".equals(tag)) {
            return new FragmentRegisterSecindaryPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register_secindary_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORTING: {
          if ("layout/fragment_reporting_0".equals(tag)) {
            return new FragmentReportingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reporting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSLYDIALNUMBER: {
          if ("layout/fragment_slydial_number_0".equals(tag)) {
            return new FragmentSlydialNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_slydial_number is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBSCRIPTIONS: {
          if ("layout/fragment_subscriptions_0".equals(tag)) {
            return new FragmentSubscriptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subscriptions is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEDOWNLOADING: {
          if ("layout/include_downloading_0".equals(tag)) {
            return new IncludeDownloadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_downloading is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCALLHISTORY: {
          if ("layout/item_call_history_0".equals(tag)) {
            return new ItemCallHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_call_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCALLHISTORYNEW: {
          if ("layout/item_call_history_new_0".equals(tag)) {
            return new ItemCallHistoryNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_call_history_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTACT: {
          if ("layout/item_contact_0".equals(tag)) {
            return new ItemContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILE: {
          if ("layout/item_file_0".equals(tag)) {
            return new ItemFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOOTERADDCONTACT: {
          if ("layout/item_footer_add_contact_0".equals(tag)) {
            return new ItemFooterAddContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_footer_add_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOOTERADDNUMBER: {
          if ("layout/item_footer_add_number_0".equals(tag)) {
            return new ItemFooterAddNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_footer_add_number is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHISTORY: {
          if ("layout/item_history_0".equals(tag)) {
            return new ItemHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNUMBER: {
          if ("layout/item_number_0".equals(tag)) {
            return new ItemNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_number is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNUMBERNEW: {
          if ("layout/item_number_new_0".equals(tag)) {
            return new ItemNumberNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_number_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBSCRIPTION: {
          if ("layout/item_subscription_0".equals(tag)) {
            return new ItemSubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTITLEHISTORYNEW: {
          if ("layout/item_title_history_new_0".equals(tag)) {
            return new ItemTitleHistoryNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_title_history_new is invalid. Received: " + tag);
        }
        // Last case, local 42. If a layout is in INTERNAL_LAYOUT_ID_LOOKUP but has no case here,
        // the switch falls through and the method returns null even though the tag was checked.
        case  LAYOUT_NAVHEADERMAIN: {
          if ("layout/nav_header_main_0".equals(tag)) {
            return new NavHeaderMainBindingImpl(component, view);
          }
          // Ends the nav_header_main case; like all the others, a wrong tag here throws and never
          // reaches the null return below.
          throw new IllegalArgumentException("The tag for nav_header_main is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every known local
    // number has a case that either returns or throws.
    return null;
  }

  /**
   * Multi-root form of getDataBinder, taking several root views for one layout. Only views[0] is
   * checked for a tag, and the switch below has no cases. So for every input it either returns
   * null or throws when the first view of a known layout has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, so an empty array never causes
    // an ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view form; 0 means the layout is not one of the 42 listed.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; tags on views[1] and later are never looked at.
      final Object tag = views[0].getTag();
      // As in the single-view form, a known layout whose first view has no tag throws here rather
      // than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch lists no layouts, so every local number falls through to the final return.
      switch(localizedLayoutId) {
      }
    }
    // Result for every call that does not throw above, whatever the layout.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: turns a tag string such as "layout/fragment_home_0"
   * into R.layout.fragment_home. Returns 0 when the tag is null or not one of the 42 keys.
   */
  @Override
  public int getLayoutId(String tag) {
    // Guards against a null tag before the map lookup, so a null tag and an unknown tag both give
    // the same 0 result.
    if (tag == null) {
      return 0;
    }
    // First use of InnerLayoutIdLookup here triggers its static initializer, so that map is built
    // only when a tag lookup is first needed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives a null Integer; mapping it to 0 avoids the NullPointerException that
    // unboxing null would throw.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the name of a numeric binding-field id from InnerBrLookup, for example 0 gives "_all"
   * and 45 gives "viewmodel". SparseArray.get returns null for ids outside 0 to 46, so callers get
   * null rather than an exception.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // First access here triggers InnerBrLookup's static initializer, so the name table is built
    // only when a name is first asked for.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on every call, holding a single mapper: the one from
   * androidx.databinding.library.baseAdapters. This class itself gives null for layouts it does
   * not know.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below, so the list does not grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A fresh instance is made each call; nothing here caches or shares it between calls.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class, so its table is filled on first use of sKeys, not when the outer class
   * loads.
   */
  private static class InnerBrLookup {
    /**
     * Keyed by binding-field id 0 to 46, with 47 entries, which the initial capacity fits exactly.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(47);

    static {
      // Ids are consecutive from 0. Index 0 holds "_all", and each later id holds one field name,
      // all in alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "balance");
      sKeys.put(3, "buttonsEnabled");
      sKeys.put(4, "buttonsVisible");
      sKeys.put(5, "contact");
      sKeys.put(6, "contactDate");
      sKeys.put(7, "contactName");
      sKeys.put(8, "contactNumber");
      sKeys.put(9, "contactPhoto");
      sKeys.put(10, "contactTime");
      sKeys.put(11, "countdown");
      sKeys.put(12, "currentState");
      sKeys.put(13, "date");
      sKeys.put(14, "downloading");
      sKeys.put(15, "duration");
      sKeys.put(16, "emailAddress");
      sKeys.put(17, "emailEditable");
      sKeys.put(18, "expanded");
      sKeys.put(19, "expirationDate");
      sKeys.put(20, "favourite");
      sKeys.put(21, "fileentry");
      // Names are kept exactly as declared, including lower-case compounds such as historyentry
      // and fileentry; convertBrIdToString returns them unchanged.
      sKeys.put(22, "historyentry");
      sKeys.put(23, "imageViewVisible");
      sKeys.put(24, "isFileEntryVisible");
      sKeys.put(25, "mode");
      sKeys.put(26, "name");
      sKeys.put(27, "number");
      sKeys.put(28, "phoneNumber");
      sKeys.put(29, "planName");
      sKeys.put(30, "playbackCurrentPosition");
      sKeys.put(31, "playbackDuration");
      sKeys.put(32, "positiveButtonVisible");
      sKeys.put(33, "premium");
      sKeys.put(34, "premiumPerSlydial");
      sKeys.put(35, "refreshing");
      sKeys.put(36, "selected");
      sKeys.put(37, "shouldShowExpirationDate");
      sKeys.put(38, "showSearch");
      sKeys.put(39, "spinnerSelection");
      sKeys.put(40, "spinnerVisible");
      sKeys.put(41, "subscriptionentry");
      sKeys.put(42, "user");
      sKeys.put(43, "username");
      sKeys.put(44, "usernameEditable");
      sKeys.put(45, "viewmodel");
      // Highest id, 46; any larger id, or a negative one, is absent and makes convertBrIdToString
      // return null.
      sKeys.put(46, "whichVendorIsSelected");
    }
  }

  /**
   * A holder class like InnerBrLookup, so this map is filled only when getLayoutId first reads it.
   * Its keys must match, character for character, the tag literals tested in getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap with initial capacity 42 for the 42 tag strings. Under the default load factor of
     * 0.75 the table resizes once while it fills, which is a one-time cost and changes no results.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(42);

    static {
      // Each key is the tag string that getDataBinder expects for a layout, and each value is that
      // layout's resource id, so a tag passed to getLayoutId and then back to getDataBinder lands
      // on the same case.
      sKeys.put("layout/activity_main_tabs_0", R.layout.activity_main_tabs);
      sKeys.put("layout/activity_phone_number_verification_acrivity_0", R.layout.activity_phone_number_verification_acrivity);
      sKeys.put("layout/activity_record_0", R.layout.activity_record);
      sKeys.put("layout/activity_reporting_details_0", R.layout.activity_reporting_details);
      sKeys.put("layout/dialog_call_history_detail_0", R.layout.dialog_call_history_detail);
      sKeys.put("layout/dialog_error_0", R.layout.dialog_error);
      sKeys.put("layout/dialog_error_old_0", R.layout.dialog_error_old);
      sKeys.put("layout/dialog_logout_0", R.layout.dialog_logout);
      sKeys.put("layout/dialog_number_picker_0", R.layout.dialog_number_picker);
      sKeys.put("layout/dialog_progress_0", R.layout.dialog_progress);
      sKeys.put("layout/dialog_wrong_password_0", R.layout.dialog_wrong_password);
      sKeys.put("layout/fragment_add_funds_0", R.layout.fragment_add_funds);
      sKeys.put("layout/fragment_call_history_0", R.layout.fragment_call_history);
      sKeys.put("layout/fragment_contacts_0", R.layout.fragment_contacts);
      sKeys.put("layout/fragment_create_account_0", R.layout.fragment_create_account);
      sKeys.put("layout/fragment_dial_0", R.layout.fragment_dial);
      sKeys.put("layout/fragment_faq_0", R.layout.fragment_faq);
      sKeys.put("layout/fragment_files_0", R.layout.fragment_files);
      sKeys.put("layout/fragment_forgot_password_0", R.layout.fragment_forgot_password);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_new_campaign_0", R.layout.fragment_new_campaign);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_record_file_0", R.layout.fragment_record_file);
      sKeys.put("layout/fragment_reg_mobile_number_0", R.layout.fragment_reg_mobile_number);
      sKeys.put("layout/fragment_register_secindary_phone_0", R.layout.fragment_register_secindary_phone);
      sKeys.put("layout/fragment_reporting_0", R.layout.fragment_reporting);
      sKeys.put("layout/fragment_slydial_number_0", R.layout.fragment_slydial_number);
      sKeys.put("layout/fragment_subscriptions_0", R.layout.fragment_subscriptions);
      sKeys.put("layout/include_downloading_0", R.layout.include_downloading);
      sKeys.put("layout/item_call_history_0", R.layout.item_call_history);
      sKeys.put("layout/item_call_history_new_0", R.layout.item_call_history_new);
      sKeys.put("layout/item_contact_0", R.layout.item_contact);
      sKeys.put("layout/item_file_0", R.layout.item_file);
      sKeys.put("layout/item_footer_add_contact_0", R.layout.item_footer_add_contact);
      sKeys.put("layout/item_footer_add_number_0", R.layout.item_footer_add_number);
      sKeys.put("layout/item_history_0", R.layout.item_history);
      sKeys.put("layout/item_number_0", R.layout.item_number);
      sKeys.put("layout/item_number_new_0", R.layout.item_number_new);
      sKeys.put("layout/item_subscription_0", R.layout.item_subscription);
      sKeys.put("layout/item_title_history_new_0", R.layout.item_title_history_new);
      // Last of the 42 pairs. A tag added to the getDataBinder switch but not here would still
      // bind, but getLayoutId would return 0 for it.
      sKeys.put("layout/nav_header_main_0", R.layout.nav_header_main);
    }
  }
}
