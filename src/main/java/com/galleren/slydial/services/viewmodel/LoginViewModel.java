/*
 * Signs the current user in with a typed password, then fetches the profile and opens the main
 * tabs. The password TextWatcher fills passwordEntered; onSignIn checks it with StringValidator
 * and sends it with the stored getAni() value through login. On success_logged_in it saves the
 * password and account type, refreshes the application's request interceptor, then calls
 * downloadContactInformation. That second request saves name and email, or blanks them for a
 * non-premium status, then starts the main tabs and finishes the task's activities of this
 * affinity; a wrong-password status posts ApiWrongCredentials. The progress dialog stays on across
 * both requests and goes off when login is rejected or fails, or when the download answers with
 * the fragment attached.
 */
package com.galleren.slydial.services.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentManager;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.activity.ForgotPasswordActivity;
import com.galleren.slydial.services.activity.MainTabsActivity;
import com.galleren.slydial.services.api.ResponseParser;
import com.galleren.slydial.services.api.method.CheckBalanceMethod;
import com.galleren.slydial.services.api.method.DownloadContactMethod;
import com.galleren.slydial.services.config.SlydialApplication;
import com.galleren.slydial.services.dao.SlydialDatabase;
import com.galleren.slydial.services.dialog.ErrorDialog;
import com.galleren.slydial.services.event.ApiWrongCredentials;
import com.galleren.slydial.services.fragment.LoginFragment;
import com.galleren.slydial.services.model.User;
import com.galleren.slydial.services.validation.StringValidator;

