/*
 * Backs the forgot-password screen. A TextWatcher keeps the typed email in emailEntered and asks
 * the fragment to re-check its button on each edit. onSubmit sends that email, with the current
 * user's getAni() value, through the application's user API. The reply is parsed into a
 * ForgotPasswordMethod.ResponseStatus and shown as a dialog: success_ok gives a non-error dialog
 * that closes the activity, while error, any other status, no status or a Retrofit failure gives
 * an error dialog. The progress dialog is switched on before the request and off again in each of
 * these outcomes.
 */
package com.galleren.slydial.services.viewmodel;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentManager;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.api.ResponseParser;
import com.galleren.slydial.services.api.method.ForgotPasswordMethod;
import com.galleren.slydial.services.config.SlydialApplication;
import com.galleren.slydial.services.dao.SlydialDatabase;
import com.galleren.slydial.services.dialog.ErrorDialog;
import com.galleren.slydial.services.fragment.ForgotPasswordFragment;
import com.galleren.slydial.services.model.User;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ForgotPasswordViewModel extends BaseApiViewModel {

    private static final String TAG = "ForgotPasswordViewModel";

    /**
     * Starts empty, so a submit before any typing sends an empty email; it changes only in
     * afterTextChanged, once an edit is complete.
     */
    String emailEntered = "";
    User user;
    ForgotPasswordFragment forgotPasswordFragment;
    Activity mActivity;

    /**
     * mFragmentManager is the inherited field that every dialog in this class is shown on, so it
     * must be set before onSubmit runs.
     */
    public ForgotPasswordViewModel(ForgotPasswordFragment forgotPasswordFragment, FragmentManager mFragmentManager, Activity mActivity) {
        this.mFragmentManager = mFragmentManager;
        this.mActivity = mActivity;
        this.forgotPasswordFragment = forgotPasswordFragment;
    }

    public void onSubmit(final View view) {
        // The current user is read again on each submit rather than kept from construction, so the
        // request uses whichever user is stored at that moment.
        user = SlydialDatabase.getCurrentUser();
        showProgressDialog(true);
        SlydialApplication.userApi.forgetPassword(user.getAni(), emailEntered, new Callback<Response>() {
            @Override
            public void success(Response response, Response response2) {
                // The raw response body becomes a string first, then a status; parseServerResponse
                // may return null, which the else branch below handles.
                String parsed = ResponseParser.parseResponse(response);
                ForgotPasswordMethod.ResponseStatus parsedResponse = ForgotPasswordMethod.parseServerResponse(parsed);
                ErrorDialog.Builder errorDialogBuilder = new ErrorDialog.Builder();
                if (parsedResponse != null) {
                    switch (parsedResponse) {
                        // isError(false) with closeActivity(true) means dismissing this dialog
                        // also ends the screen, which only this case does.
                        case success_ok:
                            showProgressDialog(false);
                            errorDialogBuilder.title(R.string.forgot_password_success_title).message(R.string.forgot_password_success_body).isError(false).closeActivity(true).buildAndShow(mFragmentManager);
                            Log.d(TAG, "Success: " + parsed + " parsedResponse: " + parsedResponse.toString());
                            break;
                        case error:
                            showProgressDialog(false);
                            errorDialogBuilder.message(R.string.forgot_password_error).isError(true).buildAndShow(mFragmentManager);
                            Log.d(TAG, "Error: " + parsed + " parsedResponse: " + parsedResponse.toString());
                            break;
                        // Reached by any status other than success_ok and error; it shows the
                        // generic error message.
                        default:
                            showProgressDialog(false);
                            errorDialogBuilder.title(R.string.forgot_password_success_title).message(R.string.forgot_password_error).isError(true).buildAndShow(mFragmentManager);
                            Log.d(TAG, "ErrorResponseStatusNotFound: " + parsed + " parsedResponse: " + parsedResponse.toString());
                            break;
                        }
                } else {
                    // No recognisable status in the reply is handled the same way as an unknown
                    // status, and the log marks it as "no status".
                    showProgressDialog(false);
                    errorDialogBuilder.title(R.string.forgot_password_success_title).message(R.string.forgot_password_error).isError(true).buildAndShow(mFragmentManager);
                    Log.d(TAG, "ErrorResponseStatusNotFound: " + parsed + " parsedResponse: " + "no status ");
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Covers transport and HTTP failures reported by Retrofit; no reply is parsed, and
                // unlike the other error paths no title is set.
                showProgressDialog(false);
                new ErrorDialog.Builder().message(R.string.forgot_password_error).isError(true).buildAndShow(mFragmentManager);
            }
        });
    }

    /**
     * Each call builds a new watcher that writes into this model's emailEntered field.
     */
    public TextWatcher getEmailTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.d("getPasswordTextWatcher", "beforeTextChanged() called with: charSequence = [" + charSequence + "], i = [" + i + "], i1 = [" + i1 + "], i2 = [" + i2 + "]");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.d("getPasswordTextWatcher", "onTextChanged() called with: charSequence = [" + charSequence + "], i = [" + i + "], i1 = [" + i1 + "], i2 = [" + i2 + "]");
                // onTextChanged runs before afterTextChanged, so at this point emailEntered still
                // holds the text from before this edit.
                forgotPasswordFragment.enableDisableButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.d("getPasswordTextWatcher", "afterTextChanged() called with: editable = [" + editable + "]");
                emailEntered = editable.toString();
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
