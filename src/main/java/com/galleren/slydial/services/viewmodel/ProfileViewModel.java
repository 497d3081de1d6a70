/*
 * Backs the profile screen through data binding. The constructor loads the current user from the
 * local database and fills the bound fields (email, username, plan, balance, expiration, phone).
 * It saves the starting email and username as a baseline, then starts a profile download and a
 * caller-id query, both asynchronous. Email and username edits are compared with that baseline,
 * and onSave sends changes to the server; on success it updates the stored user and posts
 * UserUpdatedEvent. The caller-id part toggles the host's second-number views and keeps the chosen
 * number in PrefsUtil. The premium flag is static, so every instance shares it.
 */
package com.galleren.slydial.services.viewmodel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.fragment.app.FragmentManager;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.activity.MainTabsActivity;
import com.galleren.slydial.services.activity.RegMobileNumberActivity;
import com.galleren.slydial.services.activity.RegisterSecindaryPhoneActivity;
import com.galleren.slydial.services.api.ResponseParser;
import com.galleren.slydial.services.api.method.DownloadContactMethod;
import com.galleren.slydial.services.api.method.GetCallerIdMethod;
import com.galleren.slydial.services.api.method.SaveContactMethod;
import com.galleren.slydial.services.config.SlydialApplication;
import com.galleren.slydial.services.dao.SlydialDatabase;
import com.galleren.slydial.services.dialog.ErrorDialog;
import com.galleren.slydial.services.dialog.SuccessFailedDialog;
import com.galleren.slydial.services.event.ApiWrongCredentials;
import com.galleren.slydial.services.event.ShowSubscriptionsEvent;
import com.galleren.slydial.services.event.UserUpdatedEvent;
import com.galleren.slydial.services.model.User;
import com.galleren.slydial.services.util.DateUtils;
import com.galleren.slydial.services.util.GlobalFunctions;
import com.galleren.slydial.services.util.PrefsUtil;
import com.galleren.slydial.services.validation.PhoneNumberValidator;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Locale;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Extends CreateAccountViewModel, which supplies emailAddress, username, their original copies,
 * mFragmentManager, showProgressDialog and notifyPropertyChanged, all used below.
 */
public class ProfileViewModel extends CreateAccountViewModel {

    private static final String TAG = "SettingsViewModel";

    /**
     * Starts as the raw stored number and is replaced with the divider-formatted number once
     * refreshUserData succeeds.
     */
    String phoneNumber;
    String planName;
    String balance;
    String expirationDate;
    boolean shouldShowExpirationDate;

    /**
     * Cleared by disableButtonsAndFields after a successful save or a cancel; nothing in this
     * class sets it to true.
     */
    boolean buttonsEnabled;
    boolean isEmailEditable;
    boolean isUsernameEditable;
    /**
     * Loaded once in the constructor; refreshUserData and both onSave variants mutate it and
     * persist it with update().
     */
    User user;
    /**
     * Views handed in by the host screen; getCallerId and the delete flow switch their visibility
     * and attach click listeners to them.
     */
    TextView tvPhone;
    TextView tvPhoneSecond;
    TextView rlAddSecond;
    RelativeLayout rlPhone;
    RelativeLayout rlPhoneSecond;
    ImageView ivDelete;
    ImageView ivCheck, ivCheck2;
    View vSecondNumber;
    /**
     * Used as the Context for dialogs, preferences and starting activities; the delete
     * confirmation and the save callbacks treat it as MainTabsActivity.
     */
    Activity activity;
    Button save;