import de.greenrobot.event.EventBus;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class LoginViewModel extends BaseApiViewModel {

    private static final String TAG = "LoginViewModel";

    LoginFragment fragment;

    /**
     * Starts empty and changes only in afterTextChanged, so onSignIn sees the text as of the last
     * completed edit.
     */
    String passwordEntered = "";
    User user;

    public LoginViewModel(LoginFragment loginFragment, FragmentManager mFragmentManager) {
        this.mFragmentManager = mFragmentManager;
        this.fragment = loginFragment;
    }


    public void onSignIn(final View view) {
        Log.d(TAG, "onContinue() called with: view = [" + view + "]");
        // Validation runs first, so a password that fails it never reaches the server and no
        // progress dialog is shown.
        if (!StringValidator.isCorrectPassword(passwordEntered)) {
            new ErrorDialog.Builder().message(R.string.error_password).isError(true).buildAndShow(mFragmentManager);
            return;
        }
        user = SlydialDatabase.getCurrentUser();
        showProgressDialog(true);
        SlydialApplication.userApi.login(user.getAni(), passwordEntered, new Callback<Response>() {
            @Override
            public void success(Response response, Response response2) {
                // The callback returns without any UI work when the view has no context.
                if (view.getContext() == null)
                    return;

                String parsedResp = ResponseParser.parseResponse(response);
                CheckBalanceMethod.Balance balanceObject = CheckBalanceMethod.parseServerResponse(parsedResp);
                // The login reply is parsed with the balance parser; only success_logged_in counts
                // as a sign-in, and every other status shows the mismatch dialog.
                if (balanceObject.getResponseStatus() == CheckBalanceMethod.Balance.ResponseStatus.success_logged_in) {
                    // The password is stored only after the server has accepted it.
                    user.setPassword(passwordEntered);
                    // The account type is worked out from plan name, balance and expiration date,
                    // with two localized strings read from the view's context.
                    user.determineAccountType(balanceObject.getPlanName(), balanceObject.getBalance(), view.getContext().getString(R.string.free_account), view.getContext().getString(R.string.group_slydial_name), balanceObject.getExpirationDate());
                    user.update();
                    // Runs only after the user record with the new password is updated, and before
                    // the profile download begins.
                    SlydialApplication.getInstance().refreshRequestInterceptorAfterLogin();
                    Log.d(TAG, "1api SUCCESS login: " + parsedResp + " parsedResponse: " + balanceObject.toString());
                    // at this point, get remaining data from user
                    downloadContactInformation(view);
                } else {
                    // On this path no ApiWrongCredentials event is posted; the user sees only the
                    // dialog.
                    new ErrorDialog.Builder().message(R.string.error_login_password_dont_match).isError(true).buildAndShow(mFragmentManager);
                    showProgressDialog(false);
                    Log.d(TAG, "1api ERROR login: " + parsedResp + " parsedResponse: " + balanceObject.getResponseStatus());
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
     * Second step of sign-in, run only after a successful login; it sends no credentials itself.
     */
    private void downloadContactInformation(final View view) {
        SlydialApplication.userApi.downloadUserInformation(new Callback<Response>() {
            @Override
            public void success(Response response, Response response2) {
                // A fragment no longer attached has no activity to open the main tabs from.
                if (fragment.getActivity() == null)
                    return;
                String parsedResp = ResponseParser.parseResponse(response);
                DownloadContactMethod.ProfileInfo profileInfo = DownloadContactMethod.parseServerResponse(parsedResp);

                // The progress dialog is switched off before a null profile returns.
                showProgressDialog(false);
                if (profileInfo == null)
                    return;
                // Statuses other than the three cases below do nothing further beyond having
                // turned the dialog off.
                switch (profileInfo.getResponseStatus()) {
                    case success_profile:
                        user.setName(profileInfo.getName());
                        user.setEmail(profileInfo.getEmail());
                        user.update();
                        Intent intent = MainTabsActivity.getMainIntent(view.getContext());
                        view.getContext().startActivity(intent);
                        // finishAffinity closes this activity and those below it in the task with
                        // the same affinity, so back does not return to the login screen.
                        fragment.getActivity().finishAffinity();
                        Log.d(TAG, "1api SUCCESS downloadUserInformation: " + parsedResp + " parsedResponse: " + profileInfo.toString());
                        break;
                    case error_not_premium_user:
                        // A non-premium account still signs in and opens the main tabs, but with a
                        // blank name and email stored.
                        user.setName("");
                        user.setEmail("");
                        user.update();
                        intent = MainTabsActivity.getMainIntent(view.getContext());
                        view.getContext().startActivity(intent);
                        fragment.getActivity().finishAffinity();
                        Log.d(TAG, "1api ERROR downloadUserInformation: " + parsedResp + " parsedResponse: " + profileInfo.toString());
                        break;

                    case error_wrong_password:
                        // No navigation happens here; the ApiWrongCredentials event is left to
                        // other handlers.
                        EventBus.getDefault().post(new ApiWrongCredentials());
                        break;
                }
            }

            @Override
            public void failure(RetrofitError error) {
                showProgressDialog(false);
                new ErrorDialog.Builder().isError(true).buildAndShow(mFragmentManager);
            }

        });
    }


    public void onForgotPasswordClicked(View view) {
        Log.d(TAG, "onForgotPasswordClicked() called with: view = [" + view + "]");
        // Starts the forgot-password screen on top of the login screen without finishing it.
        Intent intent = new Intent(view.getContext(), ForgotPasswordActivity.class);
        view.getContext().startActivity(intent);
    }

    public TextWatcher getPasswordTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.d("getPasswordTextWatcher", "beforeTextChanged() called with: i = [" + i + "], i1 = [" + i1 + "], i2 = [" + i2 + "]");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.d("getPasswordTextWatcher", "onTextChanged() called with: i = [" + i + "], i1 = [" + i1 + "], i2 = [" + i2 + "]");
                // onTextChanged runs before afterTextChanged, so passwordEntered still holds the
                // text from before this edit.
                fragment.enableDisableButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.d("getPasswordTextWatcher", "afterTextChanged() called");
                passwordEntered = editable.toString();
            }
        };
    }

    /**
     * The view's context must be an Activity, because it is cast to one; the window token comes
     * from the activity's currently focused view, not from the view passed in.
     */
    public void hideSoftKeyboard(View view) {
        view.requestFocus();
        if (view.hasFocus()) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
            Activity activity = (Activity) view.getContext();
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }
}
