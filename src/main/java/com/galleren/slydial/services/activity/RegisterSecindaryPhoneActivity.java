/*
 * Adds a second caller id in two steps. The fragment in secondary_phone_container obtains a
 * verified number, and onActivityResult passes it to setCallerId. setCallerId calls the user API
 * with the stored user's ani and password. Only a success_ok status ends the activity; any other
 * reply shows the raw response body in an ErrorDialog, and a network failure shows a network-error
 * message, leaving this screen open.
 */
package com.galleren.slydial.services.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.api.ResponseParser;
import com.galleren.slydial.services.api.method.SetCallerIdMethod;
import com.galleren.slydial.services.config.SlydialApplication;
import com.galleren.slydial.services.dao.SlydialDatabase;
import com.galleren.slydial.services.dialog.ErrorDialog;
import com.galleren.slydial.services.fragment.RegSecondMobileNumberFragment;
import com.galleren.slydial.services.model.User;
import com.galleren.slydial.services.validation.PhoneNumberValidator;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Adds a second number (caller id) from the profile. RegSecondMobileNumberFragment takes the
 * number and has it verified (request 999); a verified number is then set as the caller id on the
 * server, and the activity finishes with result 888 so the profile reloads it.
 */
public class RegisterSecindaryPhoneActivity extends AppCompatActivity {

    private static final String TAG = "RegisterSecindaryPhone";
    /**
     * Matched in onActivityResult; results from any other request are ignored.
     */
    public static final int REQUEST_VERIFY = 999;
    public static final int RESULT_CALLER_ID_SET = 888;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_secindary_phone);
        // Only on a fresh start; after recreation the fragment manager restores the fragment in
        // the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.secondary_phone_container, new RegSecondMobileNumberFragment())
                    .commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All of these must hold: the verify request, RESULT_OK, and a non-null CallerId. A
        // cancelled verification leaves the screen as it is.
        if (requestCode == REQUEST_VERIFY && resultCode == RESULT_OK && data != null && data.getStringExtra("CallerId") != null) {
            // Removes every PHONE_NUMBER_DIVIDER character, so the server receives the number
            // without dividers.
            setCallerId(data.getStringExtra("CallerId").replace(String.valueOf(PhoneNumberValidator.PHONE_NUMBER_DIVIDER), ""));
        }
    }

    private void setCallerId(String callerId) {
        // Credentials come from the stored current user, read when the call is made.
        User user = SlydialDatabase.getCurrentUser();
        SlydialApplication.userApi.setCallerId(user.getAni(), user.getPassword(), callerId, new Callback<Response>() {
            @Override
            public void success(Response response, Response response2) {
                String responseBody = ResponseParser.parseResponse(response);
                SetCallerIdMethod.ResponseStatus responseStatus = SetCallerIdMethod.parseServerResponse(responseBody);
                Log.d(TAG, "1api setCallerId: " + responseBody + " parsedResponse: " + responseStatus);
                if (responseStatus == SetCallerIdMethod.ResponseStatus.success_ok) {
                    // Sets no data intent, so the caller learns only that the id was set.
                    setResult(RESULT_CALLER_ID_SET);
                    finish();
                } else {
                    // The unparsed response body is shown as the dialog's message.
                    new ErrorDialog.Builder().message(responseBody).isError(true).buildAndShow(getSupportFragmentManager());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                new ErrorDialog.Builder().message(R.string.network_error_event).isError(true).buildAndShow(getSupportFragmentManager());
            }
        });
    }
}
