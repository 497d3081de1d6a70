/*
 * Drives the number-entry dial screen. A TextWatcher keeps the typed text in its divider-separated
 * form and stores it in numberTextEntered. onDial checks that text's length, then either posts it
 * as a selected contact or hands it to callAPI. callAPI asks the backend to place the call when
 * the device is online and, on a success status, dials a fixed number; offline, it dials that
 * number with the destination appended as tones. API errors, permission errors and EventBus error
 * events all surface as ErrorDialogs through a FragmentManager, and onStart and onStop bracket the
 * time those events are handled.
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

import androidx.fragment.app.FragmentManager;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.api.ResponseParser;
import com.galleren.slydial.services.api.method.PlaceCallMethod;
import com.galleren.slydial.services.config.SlydialApplication;
import com.galleren.slydial.services.dialog.ErrorDialog;
import com.galleren.slydial.services.event.ApiErrorEvent;
import com.galleren.slydial.services.event.ApiWrongCredentials;
import com.galleren.slydial.services.event.CallingEvent;
import com.galleren.slydial.services.event.ContactSelected;
import com.galleren.slydial.services.event.NetworkErrorEvent;
import com.galleren.slydial.services.event.NumberSelectedEvent;
import com.galleren.slydial.services.model.Contact;
import com.galleren.slydial.services.util.ConnectionUtil;
import com.galleren.slydial.services.util.GlobalFunctions;
import com.galleren.slydial.services.util.PrefsUtil;
import com.galleren.slydial.services.validation.PhoneNumberValidator;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class SlydialNumberViewModel {

    private static final String TAG = "SlydialNumberViewModel";

    /**
     * Latest text written by the watcher, divider characters included; it starts empty, so
     * dialling before any typing fails the length check.
     */
    private String         numberTextEntered = "";
    /**
     * Read on every onDial call, so changing it after construction takes effect on the next dial.
     */
    public  boolean        addNumberToCampaign;
    /**
     * Every dialog shown by the instance methods goes through this manager, and onDial passes it
     * on to the static callAPI.
     */
    private FragmentManager fragmentManager;

    /**
     * Campaign mode is off here, so onDial places a call rather than posting a contact.
     */
    public SlydialNumberViewModel(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        addNumberToCampaign = false;
    }

    public SlydialNumberViewModel(FragmentManager fragmentManager, boolean addNumberToCampaign) {
        this.fragmentManager = fragmentManager;
        this.addNumberToCampaign = addNumberToCampaign;
    }

    public void onDial(View view) {
        Log.d(TAG, "onDial() called with: " + "view = [" + view + "]");

        GlobalFunctions.addFirebaseEvent(view.getContext(), "And_Dialed_From_Keyboard", new HashMap<>());

        try {
            // The length counts the dividers the watcher inserts, so the threshold applies to the
            // formatted text, not to the digit count alone.
            if (numberTextEntered.length() < 12) {
                new ErrorDialog.Builder().message(R.string.error_ten_digit_number).isError(true).buildAndShow(fragmentManager);
            } else {
                hideSoftKeyboard(view);
                if (addNumberToCampaign) {
                    // The entered text, dividers still in it, fills both the first and fifth
                    // constructor arguments; the other text fields are empty strings.
                    Contact contact = new Contact(numberTextEntered, false, "", "", numberTextEntered, "", null);
                    // ContactSelected is posted before NumberSelectedEvent, in that order.
                    EventBus.getDefault().post(new ContactSelected(contact));
                    EventBus.getDefault().post(new NumberSelectedEvent());
                } else {
                    callAPI(view.getContext(), numberTextEntered, fragmentManager);
                }
            }
        } catch (NullPointerException ex) {
            // Any NullPointerException raised along the dial path is reported with the same length
            // error as a short number.
            new ErrorDialog.Builder().message(R.string.error_ten_digit_number).isError(true).buildAndShow(fragmentManager);
        }

    }

    /**
     * Call API & initiate call.
     */
    public static void callAPI(final Context context, final String phoneNumber, final FragmentManager fragmentManager) {
        Log.d(TAG, "callAPI() called with: " + "phoneNumber = [" + phoneNumber + "] formatted: " + phoneNumber.replace("" + PhoneNumberValidator.PHONE_NUMBER_DIVIDER, ""));
        // When online the backend places the call; otherwise the code falls through to dialling
        // directly with tones.
        if (ConnectionUtil.isOnline(context)) {
            // The user is flagged for refresh before the request, whatever its outcome.
            PrefsUtil.setRefreshUser(context, true);

            GlobalFunctions.showToastContext(context, "CallerID is " + PrefsUtil.getCallerIdSelected(context));
            // Every divider is stripped from the number before sending, and the selected caller ID
            // is read again for the request itself.
            SlydialApplication.callApi.placeCall(phoneNumber.replace("" + PhoneNumberValidator.PHONE_NUMBER_DIVIDER, ""), PrefsUtil.getCallerIdSelected(context), new Callback<Response>() {
                @Override
                public void success(Response response, Response response2) {
                    String parsedResponse = ResponseParser.parseResponse(response);
                    // A null status, or any status other than the three cases handled below, ends
                    // the callback without any feedback to the user.
                    PlaceCallMethod.ResponseStatus responseStatus = PlaceCallMethod.parseServerResponse(parsedResponse);
                    Log.d(TAG, "success() called with: " + "response = [" + response + "], response2 = [" + response2 + "]");
                    Log.d(TAG, "success() called with: responseStatus = [" + responseStatus);
                    if (responseStatus != null) {
                        ErrorDialog.Builder builder = new ErrorDialog.Builder();
                        switch (responseStatus) {
                            case success_ok:
                                Log.d(TAG, "1api SUCCESS callPlaceCall: " + parsedResponse + " parsedResponse: " + responseStatus.toString());
                                Intent callIntent = new Intent(Intent.ACTION_CALL);
                                // The context may not be an Activity, as in the dtmf branch below.
                                callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // On a success status the device dials this fixed number, while
                                // the destination number went to the backend in the request.
                                callIntent.setData(Uri.parse("tel:5550100199"));
                                try {
                                    context.startActivity(callIntent);
                                    // CallingEvent is posted only after startActivity returns
                                    // without throwing.
                                    EventBus.getDefault().post(new CallingEvent());
                                } catch (SecurityException ex) {
                                    Log.e(TAG, "success: SecurityException (phone call permission probably)", ex);
                                    // A SecurityException from ACTION_CALL is shown as a dialog
                                    // with a settings button instead of propagating.
                                    builder
                                            .buttonPositive(context.getString(R.string.settings_button_label), true)
                                            .message(R.string.error_phone_call_permission_request)
                                            .isError(true)
                                            .buildAndShow(fragmentManager);
                                }
                                break;
                            case error_wrong_login_or_password:
                                Log.d(TAG, "1api ERROR callPlaceCall: " + parsedResponse + " parsedResponse: " + responseStatus.toString());
                                // Credential errors get no dialog here; they are broadcast for a
                                // subscriber to handle.
                                EventBus.getDefault().post(new ApiWrongCredentials());
                                break;
                            case error_invalid_destination_number:
                                Log.d(TAG, "1api ERROR callPlaceCall: " + parsedResponse + " parsedResponse: " + responseStatus.toString());
                                builder.message(R.string.error_invalid_number).isError(true).buildAndShow(fragmentManager);
                                break;
                        }
                    }
                }

                @Override
                public void failure(RetrofitError error) {

                    // Transport failures show a dialog with no message or error flag set, so its
                    // content is whatever the builder defaults to.
                    new ErrorDialog.Builder().buildAndShow(fragmentManager);
                }
            });
        } else {//internet failure - try to dial manually with dtmf
            // Each comma in a tel: URI is a dialling pause, so the digits after them are sent as
            // tones once the first number connects. A trailing '#' ends the entry; in the URI it is
            // encoded, as a bare '#' would start the URI's fragment.
            GlobalFunctions.showToastContext(context, "dtmf tel:5550100199,,,," + phoneNumber.replace("" + PhoneNumberValidator.PHONE_NUMBER_DIVIDER, "") + "#");
            Log.d(TAG, "callAPI() call by dtmf " + "phoneNumber = [" + phoneNumber + "]");
            // For a stripped number 2015550123 this builds tel:5550100199,,,,2015550123%23,
            // because Uri.encode turns # into %23.
            String uri = "tel:5550100199,,,," + phoneNumber.replace("" + PhoneNumberValidator.PHONE_NUMBER_DIVIDER, "") + Uri.encode("#");
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(uri));
            try {
                context.startActivity(intent);
                EventBus.getDefault().post(new CallingEvent());
            } catch (SecurityException ex) {
                Log.e(TAG, "success: SecurityException (phone call permission probably)", ex);
                new ErrorDialog.Builder()
                        .buttonPositive(context.getString(R.string.settings_button_label), true)
                        .message(R.string.error_phone_call_permission_request)
                        .isError(true)
                        .buildAndShow(fragmentManager);
            }
        }
    }

    /**
     * Each call returns a new watcher bound to this instance; the two callbacks that run before
     * the edit only log.
     */
    public TextWatcher getTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.d(TAG, "beforeTextChanged() called with: " + "charSequence = [" + charSequence + "], i = [" + i + "], i1 = [" + i1 + "], i2 = [" + i2 + "]");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.d(TAG, "onTextChanged() called with: " + "charSequence = [" + charSequence + "], i = [" + i + "], i1 = [" + i1 + "], i2 = [" + i2 + "]");
            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.d(TAG, "afterTextChanged() called with: " + "editable = [" + editable + "]");

                // When the text breaks the expected pattern, it is rebuilt from the digits
                // getDigitArray extracts, capped by PHONE_NUMBER_TOTAL_DIGITS, with dividers
                // reinserted at their fixed positions.
                if (!PhoneNumberValidator.isInputPhoneCorrect(editable, PhoneNumberValidator.PHONE_NUMBER_TOTAL_SYMBOLS, PhoneNumberValidator.PHONE_NUMBER_DIVIDER_MODULO, PhoneNumberValidator.PHONE_NUMBER_DIVIDER)) {
                    // Replacing the Editable inside afterTextChanged makes Android call this
                    // watcher again on the new text; the recursion stops once the text passes the
                    // check and has no trailing divider.
                    editable.replace(0, editable.length(),
                            PhoneNumberValidator.concatPhoneNumber(PhoneNumberValidator.getDigitArray(editable, PhoneNumberValidator.PHONE_NUMBER_TOTAL_DIGITS), PhoneNumberValidator.PHONE_NUMBER_DIVIDER_POSITION, PhoneNumberValidator.PHONE_NUMBER_DIVIDER));
                }
                //here we handle deletion.
                if(editable.length() > 0 && editable.charAt(editable.length() - 1) == PhoneNumberValidator.PHONE_NUMBER_DIVIDER) {
                    // After a backspace the text never ends on a separator, so deleting a digit
                    // also removes the divider that preceded it.
                    editable.replace(editable.length() - 1, editable.length(), "");
                }

                // Stored with dividers; callAPI strips them before sending or dialling.
                numberTextEntered = String.valueOf(editable);
            }
        };
    }

    @SuppressWarnings("unused")
    public void onStart() {
        // Must be paired with onStop; greenrobot EventBus throws if the same object is registered
        // twice without unregistering.
        EventBus.getDefault().register(this);
    }

    @SuppressWarnings("unused")
    public void onStop() {
        EventBus.getDefault().unregister(this);
    }

    @SuppressWarnings("unused")
    public void onEvent(NetworkErrorEvent event) {
        Log.d(TAG, "onEvent() called with: " + "event = [" + event + "]");
        new ErrorDialog.Builder().message(R.string.network_error_event).isError(true).buildAndShow(fragmentManager);
    }

    @SuppressWarnings("unused")
    public void onEvent(ApiErrorEvent event) {
        Log.d(TAG, "onEvent() called with: " + "event = [" + event + "]");
        new ErrorDialog.Builder().message(R.string.api_error_event).isError(true).buildAndShow(fragmentManager);
    }

    /**
     * Hides soft keyboard.
     */
    public void hideSoftKeyboard(View view) {
        // Focus is requested first so that, once focused, the Activity's current focus can supply
        // the window token used below.
        view.requestFocus();

        // The view's context is cast to Activity, so this method requires a view whose context is
        // an Activity.
        if (view.hasFocus()) {
            ((InputMethodManager) view.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(((Activity) view.getContext()).getCurrentFocus().getWindowToken(), 0);
        }
    }
}
