/*
 * Drives a secondary phone number entry screen whose host Activity is passed in at construction.
 * The two TextWatchers reformat typed text and store it in numberTextEntered and
 * renumberTextEntered. onContinue logs an analytics event, checks length and equality, then asks
 * userApi.isPhoneNumberRegistered about the space-free number. On success it launches
 * PhoneNumberVerificationAcrivity for a result, flagged as coming from the profile, so the outcome
 * returns to that Activity under RegisterSecindaryPhoneActivity.REQUEST_VERIFY; nothing is written
 * to the database here. The checkbox listener records termsAccepted and, like the watchers, asks
 * the fragment to refresh its button.
 */
package com.galleren.slydial.services.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.activity.PhoneNumberVerificationAcrivity;
import com.galleren.slydial.services.activity.RegisterSecindaryPhoneActivity;
import com.galleren.slydial.services.api.ResponseParser;
import com.galleren.slydial.services.api.method.CheckAccountMethod;
import com.galleren.slydial.services.config.SlydialApplication;
import com.galleren.slydial.services.dialog.ErrorDialog;
import com.galleren.slydial.services.fragment.RegSecondMobileNumberFragment;
import com.galleren.slydial.services.util.GlobalFunctions;
import com.galleren.slydial.services.validation.PhoneNumberValidator;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RegSecondMobileNumberViewModel extends BaseApiViewModel {

    private static final String TAG = "RegisSecViewModel";

    /**
     * Formatted contents of the two fields, assigned only in the watchers' afterTextChanged; empty
     * until then, so onContinue's length check rejects an untouched form.
     */
    String numberTextEntered = "", renumberTextEntered = "";

    private boolean termsAccepted;
    RegSecondMobileNumberFragment fragment;
    /**
     * Supplies the application context for the analytics call and launches the verification screen
     * for a result, so the result is delivered to this Activity.
     */
    Activity activity;

    /**
     * Besides the fragment and the FragmentManager used by every ErrorDialog in this class, takes
     * the host Activity that onContinue needs.
     */
    public RegSecondMobileNumberViewModel(@NonNull Activity mActivity, @NonNull RegSecondMobileNumberFragment regMobileNumberFragment,
                                          @NonNull FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
        fragment = regMobileNumberFragment;
        activity = mActivity;
    }

    /**
     * Fires the analytics event first, then validates; the request goes out only for two equal
     * entries of at least 12 characters each.
     */
    public void onContinue(@NonNull final View view) {
        Log.d(TAG, "onContinue() called with: view = [" + view + "]");
        Context applicationContext = activity.getApplicationContext();
        // Sent on every tap, before any validation, so it also counts taps that end in an error
        // dialog; the map of extra parameters is empty.
        GlobalFunctions.addFirebaseEvent(applicationContext,"And_Add_Secondary_Number", new HashMap<>());
        try {
            // Counts formatted characters including dividers; for example, entries of 11
            // characters are rejected even when both fields match.
            if (numberTextEntered.length() < 12 || renumberTextEntered.length() < 12) {
                new ErrorDialog.Builder()
                        .message(R.string.error_empty_phone_number_field)
                        .isError(true)
                        .buildAndShow(mFragmentManager);
            } else if (!numberTextEntered.equals(renumberTextEntered)) {
                new ErrorDialog.Builder()
                        .message(R.string.error_enter_phone_number)
                        .isError(true)
                        .buildAndShow(mFragmentManager);
            } else {
                // Only the request and the CallerId extra get the space-free form; both checks
                // above ran on the formatted strings.
                final String realPhoneNumber = numberTextEntered.replace(" ", "");
                // The progress dialog opened here is closed by whichever callback runs, except
                // when the context guard returns early.
                showProgressDialog(true);
                SlydialApplication.userApi.isPhoneNumberRegistered(realPhoneNumber, new Callback<Response>() {
                    @Override
                    public void success(Response response, Response response2) {
                        // Covers a view that has lost its context by the time the asynchronous
                        // response arrives; the return also skips hiding the progress dialog.
                        if (view.getContext() == null)
                            return;
                        String responseBody = ResponseParser.parseResponse(response);
                        boolean isPhoneRegistered = CheckAccountMethod.parseServerResponse(responseBody);
                        showProgressDialog(false);
                        Intent intent = new Intent(view.getContext(), PhoneNumberVerificationAcrivity.class);
                        // FromProfile marks this flow for the verification screen, which also gets
                        // the lookup flag and the number under the same keys the first-number flow
                        // uses.
                        intent.putExtra("FromProfile", true);
                        intent.putExtra("PhoneRegistered", isPhoneRegistered);
                        intent.putExtra("CallerId", realPhoneNumber);
                        // Launched from the stored Activity rather than the view's context, so the
                        // verification outcome comes back through that Activity's onActivityResult
                        // with REQUEST_VERIFY.
                        activity.startActivityForResult(intent, RegisterSecindaryPhoneActivity.REQUEST_VERIFY);
                        Log.d(TAG, "1api SUCCESS isPhoneNumberRegistered: " + responseBody + " parsedResponse: " + isPhoneRegistered);
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        showProgressDialog(false);
                        new ErrorDialog.Builder()
                                .message(R.string.error_login_failed)
                                .isError(true)
                                .buildAndShow(mFragmentManager);
                    }
                });
            }
        } catch (NullPointerException e) {
            // Only a NullPointerException raised synchronously in this method lands here; the
            // callbacks run later, outside this try.
            new ErrorDialog.Builder()
                    .message(R.string.error_empty_fields)
                    .isError(true)
                    .buildAndShow(mFragmentManager);
        }
    }

    /**
     * Each call builds a fresh watcher whose afterTextChanged normalises the text and then
     * publishes it to numberTextEntered.
     */
    public TextWatcher getNumberTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.d(TAG, "beforeTextChanged() called with: charSequence = [" + charSequence + "], i = [" + i + "], i1 = [" + i1 + "], i2 = [" + i2 + "]");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.d(TAG, "onTextChanged() called with: charSequence = [" + charSequence + "], i = [" + i + "], i1 = [" + i1 + "], i2 = [" + i2 + "]");
                // Notifies the fragment during the change, before afterTextChanged stores the new
                // text.
                fragment.enableDisableButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.d(TAG, "afterTextChanged() called with: editable = [" + editable + "]");
                // Text that fails the layout check is rebuilt from its digits, using the
                // validator's digit count, divider positions and divider character, and then
                // replaces the whole field.
                if (!PhoneNumberValidator.isInputPhoneCorrect(editable, PhoneNumberValidator.PHONE_NUMBER_TOTAL_SYMBOLS,
                        PhoneNumberValidator.PHONE_NUMBER_DIVIDER_MODULO, PhoneNumberValidator.PHONE_NUMBER_DIVIDER)) {

                    String phoneNumber = PhoneNumberValidator.concatPhoneNumber(
                            PhoneNumberValidator.getDigitArray(editable, PhoneNumberValidator.PHONE_NUMBER_TOTAL_DIGITS),
                            PhoneNumberValidator.PHONE_NUMBER_DIVIDER_POSITION,
                            PhoneNumberValidator.PHONE_NUMBER_DIVIDER);
                    // Modifying the Editable here makes Android invoke the watcher again on the
                    // rebuilt text; the outer call then continues with that text.
                    editable.replace(0, editable.length(), phoneNumber);
                }
                // Strips one divider left at the end, as happens when the digit after it is
                // deleted; this edit also re-enters the watcher.
                if (editable.length() > 0 && editable.charAt(editable.length() - 1) == PhoneNumberValidator.PHONE_NUMBER_DIVIDER) {
                    editable.replace(editable.length() - 1, editable.length(), "");
                }
                numberTextEntered = String.valueOf(editable);
            }
        };
    }

    /**
     * Mirror of getNumberTextWatcher for the confirmation field, publishing to renumberTextEntered
     * instead.
     */
    public TextWatcher getRenumberTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.d(TAG, "beforeTextChanged() called with: charSequence = [" + charSequence + "], i = [" + i + "], i1 = [" + i1 + "], i2 = [" + i2 + "]");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.d(TAG, "onTextChanged() called with: charSequence = [" + charSequence + "], i = [" + i + "], i1 = [" + i1 + "], i2 = [" + i2 + "]");
                fragment.enableDisableButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.d(TAG, "afterTextChanged() called with: editable = [" + editable + "]");
                if (!PhoneNumberValidator.isInputPhoneCorrect(editable, PhoneNumberValidator.PHONE_NUMBER_TOTAL_SYMBOLS,
                        PhoneNumberValidator.PHONE_NUMBER_DIVIDER_MODULO, PhoneNumberValidator.PHONE_NUMBER_DIVIDER)) {

                    String phoneNumber = PhoneNumberValidator.concatPhoneNumber(
                            PhoneNumberValidator.getDigitArray(editable, PhoneNumberValidator.PHONE_NUMBER_TOTAL_DIGITS),
                            PhoneNumberValidator.PHONE_NUMBER_DIVIDER_POSITION,
                            PhoneNumberValidator.PHONE_NUMBER_DIVIDER);
                    editable.replace(0, editable.length(), phoneNumber);
                }
                if (editable.length() > 0 && editable.charAt(editable.length() - 1) == PhoneNumberValidator.PHONE_NUMBER_DIVIDER) {
                    editable.replace(editable.length() - 1, editable.length(), "");
                }
                renumberTextEntered = String.valueOf(editable);
            }
        };
    }

    public CompoundButton.OnCheckedChangeListener getTermsChecked() {
        return new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The fragment is told of the change before termsAccepted is updated below, so it
                // runs while the field still holds the previous checked state.
                fragment.enableDisableButton();
                Log.d(TAG, "onCheckedChanged() called with: compoundButton = [" + compoundButton + "], b = [" + isChecked + "]");
                termsAccepted = isChecked;
            }
        };
    }

    /**
     * Returns a listener that opens the terms and conditions URL from resources with an
     * ACTION_VIEW intent; startActivity throws ActivityNotFoundException if nothing can handle it.
     */
    public View.OnClickListener onTermsClicked() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(view.getContext().getString(R.string.url_terms_and_conditions)));
                view.getContext().startActivity(intent);
                Log.d(TAG, "OnClickListener() called with: compoundButton = [" + view + "]");
            }
        };
    }


    /**
     * requestFocus can fail, hence the hasFocus check; the cast requires the view's context to be
     * an Activity, and getCurrentFocus must return a view for the token lookup.
     */
    public void hideSoftKeyboard(View view) {
        view.requestFocus();
        if (view.hasFocus()) {
            InputMethodManager imm =  (InputMethodManager) view.getContext().getSystemService(view.getContext().INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(((Activity)view.getContext()).getCurrentFocus().getWindowToken(), 0);
        }
    }
}