    /**
     * Asks for confirmation in a titleless dialog. "No" cancels it. "Yes" blanks the stored user's
     * number and password, persists that, opens RegMobileNumberActivity and finishes this
     * activity. If there is no current user, "Yes" does nothing and the dialog stays open.
     */
    public void onLogoutClicked(View view) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_logout);
        Button noButton = dialog.findViewById(R.id.button_no);
        Button yesButton = dialog.findViewById(R.id.button_yes);

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                User user = SlydialDatabase.getCurrentUser();
                if (user != null) {
                    // Blanking the number and password before update() means the saved record no
                    // longer carries the login credentials.
                    user.setAni("");
                    user.setPassword("");
                    user.update();
                    dialog.dismiss();
                    Intent intent = new Intent(activity, RegMobileNumberActivity.class);
                    activity.startActivity(intent);
                    // finish() takes this activity off the back stack, so Back from the
                    // registration screen does not return to the profile.
                    activity.finish();
                }
            }
        });

        dialog.show();
    }

    /**
     * Logs an analytics event with an empty parameter map, then posts ShowSubscriptionsEvent; a
     * subscriber elsewhere reacts to that event.
     */
    public void onAddFundsClicked(View view) {
        HashMap<String, String> map = new HashMap<String, String>();
        GlobalFunctions.addFirebaseEvent(view.getContext(), "And_Go_To_Add_Funds", map);
        EventBus.getDefault().post(new ShowSubscriptionsEvent());
    }

    /**
     * The current user must exist, because its isPremium() is read straight away. The activity
     * field is assigned before setEmailAddress runs, since that setter reads it for PrefsUtil. The
     * baseline is captured before refreshUserData and getCallerId start their network calls.
     */
    public ProfileViewModel(FragmentManager fragmentManager, Activity activity, View vSecondNumber, TextView tvPhone, Button save, RelativeLayout rlPhoneSecond, RelativeLayout rlPhone, ImageView ivCheck, ImageView ivCheck2, ImageView ivDelete, TextView rlAddSecond, TextView tvPhoneSecond) {
        super(activity, null, fragmentManager);
        user = SlydialDatabase.getCurrentUser();
        // The flag is only ever raised here. For a non-premium user the static keeps its earlier
        // value until getCallerId overwrites it from the database.
        if (user.isPremium()) {
            setIsPremium(true);
        }
        this.vSecondNumber = vSecondNumber;
        this.tvPhone = tvPhone;
        this.tvPhoneSecond = tvPhoneSecond;
        this.rlAddSecond = rlAddSecond;
        this.rlPhone = rlPhone;
        this.rlPhoneSecond = rlPhoneSecond;
        this.ivDelete = ivDelete;
        this.ivCheck = ivCheck;
        this.ivCheck2 = ivCheck2;
        this.activity = activity;
        this.save = save;

        Log.d(TAG, "usrdbg settingsView: " + user.toString());

        PrefsUtil.setEmailUser(activity.getApplicationContext(), user.getEmail());
        setEmailAddress(user.getEmail());
        setUsername(user.getName());
        setPlanName(user.getAccountType());
        // The balance is stored with a "$" prefix and only padded when read: a stored balance of
        // 5.5 is held as "$5.5", and getBalance returns "$5.50".
        setBalance("$" + user.getBalance());
        try {
            // An expiration in MM-dd-yyyy form is rewritten with slashes as MM/dd/yyyy. A null or
            // empty value hides the expiration row.
            if (user.getExpirationDate() != null && !user.getExpirationDate().equals("")) {
                String date = DateUtils.formatDate(user.getExpirationDate(), "MM-dd-yyyy", "MM/dd/yyyy", Locale.ENGLISH);
                setExpirationDate(date);
                setShouldShowExpirationDate(true);
            } else {
                setShouldShowExpirationDate(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            setExpirationDate(user.getExpirationDate());
        }
        // The number is copied unchanged here; refreshUserData later replaces it with the form
        // that has a divider.
        setPhoneNumber(String.valueOf(user.getAni().toCharArray()));

        // This baseline is what onSave, isSaveEnabled and onCancel compare against or restore.
        setOriginalEmailAddress(emailAddress);
        setOriginalUsername(username);

        // Runs asynchronously, so the editable flags below are set before the downloaded profile
        // arrives.
        refreshUserData();

        setIsEmailEditable(true);
        setIsUsernameEditable(true);

        // Decides whether the second-number row, the add row or neither is shown.
        getCallerId();

        // Tapping delete shows a confirmation dialog. OK sends deleteCallerId with the number
        // currently shown in tvPhoneSecond, which is the formatted text that getCallerId put
        // there.
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                successFailedDialog = SuccessFailedDialog.newInstance(false, "Are you sure you want to delete your secondary number?");
                successFailedDialog.setOnClickListenerOk(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        successFailedDialog.dismiss();
                        showProgressDialog(true);
                        SlydialApplication.userApi.deleteCallerId(user.getAni(), user.getPassword(), tvPhoneSecond.getText().toString(), new Callback<Response>() {
                            @Override
                            public void success(Response response, Response response2) {
                                showProgressDialog(false);
                                String jsonResponse = ResponseParser.parseResponse(response);
                                // The delete reply is parsed with the caller-id parser, so it uses
                                // the same status values as the query.
                                GetCallerIdMethod.ResponseStatus responseStatus = GetCallerIdMethod.parseServerResponse(jsonResponse);
                                if (responseStatus != null) {
                                    switch (responseStatus) {
                                        case success_ok:
                                        {
                                            // After a delete, the selection moves back to the
                                            // primary number, stored without dashes. The caller id
                                            // is then queried again so the rows match the server.
                                            ivCheck.setVisibility(View.VISIBLE);
                                            ivCheck2.setVisibility(View.GONE);
                                            PrefsUtil.setCallerIdSelected(activity, user.getAni().replace("-", ""));
                                            getCallerId();
                                            break;
                                        }
                                        case caller_id_not_registered:
                                        {
                                            // Both error statuses show the raw JSON reply in an
                                            // error dialog; any other status is ignored.
                                            new ErrorDialog.Builder().message(jsonResponse).buildAndShow(mFragmentManager);
                                            break;
                                        }
                                        case caller_id_not_found:
                                        {
                                            new ErrorDialog.Builder().message(jsonResponse).buildAndShow(mFragmentManager);
                                            break;
                                        }
                                        default:
                                            break;
                                    }
                                }
                            }

                            @Override
                            public void failure(RetrofitError error) {
                                showProgressDialog(false);
                                new ErrorDialog.Builder().message(error.getMessage()).buildAndShow(mFragmentManager);
                            }
                        });
                    }
                });
                successFailedDialog.setOnClickListenerCancel(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        successFailedDialog.dismiss();
                    }
                });

                // Casts the activity to MainTabsActivity to get its fragment manager, so this path
                // needs that host.
                successFailedDialog.show(((MainTabsActivity) activity).getSupportFragmentManager(), "SuccessFailedDialog Fragment");
            }
        });


    }


    /**
     * Static, so every instance reads the same value; setIsPremium and getCallerId both write it.
     */
    static boolean isPremium;

    @Bindable
    public static boolean isPremium() {
        return isPremium;
    }

    /**
     * Writes the shared static and notifies data binding with a fixed property id.
     */
    public void setIsPremium(boolean premium) {
        isPremium = premium;
        notifyPropertyChanged(33);
    }

    /**
     * Downloads the profile. On success_profile it copies name and email into the user, persists
     * it, updates the bound fields and formats the phone number. It also makes the downloaded
     * values the new baseline, so earlier unsaved edits no longer count as changes. The progress
     * dialog is hidden on every path, including a null parse result and a network failure.
     */
    private void refreshUserData() {
        showProgressDialog(true);

        SlydialApplication.userApi.downloadUserInformation(new Callback<Response>() {
            @Override
            public void success(Response response, Response response2) {
                String jsonResponse = ResponseParser.parseResponse(response);
                DownloadContactMethod.ProfileInfo profile = DownloadContactMethod.parseServerResponse(jsonResponse);
                if (profile != null) {
                    switch (profile.getResponseStatus()) {
                        case success_profile: {
                            user.setName(profile.getName());
                            user.setEmail(profile.getEmail());
                            user.update();
                            setEmailAddress(user.getEmail());
                            setUsername(user.getName());
                            setPhoneNumber(PhoneNumberValidator.concatPhoneNumber(user.getAni().toCharArray(), PhoneNumberValidator.PHONE_NUMBER_DIVIDER_POSITION, PhoneNumberValidator.PHONE_NUMBER_DIVIDER));

                            // Assigning the fields directly makes the fetched values the
                            // comparison baseline for onSave and isSaveEnabled.
                            originalEmailAddress = emailAddress;
                            originalUsername = username;

                            Log.d(TAG, "usrdbg settingsView after save: " + user.toString());
                            Log.d(TAG, "1api SUCCESS downloadUserInformation: " + jsonResponse + " parsedResponse: " + profile.toString());
                            break;
                        }
                        case error_audio_file_not_found: {
                            Log.d(TAG, "1api ERROR downloadUserInformation: " + jsonResponse + " parsedResponse: " + profile.toString());
                            break;
                        }
                        case error_wrong_password: {
                            // Posts ApiWrongCredentials so a subscriber elsewhere can handle the
                            // rejected login.
                            EventBus.getDefault().post(new ApiWrongCredentials());
                            Log.d(TAG, "1api ERROR downloadUserInformation: " + jsonResponse + " parsedResponse: " + profile.toString());
                            break;
                        }
                        case error_not_premium_user: {
                            Log.d(TAG, "1api ERROR downloadUserInformation: " + jsonResponse + " parsedResponse: " + profile.toString());
                            break;
                        }
                    }
                }
                showProgressDialog(false);
            }

            @Override
            public void failure(RetrofitError error) {
                showProgressDialog(false);
            }
        });
    }

    /**
     * Does nothing when both fields match the baseline. Otherwise it sends number, username, email
     * and password. On success_ok it updates and persists the user, posts UserUpdatedEvent,
     * disables the buttons, moves the baseline to the saved values and turns off the host's save
     * button. Any other status shows the raw reply; a network failure only hides the progress
     * dialog.
     */
    public void onSave(View view) {
        Log.d(TAG, "onSave() called with: view = [" + view + "] username: " + username + " emailAddress: " + emailAddress);
        if (emailAddress.equals(originalEmailAddress) && username.equals(originalUsername)) return;
        showProgressDialog(true);

        SlydialApplication.userApi.saveUserInformation(user.getAni(), username, emailAddress, user.getPassword(), new Callback<Response>() {
            @Override
            public void success(Response response, Response response2) {
                // Stops handling the reply when the view that triggered the save has no context.
                if (view.getContext() == null) return;
                String jsonResponse = ResponseParser.parseResponse(response);
                SaveContactMethod.ResponseStatus responseStatus = SaveContactMethod.parseServerResponse(jsonResponse);
                showProgressDialog(false);
                if (responseStatus != null) {
                    switch (responseStatus) {
                        case success_ok: {
                            user.setEmail(emailAddress);
                            user.setName(username);
                            user.update();
                            EventBus.getDefault().post(new UserUpdatedEvent(user));

                            Log.d(TAG, "1api SUCCESS saveUserInformation: " + jsonResponse + " parsedResponse: " + responseStatus.toString());
                            disableButtonsAndFields();
                            // Moving the baseline makes isSaveEnabled return false until the next
                            // edit.
                            setOriginalUsername(username);
                            setOriginalEmailAddress(emailAddress);
                            if (activity instanceof MainTabsActivity) {
                                ((MainTabsActivity) activity).enableDisableSaveButton(false);
                            }
                            break;
                        }
                        default: {
                            showProgressDialog(false);
                            new ErrorDialog.Builder().message(jsonResponse).buildAndShow(mFragmentManager);
                            Log.d(TAG, "1api ERROR saveUserInformation: " + jsonResponse + " parsedResponse: " + responseStatus.toString());
                            break;
                        }
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                showProgressDialog(false);
            }
        });
    }

    /**
     * Does the same as onSave(View) without needing a view. On success it also writes the saved
     * email to PrefsUtil, and it has no early return on a missing context.
     */
    public void onSave() {
        if (emailAddress.equals(originalEmailAddress) && username.equals(originalUsername))
            return;
        showProgressDialog(true);

        SlydialApplication.userApi.saveUserInformation(user.getAni(), username, emailAddress, user.getPassword(), new Callback<Response>() {
            @Override
            public void success(Response response, Response response2) {
                String jsonResponse = ResponseParser.parseResponse(response);
                SaveContactMethod.ResponseStatus responseStatus = SaveContactMethod.parseServerResponse(jsonResponse);
                showProgressDialog(false);
                if (responseStatus != null) {
                    switch (responseStatus) {
                        case success_ok: {
                            PrefsUtil.setEmailUser(activity.getApplicationContext(), emailAddress);
                            user.setEmail(emailAddress);
                            user.setName(username);
                            user.update();
                            EventBus.getDefault().post(new UserUpdatedEvent(user));

                            Log.d(TAG, "1api SUCCESS saveUserInformation: " + jsonResponse + " parsedResponse: " + responseStatus.toString());
                            disableButtonsAndFields();
                            setOriginalUsername(username);
                            setOriginalEmailAddress(emailAddress);
                            if (activity instanceof MainTabsActivity) {
                                ((MainTabsActivity) activity).enableDisableSaveButton(false);
                            }
                            break;
                        }
                        default: {
                            showProgressDialog(false);
                            new ErrorDialog.Builder().message(jsonResponse).buildAndShow(mFragmentManager);
                            Log.d(TAG, "1api ERROR saveUserInformation: " + jsonResponse + " parsedResponse: " + responseStatus.toString());
                            break;
                        }
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                showProgressDialog(false);
            }
        });
    }

    /**
     * Disables the buttons, then puts email and username back to the baseline. setEmailAddress
     * also rewrites the stored preference email.
     */
    public void onCancel(View view) {
        Log.d(TAG, "onCancel() called with: view = [" + view + "]");
        disableButtonsAndFields();
        revertToOriginalValues();
    }

    private void revertToOriginalValues() {
        setEmailAddress(originalEmailAddress);
        setUsername(originalUsername);
    }

    private void disableButtonsAndFields() {
        setButtonsEnabled(false);
    }

    @Bindable
    public String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * Unlike the other setters, it sends no change notification.
     */
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Bindable
    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
        notifyPropertyChanged(29);
    }

    /**
     * Formats on every read, so the stored value keeps its unpadded form.
     */
    @Bindable
    public String getBalance() {
        return formatBalance(balance);
    }

    public void setBalance(String balance) {
        this.balance = balance;
        notifyPropertyChanged(2);
    }

    @Bindable
    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
        notifyPropertyChanged(19);
    }

    @Bindable
    public boolean isShouldShowExpirationDate() {
        return shouldShowExpirationDate;
    }

    public void setShouldShowExpirationDate(boolean shouldShowExpirationDate) {
        this.shouldShowExpirationDate = shouldShowExpirationDate;
        notifyPropertyChanged(37);
    }

    @Bindable
    public String getEmailAddress() {
        return emailAddress;
    }

    @Bindable
    public String getUsername() {
        return username;
    }

    /**
     * Besides notifying the binding, each call writes the email to PrefsUtil. That is why activity
     * must be set before the first call.
     */
    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
        PrefsUtil.setEmailUser(activity.getApplicationContext(), emailAddress);
        notifyPropertyChanged(16);
    }

    /**
     * Enables or disables the field and moves the cursor to the end of its current text.
     */
    public static void changeEditableState(final EditText editText, boolean state) {
        editText.setEnabled(state);
        editText.setSelection(editText.getText().length());
    }

    /**
     * Along with the enabled state, it swaps the text between the accent color and its
     * semi-transparent variant, so a disabled button looks faded.
     */
    public static void changeClickableState(final Button button, boolean state) {
        button.setEnabled(state);
        if (state == false) {
            button.setTextColor(button.getResources().getColor(R.color.colorAccentSemiTrans));
        } else {
            button.setTextColor(button.getResources().getColor(R.color.colorAccent));
        }
    }

    /**
     * Focusing also installs the Done handler from onDone and asks for the soft keyboard;
     * unfocusing only clears focus.
     */
    public static void changeFocusState(final EditText editText, boolean state) {
        if (state) {
            editText.requestFocus();
            onDone(editText);
            InputMethodManager inputMethodManager = (InputMethodManager) editText.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                // SHOW_FORCED keeps the keyboard open even when it was opened programmatically
                // rather than by a tap. Unlike a toggle, it leaves an open keyboard shown.
                inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
            }
        } else {
            editText.clearFocus();
        }

    }

    /**
     * On the Done action it clears focus, hides the keyboard and returns true to consume the
     * event. Other actions return false, so their default handling still runs.
     */
    private static void onDone(final EditText edittext) {
        edittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    edittext.clearFocus();
                    InputMethodManager in = (InputMethodManager) edittext.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (in != null) {
                        in.hideSoftInputFromWindow(edittext.getWindowToken(), 0);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Bindable
    public boolean isButtonsEnabled() {
        return buttonsEnabled;
    }

    @Bindable
    public boolean isEmailEditable() {
        return isEmailEditable;
    }

    public void setIsEmailEditable(boolean isEmailEditable) {
        this.isEmailEditable = isEmailEditable;
        notifyPropertyChanged(17);
    }

    @Bindable
    public boolean isUsernameEditable() {
        return isUsernameEditable;
    }

    public void setIsUsernameEditable(boolean isUsernameEditable) {
        this.isUsernameEditable = isUsernameEditable;
        notifyPropertyChanged(44);
    }

    public void setOriginalUsername(String originalUsername) {
        this.originalUsername = originalUsername;
    }

    public void setOriginalEmailAddress(String originalEmailAddress) {
        this.originalEmailAddress = originalEmailAddress;
    }

    public void setButtonsEnabled(boolean buttonsEnabled) {
        this.buttonsEnabled = buttonsEnabled;
        notifyPropertyChanged(3);
    }

    public void setUsername(String username) {
        this.username = username;
        notifyPropertyChanged(43);
    }

    /**
     * Focuses the given view, then hides the keyboard using the window token of the activity's
     * currently focused view. The view's context must be an Activity.
     */
    @Override
    public void hideSoftKeyboard(View view) {
        view.requestFocus();
        if (view.hasFocus()) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(((Activity) view.getContext()).getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * True when either field differs from its baseline; for example, a changed email with the same
     * username gives true.
     */
    public boolean isSaveEnabled() {
        if (emailAddress.equals(originalEmailAddress) && username.equals(originalUsername))
            return false;
        return true;
    }

    /**
     * Held as a field so the OK and Cancel listeners can dismiss it; each tap on delete replaces
     * it.
     */
    SuccessFailedDialog successFailedDialog;

    /**
     * Reads the premium flag from the database into the shared static without notifying.
     * Non-premium users get neither the add row nor the second-number row. Premium users trigger a
     * server query: success_ok shows the second number, while not-found, not-registered and
     * network failure all show the add row.
     */
    public void getCallerId() {
        isPremium = SlydialDatabase.getCurrentUser().isPremium();
        if (isPremium) {
            SlydialApplication.userApi.getCallerId(user.getAni(), user.getPassword(), new Callback<Response>() {
                @Override
                public void success(Response response, Response response2) {
                    String jsonResponse = ResponseParser.parseResponse(response);
                    GetCallerIdMethod.ResponseStatus responseStatus = GetCallerIdMethod.parseServerResponse(jsonResponse);
                    if (responseStatus != null) {
                        switch (responseStatus) {
                            case success_ok:
                            {
                                rlAddSecond.setVisibility(View.GONE);
                                rlPhoneSecond.setVisibility(View.VISIBLE);
                                vSecondNumber.setVisibility(View.VISIBLE);

                                // With no stored selection, the primary number (dashes removed)
                                // becomes the default choice.
                                if (PrefsUtil.getCallerIdSelected(activity).isEmpty()) {
                                    ivCheck.setVisibility(View.VISIBLE);
                                    ivCheck2.setVisibility(View.GONE);
                                    PrefsUtil.setCallerIdSelected(activity, user.getAni().replace("-", ""));
                                } else {
                                    // Compares the stored choice, trimmed, with the primary number
                                    // without dashes: a number "12-34" matches a stored "1234", so
                                    // the primary check is shown; otherwise the second number's
                                    // check is shown.
                                    if (PrefsUtil.getCallerIdSelected(activity).trim().equals(user.getAni().replace("-", ""))) {
                                        ivCheck.setVisibility(View.VISIBLE);
                                        ivCheck2.setVisibility(View.GONE);
                                    } else {
                                        ivCheck2.setVisibility(View.VISIBLE);
                                        ivCheck.setVisibility(View.GONE);
                                    }
                                }
                                // Uses the caller id left in GetCallerIdMethod.callerId by the
                                // parse above. Quotes are stripped and the divider is inserted for
                                // display.
                                tvPhoneSecond.setText(PhoneNumberValidator.concatPhoneNumber(GetCallerIdMethod.callerId.replace("\"", "").toCharArray(), PhoneNumberValidator.PHONE_NUMBER_DIVIDER_POSITION, PhoneNumberValidator.PHONE_NUMBER_DIVIDER));

                                // Tapping a number moves the check to it and stores it as the
                                // selection: the second number without quotes, the primary without
                                // dashes.
                                tvPhoneSecond.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        ivCheck2.setVisibility(View.VISIBLE);
                                        ivCheck.setVisibility(View.GONE);
                                        PrefsUtil.setCallerIdSelected(activity, GetCallerIdMethod.callerId.replace("\"", ""));
                                    }
                                });

                                tvPhone.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        ivCheck.setVisibility(View.VISIBLE);
                                        ivCheck2.setVisibility(View.GONE);
                                        PrefsUtil.setCallerIdSelected(activity, user.getAni().replace("-", ""));
                                    }
                                });
                                break;
                            }
                            // Not-found and not-registered are handled the same way: the primary
                            // stays selected and the add row starts RegisterSecindaryPhoneActivity
                            // with REQUEST_SECOND_NUMBER.
                            case caller_id_not_found:
                            {
                                ivCheck.setVisibility(View.VISIBLE);
                                ivCheck2.setVisibility(View.GONE);
                                rlAddSecond.setVisibility(View.VISIBLE);
                                rlPhoneSecond.setVisibility(View.GONE);
                                vSecondNumber.setVisibility(View.GONE);
                                rlAddSecond.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent(activity, RegisterSecindaryPhoneActivity.class);
                                        activity.startActivityForResult(intent, MainTabsActivity.REQUEST_SECOND_NUMBER);
                                    }
                                });
                                break;
                            }
                            case caller_id_not_registered:
                            {
                                ivCheck.setVisibility(View.VISIBLE);
                                ivCheck2.setVisibility(View.GONE);
                                rlAddSecond.setVisibility(View.VISIBLE);
                                rlPhoneSecond.setVisibility(View.GONE);
                                vSecondNumber.setVisibility(View.GONE);
                                rlAddSecond.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent(activity, RegisterSecindaryPhoneActivity.class);
                                        activity.startActivityForResult(intent, MainTabsActivity.REQUEST_SECOND_NUMBER);
                                    }
                                });
                                break;
                            }
                        }
                    }
                }

                // A network failure is shown the same way as having no second number.
                @Override
                public void failure(RetrofitError error) {
                    ivCheck.setVisibility(View.VISIBLE);
                    ivCheck2.setVisibility(View.GONE);
                    rlAddSecond.setVisibility(View.VISIBLE);
                    rlPhoneSecond.setVisibility(View.GONE);
                    vSecondNumber.setVisibility(View.GONE);
                    rlAddSecond.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(activity, RegisterSecindaryPhoneActivity.class);
                            activity.startActivityForResult(intent, MainTabsActivity.REQUEST_SECOND_NUMBER);
                        }
                    });
                }
            });
        } else {
            // For non-premium users the primary stays checked and both the add row and the
            // second-number row are hidden.
            ivCheck.setVisibility(View.VISIBLE);
            ivCheck2.setVisibility(View.GONE);
            rlAddSecond.setVisibility(View.GONE);
            rlPhoneSecond.setVisibility(View.GONE);
            vSecondNumber.setVisibility(View.GONE);
        }
    }

    /**
     * Pads a one-digit fraction with a zero. "$5.5" splits on the dot (first replaced by "-") into
     * "$5" and "5", and since that fraction has length 1 it returns "$5.50". "$5" and "$5.25" are
     * returned unchanged.
     */
    public String formatBalance(String balance) {
        if (balance.contains(".")) {
            String[] str = balance.replace(".", "-").split("-");
            if (str[1].length() == 1) {
                return balance + "0";
            }
        }

        return balance;
    }
}
