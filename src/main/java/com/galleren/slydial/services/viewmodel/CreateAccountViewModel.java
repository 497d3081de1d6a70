/*
 * Collects a sign-up form's fields through text watchers, checks them when sign-up is pressed,
 * registers the user with the server and, on success, logs in and opens the main tabs screen. The
 * watchers write the four input fields, and onSignUp and getUserData read them, so they always
 * hold what was last typed. A successful registration saves the name, email and password on the
 * current user. getUserData then logs in with the same password and, on success, starts
 * MainTabsActivity and closes the task's earlier activities. When the host is a MainTabsActivity,
 * the email and username watchers enable a save button whenever either value differs from its
 * original.
 */
package com.galleren.slydial.services.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentManager;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.activity.MainTabsActivity;
import com.galleren.slydial.services.api.ResponseParser;
import com.galleren.slydial.services.api.SlyDialApi;
import com.galleren.slydial.services.api.method.CheckBalanceMethod;
import com.galleren.slydial.services.api.method.RegisterMethod;
import com.galleren.slydial.services.config.SlydialApplication;
import com.galleren.slydial.services.dao.SlydialDatabase;
import com.galleren.slydial.services.dialog.ErrorDialog;
import com.galleren.slydial.services.fragment.CreateAccountFragment;
import com.galleren.slydial.services.model.User;
import com.galleren.slydial.services.validation.PhoneNumberMockValidator;
import com.galleren.slydial.services.validation.StringValidator;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Relies on BaseApiViewModel for mFragmentManager, which hosts every dialog here, and for
 * showProgressDialog.
 */
public class CreateAccountViewModel extends BaseApiViewModel {

    /**
     * Both stay null until their watcher's afterTextChanged runs; onSignUp rejects a null or empty
     * username through TextUtils.isEmpty.
     */
    String emailAddress;
    String username;
    /**
     * These start empty rather than null so that onSignUp can call equals() on them
     * even before the user types anything.
     */
    String passwordEntered = "";
    String confirmPasswordEntered = "";

    /**
     * Compared with the typed values to decide whether the save button is enabled; nothing in this
     * class assigns them.
     */
    protected String originalEmailAddress;
    protected String originalUsername;
    /**
     * May be null, so every call on it is guarded; activity is only tested for being a
     * MainTabsActivity.
     */
    CreateAccountFragment fragment;
    Activity activity;


    private static final String TAG = "CreateAccountViewModel";

    public CreateAccountViewModel(Activity activity, CreateAccountFragment fragment, FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
        this.fragment = fragment;
        this.activity = activity;
    }


