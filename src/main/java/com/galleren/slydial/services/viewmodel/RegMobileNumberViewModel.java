/*
 * Drives a two-field phone number entry screen: the two TextWatchers reformat what the user types
 * and copy it into numberTextEntered and renumberTextEntered, the checkbox listener records
 * termsAccepted, and onContinue reads those three fields. onContinue checks length, then equality,
 * then acceptance, and only then asks userApi.isPhoneNumberRegistered about the number with spaces
 * removed. On success it stores the number on the current database user and opens
 * PhoneNumberVerificationAcrivity with the lookup result; on failure it shows an error dialog. The
 * watchers and the checkbox listener also call back into the fragment so it can refresh its button
 * on each edit or check change.
 */
package com.galleren.slydial.services.viewmodel;

import android.app.Activity;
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
import com.galleren.slydial.services.api.ResponseParser;
import com.galleren.slydial.services.api.method.CheckAccountMethod;
import com.galleren.slydial.services.config.SlydialApplication;
import com.galleren.slydial.services.dao.SlydialDatabase;
import com.galleren.slydial.services.dialog.ErrorDialog;
import com.galleren.slydial.services.fragment.RegMobileNumberFragment;
import com.galleren.slydial.services.model.User;
import com.galleren.slydial.services.validation.PhoneNumberValidator;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RegMobileNumberViewModel extends BaseApiViewModel {

    private static final String TAG = "RegistrationViewModel";

    /**
     * Latest formatted text of each field, written only by the matching watcher's
     * afterTextChanged; both start empty, so an untouched form fails the length check in
     * onContinue.
     */
    String numberTextEntered = "", renumberTextEntered = "";

    /**
     * Mirrors the terms checkbox; false until the listener from getTermsChecked reports a change.
     */
    private boolean termsAccepted;
    RegMobileNumberFragment fragment;

    /**
     * Keeps the fragment for enableDisableButton callbacks and stores the fragment manager in the
     * inherited mFragmentManager, which every ErrorDialog in this class is shown with.
     */
    public RegMobileNumberViewModel(@NonNull RegMobileNumberFragment regMobileNumberFragment,
                                    @NonNull FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
        fragment = regMobileNumberFragment;
    }

    /**
     * The checks run in a fixed order, so only the first failing rule is reported; for example,
     * two matching 12-character entries with the box unchecked get only the agreement error.
     */
    public void onContinue(@NonNull final View view) {
        Log.d(TAG, "onContinue() called with: view = [" + view + "]");
        try {
            // Length is measured on the formatted text, dividers included, so an 11-character
            // entry fails here whatever it holds; the 12 must stay in step with the layout the
            // watchers produce.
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
            } else if (!termsAccepted) {
                new ErrorDialog.Builder()
                        .message(R.string.error_agreement)
                        .isError(true)
                        .buildAndShow(mFragmentManager);
            } else {
                // Spaces are stripped only for the request and for storage, e.g. "555 123 4567"
                // becomes "5551234567"; the comparisons above use the formatted strings.
                final String realPhoneNumber = numberTextEntered.replace(" ", "");
                // Shown before the asynchronous call; both callbacks hide it again on their normal
                // paths.
                showProgressDialog(true);
                SlydialApplication.userApi.isPhoneNumberRegistered(realPhoneNumber, new Callback<Response>() {
                    @Override
                    public void success(Response response, Response response2) {
                        // The response arrives after this method has returned; if the view no
                        // longer has a context, the callback returns before any work, including
                        // hiding the progress dialog.
                        if (view.getContext() == null)
                            return;
                        String responseBody = ResponseParser.parseResponse(response);
                        // The number is saved on the current user before navigating, whatever
                        // value isPhoneRegistered ends up holding.
                        User user = SlydialDatabase.getCurrentUser();
                        boolean isPhoneRegistered = CheckAccountMethod.parseServerResponse(responseBody);
                        user.setAni(realPhoneNumber);
                        user.update();
                        showProgressDialog(false);
                        Intent intent = new Intent(view.getContext(), PhoneNumberVerificationAcrivity.class);
                        // The next screen gets the parsed registration flag and the space-free
                        // number under these two keys, so the receiving activity must read the
                        // same key names.
                        intent.putExtra("PhoneRegistered", isPhoneRegistered);
                        intent.putExtra("CallerId", realPhoneNumber);
                        view.getContext().startActivity(intent);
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
            // Only a NullPointerException raised while validating or starting the request reaches
            // this handler; code inside the callbacks runs later, outside this try.
            new ErrorDialog.Builder()
                    .message(R.string.error_empty_fields)
                    .isError(true)
                    .buildAndShow(mFragmentManager);
        }
    }

    /**
     * Each call returns a new watcher, so attaching the result twice gives two independent
     * watchers that both write numberTextEntered.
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
                // Runs before afterTextChanged has updated numberTextEntered, so the fragment is
                // notified while the stored value still holds the previous text.
                fragment.enableDisableButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.d(TAG, "afterTextChanged() called with: editable = [" + editable + "]");
                // When the text does not match the expected layout, it is rebuilt from its digits
                // through getDigitArray and concatPhoneNumber, using the validator's digit count,
                // divider positions and divider character.
                if (!PhoneNumberValidator.isInputPhoneCorrect(editable, PhoneNumberValidator.PHONE_NUMBER_TOTAL_SYMBOLS,
                        PhoneNumberValidator.PHONE_NUMBER_DIVIDER_MODULO, PhoneNumberValidator.PHONE_NUMBER_DIVIDER)) {

                    String phoneNumber = PhoneNumberValidator.concatPhoneNumber(
                            PhoneNumberValidator.getDigitArray(editable, PhoneNumberValidator.PHONE_NUMBER_TOTAL_DIGITS),
                            PhoneNumberValidator.PHONE_NUMBER_DIVIDER_POSITION,
                            PhoneNumberValidator.PHONE_NUMBER_DIVIDER);
                    // Changing the Editable inside afterTextChanged makes Android call this
                    // watcher again on the new text before this call continues.
                    editable.replace(0, editable.length(), phoneNumber);
                }
                // Drops a trailing divider, as left after deleting the digit that followed it;
                // this edit also re-enters the watcher.
                if (editable.length() > 0 && editable.charAt(editable.length() - 1) == PhoneNumberValidator.PHONE_NUMBER_DIVIDER) {
                    editable.replace(editable.length() - 1, editable.length(), "");
                }
                // Stored after reformatting, so onContinue compares exactly what the field
                // displays.
                numberTextEntered = String.valueOf(editable);
            }
        };
    }

    /**
     * Same formatting as getNumberTextWatcher, but the result goes to renumberTextEntered for the
     * match check in onContinue.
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
                // Called before termsAccepted is assigned below, so the fragment is notified while
                // the field still holds the old state.
                fragment.enableDisableButton();
                Log.d(TAG, "onCheckedChanged() called with: compoundButton = [" + compoundButton + "], b = [" + isChecked + "]");
                termsAccepted = isChecked;
            }
        };
    }

    /**
     * Opens the terms URL from string resources with an ACTION_VIEW intent and leaves the checkbox
     * untouched; startActivity throws if no app can handle the intent.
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
     * Focuses the view first so there is a focused view whose window token can be used; the view's
     * context must be an Activity, or the cast throws ClassCastException.
     */
    public void hideSoftKeyboard(View view) {
        view.requestFocus();
        if (view.hasFocus()) {
            InputMethodManager imm =  (InputMethodManager) view.getContext().getSystemService(view.getContext().INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(((Activity)view.getContext()).getCurrentFocus().getWindowToken(), 0);
        }
    }
}