    // Create Account API
    public void onSignUp(final View view) {
        Log.d(TAG, "onContinue() called with: view = [" + view + "]");

        // The checks run in this order, and each failure shows one dialog and returns before any
        // network call; for example, an empty username with a bad email reports only the username
        // error.
        if (TextUtils.isEmpty(username)) {
            new ErrorDialog.Builder().message(R.string.error_empty_username).isError(true).buildAndShow(mFragmentManager);
            return;
        }

        if (!StringValidator.isEmailAddress(emailAddress)) {
            new ErrorDialog.Builder().message(R.string.error_valid_email).isError(true).buildAndShow(mFragmentManager);
            return;
        }

        if (!StringValidator.isCorrectPassword(passwordEntered)) {
            new ErrorDialog.Builder().message(R.string.error_password).isError(true).buildAndShow(mFragmentManager);
            return;
        }

        // The passwords must match exactly, spaces included, as passwordEntered is what gets sent
        // and stored.
        if (!passwordEntered.equals(confirmPasswordEntered)) {
            new ErrorDialog.Builder().message(R.string.error_confirm_password_dont_match).isError(true).buildAndShow(mFragmentManager);
            return;
        }

        // The simplified getAni value fills both of the first two parameters, and passwordEntered
        // is sent twice because it has already been checked against the confirmation.
        final User user = SlydialDatabase.getCurrentUser();
        // The progress dialog stays up across both requests and is hidden in each failure branch
        // or once the login response arrives.
        showProgressDialog(true);
        SlyDialApi.UserApi userApi = SlydialApplication.userApi;
        userApi.registerNewUser(PhoneNumberMockValidator.simplifyPhoneNumber(user.getAni()),
                PhoneNumberMockValidator.simplifyPhoneNumber(user.getAni()),
                username,
                emailAddress,
                passwordEntered,
                passwordEntered,
                new Callback<Response>() {

                    @Override
                    public void success(Response response, Response response2) {
                        // Skips all UI work when the view no longer has a context.
                        if (view.getContext() == null) return;
                        final String responseString = ResponseParser.parseResponse(response);
                        // Only these three statuses cause any action; a null or other status falls
                        // through and does nothing.
                        RegisterMethod.ResponseStatus parsedResponse = RegisterMethod.parseServerResponse(responseString);
                        if (parsedResponse != null) {
                            switch (parsedResponse) {
                                case success_ok:
                                    // Saves the entered values locally before refreshing the
                                    // request interceptor and before the follow-up login, which
                                    // reads passwordEntered again.
                                    user.setPassword(passwordEntered);
                                    user.setEmail(emailAddress);
                                    user.setName(username);
                                    user.update();
                                    SlydialApplication.getInstance().refreshRequestInterceptorAfterLogin();
                                    Log.d(TAG, "1api SUCCESS registerNewUser: " + responseString + " parsedResponse: " + parsedResponse.toString());
                                    // The progress dialog is left showing here; getUserData hides
                                    // it when the login answers.
                                    getUserData(view);
                                    break;
                                case error_missing_field:
                                    showProgressDialog(false);
                                    // Shows the server's own response text as the message and,
                                    // unlike the other errors, without the error flag.
                                    new ErrorDialog.Builder().message(responseString).buildAndShow(mFragmentManager);
                                    Log.d(TAG, "1api ERROR registerNewUser: " + responseString + " parsedResponse: " + parsedResponse.toString());
                                    break;
                                case error_phone_number_already_registered:
                                    showProgressDialog(false);
                                    new ErrorDialog.Builder().message(R.string.error_create_account_taken).isError(true).buildAndShow(mFragmentManager);
                                    Log.d(TAG, "1api ERROR registerNewUser: " + responseString + " parsedResponse: " + parsedResponse.toString());
                                    break;
                            }
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        showProgressDialog(false);
                        new ErrorDialog.Builder().isError(true).buildAndShow(mFragmentManager);
                    }
                });
    }

    /**
     * Logs in with the stored getAni value, not the simplified one sent at registration, together
     * with the password last typed. The reply is parsed as a balance response that carries the
     * plan name, balance and expiration date.
     */
    private void getUserData(final View view) {
        final User user = SlydialDatabase.getCurrentUser();
        SlyDialApi.UserApi userApi = SlydialApplication.userApi;
        userApi.login(user.getAni(), passwordEntered,
                new Callback<Response>() {
                    @Override
                    public void success(Response response, Response response2) {
                        if (view.getContext() == null) return;
                        final String responseString = ResponseParser.parseResponse(response);
                        final CheckBalanceMethod.Balance parsedResponse = CheckBalanceMethod.parseServerResponse(responseString);
                        // Hidden before branching, so both the success and the error result clear
                        // the progress dialog.
                        showProgressDialog(false);

                        if (parsedResponse.getResponseStatus() == CheckBalanceMethod.Balance.ResponseStatus.success_logged_in) {
                            user.setPassword(passwordEntered);
                            // Passes the localized free-account and group names, so the user's
                            // account type can be set from the plan name and balance.
                            user.determineAccountType(parsedResponse.getPlanName(), parsedResponse.getBalance(),
                                    view.getContext().getString(R.string.free_account), view.getContext().getString(R.string.group_slydial_name), parsedResponse.getExpirationDate());
                            user.update();
                            SlydialApplication.getInstance().refreshRequestInterceptorAfterLogin();
                            Log.d(TAG, "1api SUCCESS login: " + responseString + " parsedResponse: " + parsedResponse.toString());

                            Intent mainActivityIntent = MainTabsActivity.getMainIntent(view.getContext());
                            view.getContext().startActivity(mainActivityIntent);
                            // finishAffinity closes this activity and those below it in the same
                            // task, so pressing back from the main tabs cannot return to sign-up;
                            // it only runs when a fragment was supplied.
                            if (fragment != null) {
                                fragment.getActivity().finishAffinity();
                            }

                        } else {
                            // Any status other than logged in shows the raw response text.
                            new ErrorDialog.Builder()
                                    .message(responseString)
                                    .buildAndShow(mFragmentManager);
                            Log.d(TAG, "1api ERROR login: " + responseString + " parsedResponse: " + parsedResponse.getResponseStatus());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        showProgressDialog(false);
                        new ErrorDialog.Builder().isError(true).buildAndShow(mFragmentManager);
                    }
                });
    }


    /**
     * Android calls the watcher methods in the order before, on, after, so enableDisableButton in
     * onTextChanged runs while emailAddress still holds the previous text.
     */
    public TextWatcher getEmailTextWatcher() {

        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.d("getEmailTextWatcher", "beforeTextChanged() called with: charSequence = [" + charSequence + "], i = [" + i + "], i1 = [" + i1 + "], i2 = [" + i2 + "]");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.d("getEmailTextWatcher", "onTextChanged() called with: charSequence = [" + charSequence + "], i = [" + i + "], i1 = [" + i1 + "], i2 = [" + i2 + "]");
                if (fragment != null)
                    fragment.enableDisableButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.d("getEmailTextWatcher", "afterTextChanged() called with: editable = [" + editable + "]");
                emailAddress = editable.toString();

                try {
                    if (activity instanceof MainTabsActivity) {
                        if (emailAddress.equals(originalEmailAddress) && username.equals(originalUsername))
                            ((MainTabsActivity) activity).enableDisableSaveButton(false);
                        else ((MainTabsActivity) activity).enableDisableSaveButton(true);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }


    /**
     * Mirrors the email watcher for the username, with the same save-button rule in
     * afterTextChanged.
     */
    public TextWatcher getUsernameTextWatcher() {

        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.d("getUsernameTextWatcher", "beforeTextChanged() called with: charSequence = [" + charSequence + "], i = [" + i + "], i1 = [" + i1 + "], i2 = [" + i2 + "]");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.d("getUsernameTextWatcher", "onTextChanged() called with: charSequence = [" + charSequence + "], i = [" + i + "], i1 = [" + i1 + "], i2 = [" + i2 + "]");
                if (fragment != null)
                    fragment.enableDisableButton();

            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.d("getUsernameTextWatcher", "afterTextChanged() called with: editable = [" + editable + "]");
                username = editable.toString();

                try {
                    if (activity instanceof MainTabsActivity) {
                        if (emailAddress.equals(originalEmailAddress) && username.equals(originalUsername))
                            ((MainTabsActivity) activity).enableDisableSaveButton(false);
                        else ((MainTabsActivity) activity).enableDisableSaveButton(true);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }


    /**
     * beforeTextChanged clears passwordEntered and afterTextChanged sets it, so between the two
     * calls it reads as empty. Unlike the email and username watchers, the logs here leave out the
     * typed text.
     */
    public TextWatcher getPasswordTextWatcher() {

        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.d("getPasswordTextWatcher", "beforeTextChanged() called with: i = [" + i + "], i1 = [" + i1 + "], i2 = [" + i2 + "]");
                // reset password
                passwordEntered = "";
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.d("getPasswordTextWatcher", "onTextChanged() called with: i = [" + i + "], i1 = [" + i1 + "], i2 = [" + i2 + "]");
                if (fragment != null)
                    fragment.enableDisableButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.d("getPasswordTextWatcher", "afterTextChanged() called");
                passwordEntered = String.valueOf(editable);

            }
        };
    }

    /**
     * Same pattern as the password watcher, feeding the confirmation that onSignUp compares with
     * passwordEntered.
     */
    public TextWatcher getConfirmPasswordTextWatcher() {

        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.d("getConfirmPasswordTW", "beforeTextChanged() called with: i = [" + i + "], i1 = [" + i1 + "], i2 = [" + i2 + "]");
                // reset confirmation password
                confirmPasswordEntered = "";
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.d("getConfirmPasswordTW", "onTextChanged() called with: i = [" + i + "], i1 = [" + i1 + "], i2 = [" + i2 + "]");
                if (fragment != null)
                    fragment.enableDisableButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.d("getConfirmPasswordTW", "afterTextChanged() called");
                confirmPasswordEntered = String.valueOf(editable);

            }
        };
    }

    /**
     * The view's context must be an Activity because of the cast. The keyboard is hidden only when
     * the view actually took focus, using the window token of the activity's currently focused
     * view.
     */
    public void hideSoftKeyboard(View view) {
        view.requestFocus();

        if (view.hasFocus()) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(((Activity) view.getContext()).getCurrentFocus().getWindowToken(), 0);
        }


    }
}
