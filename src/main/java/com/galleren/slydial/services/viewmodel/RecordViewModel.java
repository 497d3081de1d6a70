/*
 * Records a voice message and then sends, schedules or reschedules it as a campaign to chosen
 * phone numbers. The constructor picks the first screen from what it is given: a saved file entry
 * or a history entry opens the campaign form, and with neither the recorder opens. After that,
 * control arrives as EventBus events from the fragments and dialogs, delivered only between
 * onStart and onStop. Each handler swaps fragments, toggles the contacts and dialer overlays, or
 * calls the campaign API, whose callbacks parse the body into a status and show a dialog. The
 * fields fileEntry, historyEntry, canceledConfirmed and campaignSentSuccessfully are shared by
 * these handlers and decide which flow runs and whether leaving asks for confirmation.
 */
package com.galleren.slydial.services.viewmodel;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.activity.ContactActivity;
import com.galleren.slydial.services.activity.MainTabsActivity;
import com.galleren.slydial.services.api.ResponseParser;
import com.galleren.slydial.services.api.method.RescheduleCampaignMethod;
import com.galleren.slydial.services.api.method.SendWithAudioMethod;
import com.galleren.slydial.services.api.method.SendWithUploadedMethod;
import com.galleren.slydial.services.config.SlydialApplication;
import com.galleren.slydial.services.dao.SlydialDatabase;
import com.galleren.slydial.services.dialog.ErrorDialog;
import com.galleren.slydial.services.event.AddContactEvent;
import com.galleren.slydial.services.event.AddNumberEvent;
import com.galleren.slydial.services.event.ApiWrongCredentials;
import com.galleren.slydial.services.event.CampaignSentEvent;
import com.galleren.slydial.services.event.CancelCampaign;
import com.galleren.slydial.services.event.ContactSelected;
import com.galleren.slydial.services.event.ContactsClosed;
import com.galleren.slydial.services.event.ContactsOpened;
import com.galleren.slydial.services.event.ContactsSelected;
import com.galleren.slydial.services.event.DialogButtonDismissClicked;
import com.galleren.slydial.services.event.DialogButtonPositiveClicked;
import com.galleren.slydial.services.event.FileEntryRecorded;
import com.galleren.slydial.services.event.NumberSelectedEvent;
import com.galleren.slydial.services.event.OpenContacts;
import com.galleren.slydial.services.event.RescheduleReporting;
import com.galleren.slydial.services.fragment.NewCampaignFragment;
import com.galleren.slydial.services.fragment.RecordFileFragment;
import com.galleren.slydial.services.fragment.SlydialNumberFragment;
import com.galleren.slydial.services.model.Contact;
import com.galleren.slydial.services.model.FileEntry;
import com.galleren.slydial.services.model.HistoryEntry;
import com.galleren.slydial.services.util.AudioRecorder;
import com.galleren.slydial.services.util.DateUtils;
import com.galleren.slydial.services.util.PrefsUtil;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedFile;

/**
 * Holds the state of one campaign flow for the life of its activity; activity, mFragmentManager
 * and showProgressDialog come from BaseViewModel and are used throughout.
 */
public class RecordViewModel extends BaseViewModel {

    private static final String TAG = "RecordViewModel";
    /**
     * Resource id of the container that holds either RecordFileFragment or NewCampaignFragment;
     * handlers look up the fragment currently in it to decide what to do.
     */
    private final int contentLayout;
    /**
     * Overlay whose VISIBLE state onBack treats as an open contacts panel to close before anything
     * else.
     */
    private final View contactsContentLayout;
    /**
     * Overlay hosting SlydialNumberFragment; its id is the container used by openDialer, and
     * AddNumberEvent and NumberSelectedEvent toggle its visibility.
     */
    private final View dialerContentLayout;
    /**
     * Recording chosen for the campaign; when set, ContactsSelected sends or schedules it, and
     * openNewCampaign prefers it over historyEntry.
     */
    private FileEntry fileEntry;
    /**
     * Existing campaign to reschedule; ContactsSelected uses it only when the event carries no
     * contacts.
     */
    private HistoryEntry historyEntry;
    /**
     * Contacts already on the campaign, passed to ContactActivity; stays null until an
     * AddContactEvent gets past the permission check.
     */
    private ArrayList<Contact> addedContacts;
    /**
     * Non-null only while a cancel confirmation shown by onBack is pending, so a positive click is
     * acted on only after onBack has shown one.
     */
    private ErrorDialog goBackDialog = null;
    /**
     * Set once the user confirms cancelling; after that onBack stops asking and returns false.
     */
    private boolean canceledConfirmed = false;
    /**
     * Set by a successful send, schedule or reschedule, so leaving the screen afterwards does not
     * ask for confirmation.
     */
    private boolean campaignSentSuccessfully;
    /**
     * For an already uploaded file, chooses between scheduling at the form's date and time and
     * sending immediately.
     */
    boolean isScheduleCampaign;
    private Handler reqHandler;

    private Runnable reqRunnable;

    //Date formats for scheduling and rescheduling campaigns
    String sourceFormat = "MM/dd/yyyy hh:mm aa";
    /**
     * Target for new scheduled campaigns: 24-hour time with milliseconds and a quoted literal Z,
     * which matches the UTC zone the conversion below writes into.
     */
    String destinFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    /**
     * Target for reschedule requests: the same UTC instant but without the T separator,
     * milliseconds or Z.
     */
    String destinFormatReschedule = "yyyy-MM-dd HH:mm:ss";

    /**
     * A non-null fileEntryId takes precedence over historyEntry; the file is loaded from the local
     * database before the campaign form is built from it.
     */
    public RecordViewModel(@NonNull AppCompatActivity activity, boolean spinnerVisible,
                           int contentLayout, @NonNull View contactsContentLayout,
                           @NonNull View dialerContentLayout,
                           Long fileEntryId,
                           HistoryEntry historyEntry,
                           FragmentManager fragmentManager,
                           boolean isScheduleCampaign) {
        super(activity, spinnerVisible);
        this.contentLayout = contentLayout;
        this.contactsContentLayout = contactsContentLayout;
        this.dialerContentLayout = dialerContentLayout;
        // The manager passed in is the one used for dialogs and the dialer overlay; the content
        // container is driven through the activity's support manager instead.
        this.mFragmentManager = fragmentManager;
        //flag for sending now() or schedule campaign
        this.isScheduleCampaign = isScheduleCampaign;
        campaignSentSuccessfully = false;

        if (fileEntryId != null) { //reload new campaign with file
            fileEntry = SlydialDatabase.getFileEntry(fileEntryId);
            Log.d(TAG, "RecordViewModel: open contacts with file: " + fileEntry);

            openNewCampaign(activity, contentLayout, isScheduleCampaign);
        } else if (historyEntry != null) { //reload new campaign with campaign
            this.historyEntry = historyEntry;
            Log.d(TAG, "RecordViewModel: open contacts with campaign: " + this.historyEntry);
            openNewCampaign(activity, contentLayout, isScheduleCampaign);
        } else {
            // Fresh start with no file or campaign yet, so the recorder is shown; a later
            // FileEntryRecorded event moves on from here.
            Fragment recordFileFragment = new RecordFileFragment();
            activity.getSupportFragmentManager().beginTransaction()
                    .replace(contentLayout, recordFileFragment).commit();
        }
    }

    /**
     * Replaces the content fragment with the campaign form, built from fileEntry when there is one
     * and otherwise from historyEntry, so callers must set fileEntry first when the file should
     * win.
     */
    private void openNewCampaign(@NonNull AppCompatActivity activity, int contentLayout, boolean isScheduleCampaign) {
        if (fileEntry != null) {
            NewCampaignFragment newCampaignFragment = NewCampaignFragment.newInstance(fileEntry, isScheduleCampaign);
            activity.getSupportFragmentManager().beginTransaction()
                    .replace(contentLayout, newCampaignFragment).commit();
        } else {
            NewCampaignFragment newCampaignFragment = NewCampaignFragment.newInstance(historyEntry, isScheduleCampaign);
            activity.getSupportFragmentManager().beginTransaction()
                    .replace(contentLayout, newCampaignFragment).commit();
        }

    }

    private void openContacts(@NonNull AppCompatActivity activity) {
        // Multi-select mode, carrying the current file along to ContactActivity.
        OpenContacts openContacts = new OpenContacts(OpenContacts.SELECT_MODE.MULTIPLE, true, fileEntry);

        Intent intent = new Intent(activity, ContactActivity.class);
        intent.putExtra("OpenContacts", openContacts);
        // addedContacts can still be null here when reached through
        // openContactsOnPermissionGranted before any AddContactEvent was accepted.
        intent.putExtra("AddedContacts", addedContacts);

        activity.startActivity(intent);
    }

    private void openDialer() {
        // The transaction targets the dialer overlay's own id through mFragmentManager rather than
        // the activity's manager.
        SlydialNumberFragment slydialNumberFragment = SlydialNumberFragment.newInstance(true);
        mFragmentManager.beginTransaction()
                .replace(dialerContentLayout.getId(), slydialNumberFragment).commit();
    }

    //==================================================================================================
    // EventBus Events
    //==================================================================================================

    public void onEvent(FileEntryRecorded event) {
        Log.d(TAG, "onEvent() called with: event = [" + event + "]");


        // A non-null inner event marks reopening a campaign with the recorded file; otherwise the
        // activity closes with RESULT_OK.
        if (event.getEvent() != null) {
            //Campaign reopen
            fileEntry = event.getFileEntry();
            openNewCampaign(activity, contentLayout, isScheduleCampaign);
        } else {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    /**
     * Routes a confirmed contact list to one of four API calls. With contacts and a fileEntry, an
     * uploaded file is scheduled when isScheduleCampaign is set and sent now otherwise, while a
     * file not yet uploaded is sent together with the upload. With a null or empty list and a
     * historyEntry, the campaign is rescheduled. Contacts without a fileEntry, or no contacts and
     * no historyEntry, do nothing.
     */
    public void onEvent(ContactsSelected event) {
        Log.d(TAG, "onEvent() called with: event = [" + event + "]");

        if (event.getContacts() != null && event.getContacts().size() > 0) {
            if (fileEntry != null) {
                if (event.isFileUploaded()) {
                    //scheduled campaign
                    if (isScheduleCampaign) {
                        // The date and time come from the form now in the container; if another
                        // fragment is showing, nothing is scheduled.
                        Fragment contentFragment = activity.getSupportFragmentManager().findFragmentById(contentLayout);
                        if (contentFragment instanceof NewCampaignFragment) {
                            NewCampaignFragment newCampaignFragment = ((NewCampaignFragment) contentFragment);
                            // sendDate and sendTime are joined with one space and must together
                            // match sourceFormat: month-first date, then 12-hour time with an
                            // AM/PM marker.
                            String mDateTime = newCampaignFragment.sendDate + " " + newCampaignFragment.sendTime;

                            // Parsed in the device time zone and rewritten in UTC with
                            // destinFormat, so the request carries an absolute instant rather than
                            // local wall time.
                            String scheduledFormatDate = DateUtils.convertDateToTimeZone(mDateTime,
                                    sourceFormat,
                                    destinFormat,
                                    Locale.US,
                                    TimeZone.getDefault(),
                                    TimeZone.getTimeZone("UTC"));

                            // The base context is used only to read the selected caller id from
                            // preferences.
                            callScheduleCampaignWithExistingFile(activity.getBaseContext(), fileEntry, event.getContacts(), scheduledFormatDate);
                        }

                    } else {
                        callSendCampaignWithExistingFile(activity.getBaseContext(), fileEntry, event.getContacts());
                    }
                } else {
                    // No caller id is sent on this path; the recording itself is uploaded with the
                    // numbers.
                    callSendCampaignWithNewFile(fileEntry, event.getContacts());
                }
            }
        } else if (historyEntry != null) {
            // Reached only when the contact list is null or empty, since the check above tests the
            // list before fileEntry; rescheduling needs no contacts.
            Fragment contentFragment = activity.getSupportFragmentManager().findFragmentById(contentLayout);

            if (contentFragment instanceof NewCampaignFragment) {
                NewCampaignFragment newCampaignFragment = ((NewCampaignFragment) contentFragment);
                String mDateTime = newCampaignFragment.sendDate + " " + newCampaignFragment.sendTime;
                // Same device-zone to UTC conversion as scheduling, but written with
                // destinFormatReschedule.
                String scheduledFormatDate = DateUtils.convertDateToTimeZone(mDateTime,
                        sourceFormat,
                        destinFormatReschedule,
                        Locale.US,
                        TimeZone.getDefault(),
                        TimeZone.getTimeZone("UTC"));

                rescheduleCampaign(historyEntry, scheduledFormatDate);
            }
        }
    }

    //closes the contacts layout
    public void onEvent(ContactSelected event) {
        Log.d(TAG, "onEvent() called with: event = [" + event + "]");
        // Hides the contacts overlay and announces ContactsClosed, the same as onBack does for
        // this overlay.
        contactsContentLayout.setVisibility(View.GONE);

        EventBus.getDefault().post(new ContactsClosed());
    }

    /**
     * Sends a campaign now with audio the server already has, named by the entry's filename, using
     * the caller id chosen in preferences. The progress dialog stays up until one of the callbacks
     * runs. On success the campaign id is stored as pending and reporting is flagged for refresh;
     * bad credentials are broadcast as ApiWrongCredentials.
     */
    public void callSendCampaignWithExistingFile(final Context context, FileEntry fileEntry, List<Contact> contacts) {
        Log.d(TAG, "callSendCampaignWithExistingFile() called with: fileEntry = [" + fileEntry + "], contacts = [" + contacts + "]");

        // Numbers are keyed p1, p2, and so on in list order: three contacts give p1, p2 and p3.
        // Because the index only grows, repeated numbers are kept under separate keys.
        Map<String, String> phoneNumbers = new HashMap<>();
        int phoneIndex = 1;
        for (int i = 0; i < contacts.size(); i++) {
            phoneNumbers.put("p" + phoneIndex, contacts.get(i).getSelectedPhoneNumber());
            phoneIndex++;
        }
        showProgressDialog(true);

        SlydialApplication.campaignApi.sendCampaignWithAlreadyUploadedFile(fileEntry.getFilename(),
                PrefsUtil.getCallerIdSelected(context),
                phoneNumbers,
                new Callback<Response>() {


                    // Retrofit 1 callback: both arguments are the raw Response, since the declared
                    // body type is Response itself.
                    @Override
                    public void success(Response response, Response response2) {
                        Log.d(TAG, "success() callSendCampaignWithAlreadyUploadedFile called with: response = [" + response + "], response2 = [" + response2 + "]");

                        // The body is read to a string once and reused both to parse the status
                        // and to extract the campaign id.
                        String responseString = ResponseParser.parseResponse(response);

                        Log.d(TAG, "success() callSendCampaignWithAlreadyUploadedFile: responseString = [" + responseString + "]");
                        SendWithUploadedMethod.ResponseStatus responseStatus = SendWithUploadedMethod.parseServerResponse(responseString);

                        Log.d(TAG, "success() callSendCampaignWithAlreadyUploadedFile: responseStatus = [" + responseStatus + "]");
                        showProgressDialog(false);
                        ErrorDialog.Builder dialog = new ErrorDialog.Builder();
                        // A body that parses to no status shows nothing; only the spinner is
                        // hidden.
                        if (responseStatus != null) {
                            switch (responseStatus) {
                                case success_ok:
                                    campaignSentSuccessfully = true;
                                    // parentName(TAG) ties this dialog to
                                    // onEvent(DialogButtonDismissClicked), so dismissing it
                                    // finishes the activity.
                                    dialog.message(R.string.campaign_sent_success).isError(false).title(R.string.success).parentName(TAG).buildAndShow(mFragmentManager);
                                    EventBus.getDefault().post(new CampaignSentEvent());
                                    // Result code 123 is set now, so the caller receives it
                                    // whenever the screen later closes.
                                    activity.setResult(123);
                                    PrefsUtil.setRefreshReporting(activity.getApplicationContext(), true);
                                    // The campaign id is taken from the same response string that
                                    // produced success_ok.
                                    PrefsUtil.setPendingCampaignId(activity.getApplicationContext(), SendWithUploadedMethod.getCampaignId(responseString));
                                    Log.d(TAG, "1api SUCCESS callSendCampaignWithAlreadyUploadedFile: parsedResponse: " + responseStatus.toString());
                                    break;
                                case error_wrong_login_or_password:
                                    EventBus.getDefault().post(new ApiWrongCredentials());
                                    Log.d(TAG, "1api ERROR callSendCampaignWithAlreadyUploadedFile: parsedResponse: " + responseStatus.toString());
                                    break;
                                case error_audio_file_not_found:
                                    dialog.message(R.string.error_audio_file_not_found).isError(true).buildAndShow(mFragmentManager);
                                    Log.d(TAG, "1api ERROR callSendCampaignWithAlreadyUploadedFile: parsedResponse: " + responseStatus.toString());
                                    break;
                                case error_invalid_destination_numbers:
                                    dialog.message(R.string.error_invalid_destination_numbers).isError(true).buildAndShow(mFragmentManager);
                                    Log.d(TAG, "1api ERROR callSendCampaignWithAlreadyUploadedFile: parsedResponse: " + responseStatus.toString());
                                    break;
                                default:
                                    // Any other status shows the builder's default dialog, with no
                                    // message set here.
                                    dialog.buildAndShow(mFragmentManager);
                                    Log.d(TAG, "1api ERROR callSendCampaignWithAlreadyUploadedFile: parsedResponse: " + responseStatus.toString());
                                    break;
                            }
                        }

                    }

                    @Override
                    public void failure(RetrofitError error) {
                        Log.d(TAG, "failure() callSendCampaignWithAlreadyUploadedFile called with: error = [" + error + "]");
                        // On a network or HTTP failure only the spinner is hidden;
                        // campaignSentSuccessfully stays false, so back still asks before
                        // cancelling.
                        showProgressDialog(false);
                    }
                }
        );
    }

    /**
     * Same request and response handling as callSendCampaignWithExistingFile, plus the UTC send
     * time that onEvent(ContactsSelected) formats with destinFormat.
     */
    public void callScheduleCampaignWithExistingFile(final Context context, FileEntry fileEntry, List<Contact> contacts, String scheduledFormatDate) {
        Log.d(TAG, "callSendCampaignWithExistingFile() called with: fileEntry = [" + fileEntry + "], contacts = [" + contacts + "]");

        // Same p1, p2 numbering as the immediate send.
        Map<String, String> phoneNumbers = new HashMap<>();
        int phoneIndex = 1;
        for (int i = 0; i < contacts.size(); i++) {
            phoneNumbers.put("p" + phoneIndex, contacts.get(i).getSelectedPhoneNumber());
            phoneIndex++;
        }

        showProgressDialog(true);
        SlydialApplication.campaignApi.scheduleCampaignWithAlreadyUploadedFile(fileEntry.getFilename(),
                scheduledFormatDate,
                PrefsUtil.getCallerIdSelected(context),
                phoneNumbers,
                new Callback<Response>() {


                    @Override
                    public void success(Response response, Response response2) {
                        Log.d(TAG, "success() callScheduleCampaignWithExistingFile called with: response = [" + response + "], response2 = [" + response2 + "]");

                        String responseString = ResponseParser.parseResponse(response);

                        Log.d(TAG, "success() callScheduleCampaignWithExistingFile: responseString = [" + responseString + "]");
                        SendWithUploadedMethod.ResponseStatus responseStatus = SendWithUploadedMethod.parseServerResponse(responseString);

                        Log.d(TAG, "success() callScheduleCampaignWithExistingFile: responseStatus = [" + responseStatus + "]");
                        showProgressDialog(false);
                        ErrorDialog.Builder dialog = new ErrorDialog.Builder();
                        if (responseStatus != null) {
                            switch (responseStatus) {
                                case success_ok:
                                    campaignSentSuccessfully = true;
                                    // Success sets the same result code and preference flags as an
                                    // immediate send, so reporting refreshes and the campaign id
                                    // is tracked as pending.
                                    dialog.message(R.string.campaign_sent_success).isError(false).title(R.string.success).parentName(TAG).buildAndShow(mFragmentManager);
                                    EventBus.getDefault().post(new CampaignSentEvent());
                                    activity.setResult(123);
                                    PrefsUtil.setRefreshReporting(activity.getApplicationContext(), true);
                                    PrefsUtil.setPendingCampaignId(activity.getApplicationContext(), SendWithUploadedMethod.getCampaignId(responseString));
                                    Log.d(TAG, "1api SUCCESS callScheduleCampaignWithExistingFile: parsedResponse: " + responseStatus.toString());
                                    break;
                                case error_wrong_login_or_password:
                                    EventBus.getDefault().post(new ApiWrongCredentials());
                                    Log.d(TAG, "1api ERROR callScheduleCampaignWithExistingFile: parsedResponse: " + responseStatus.toString());
                                    break;
                                case error_audio_file_not_found:
                                    dialog.message(R.string.error_audio_file_not_found).isError(true).buildAndShow(mFragmentManager);
                                    Log.d(TAG, "1api ERROR callScheduleCampaignWithExistingFile: parsedResponse: " + responseStatus.toString());
                                    break;
                                case error_invalid_destination_numbers:
                                    dialog.message(R.string.error_invalid_destination_numbers).isError(true).buildAndShow(mFragmentManager);
                                    Log.d(TAG, "1api ERROR callScheduleCampaignWithExistingFile: parsedResponse: " + responseStatus.toString());
                                    break;
                                default:
                                    dialog.buildAndShow(mFragmentManager);
                                    Log.d(TAG, "1api ERROR callScheduleCampaignWithExistingFile: parsedResponse: " + responseStatus.toString());
                                    break;
                            }
                        }

                    }

                    @Override
                    public void failure(RetrofitError error) {
                        Log.d(TAG, "failure() callScheduleCampaignWithExistingFile called with: error = [" + error + "]");
                        // As with the immediate send, a failure shows no dialog and the screen
                        // stays open.
                        showProgressDialog(false);
                    }
                }
        );
    }

    /**
     * Uploads the local recording together with the numbers and sends at once. AudioRecorder turns
     * the stored filename into a full path, and the format sent alongside is picked from the name.
     * Unlike the uploaded-file paths, no caller id is passed and no pending campaign id is saved
     * on success.
     */
    public void callSendCampaignWithNewFile(FileEntry fileEntry, List<Contact> contacts) {
        Log.d(TAG, "callSendCampaignWithNewFile() called with: fileEntry = [" + fileEntry + "], contacts = [" + contacts + "]");

        File file = new File(AudioRecorder.getFilename(fileEntry.getFilename()));
        String format = "mp3";
        // A name containing mp3 anywhere counts as mp3 and every other name as wav, e.g. msg.mp3
        // gives mp3 and msg.wav gives wav.
        if (fileEntry.getFilename().contains("mp3")) {
            format = "mp3";
        } else {
            format = "wav";
        }

        TypedFile typedFile = new TypedFile("text/plain", file);

        Map<String, String> phoneNumbers = new HashMap<>();
        // Same p1, p2 numbering as the other send paths.
        int phoneIndex = 1;
        for (int i = 0; i < contacts.size(); i++) {
            phoneNumbers.put("p" + phoneIndex, contacts.get(i).getSelectedPhoneNumber());
            phoneIndex++;
        }

        showProgressDialog(true);
        SlydialApplication.campaignApi.sendCampaignWithNewFile(format,
                typedFile,
                phoneNumbers,
                new Callback<Response>() {
                    @Override
                    public void success(Response response, Response response2) {
                        String responseString = ResponseParser.parseResponse(response);
                        Log.d(TAG, "1api SUCCESS callSendCampaignWithNewFile: STring" + responseString);
                        // Parsed with SendWithAudioMethod, whose status values drive the switch
                        // below.
                        SendWithAudioMethod.ResponseStatus responseStatus = SendWithAudioMethod.parseServerResponse(responseString);

                        showProgressDialog(false);
                        ErrorDialog.Builder dialog = new ErrorDialog.Builder();
                        if (responseStatus != null) {
                            switch (responseStatus) {
                                case success_ok:

                                    campaignSentSuccessfully = true;
                                    activity.setResult(123);
                                    EventBus.getDefault().post(new CampaignSentEvent());
                                    // parentName(TAG) makes dismissing this success dialog finish
                                    // the activity.
                                    dialog.message(R.string.campaign_sent_success).isError(false).title(R.string.success).parentName(TAG).buildAndShow(mFragmentManager);
                                    PrefsUtil.setRefreshReporting(activity.getApplicationContext(), true);
                                    Log.d(TAG, "1api SUCCESS callSendCampaignWithNewFile: parsedResponse: " + responseStatus.toString());
                                    break;
                                case error_wrong_login_or_password:
                                    EventBus.getDefault().post(new ApiWrongCredentials());
                                    Log.d(TAG, "1api ERROR callSendCampaignWithNewFile: parsedResponse: " + responseStatus.toString());
                                    break;
                                case error_audio_file_not_found:
                                    dialog.message(R.string.error_audio_file_not_found).isError(true).buildAndShow(mFragmentManager);
                                    Log.d(TAG, "1api ERROR callSendCampaignWithNewFile: parsedResponse: " + responseStatus.toString());
                                    break;
                                case error_invalid_destination_numbers:
                                    dialog.message(R.string.error_invalid_destination_numbers).isError(true).buildAndShow(mFragmentManager);
                                    Log.d(TAG, "1api ERROR callSendCampaignWithAlreadyUploadedFile: parsedResponse: " + responseStatus.toString());
                                    break;
                                default:
                                    dialog.buildAndShow(mFragmentManager);
                                    Log.d(TAG, "1api ERROR callSendCampaignWithNewFile: parsedResponse: " + responseStatus.toString());
                                    break;
                            }
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        Log.d(TAG, "failure() callSendCampaignWithNewFile called with: error = [" + error + "]");
                        // A failure only hides the spinner and leaves the screen open.
                        showProgressDialog(false);
                    }
                }
        );

    }

    /**
     * Closes the screen only for dialogs built with parentName(TAG), which here are the success
     * dialogs of the send, schedule and reschedule paths; error dialogs and cancel dialogs leave
     * it open.
     */
    @Override
    public void onEvent(DialogButtonDismissClicked event) {
        Log.d(TAG, "onEvent() called with: event = [" + event + "]");
        if (TAG.equalsIgnoreCase(event.getParentName())) {
            activity.finish();
        }
    }

    /**
     * Returns true when it consumed the back press and false when the activity should go back
     * normally. Open overlays close first, contacts before dialer; otherwise, unless cancellation
     * was confirmed or a send succeeded, a confirmation dialog is shown and the press is consumed.
     */
    public boolean onBack() {
        if (contactsContentLayout.getVisibility() == View.VISIBLE) {
            contactsContentLayout.setVisibility(View.GONE);
            EventBus.getDefault().post(new ContactsClosed());
        } else if (dialerContentLayout.getVisibility() == View.VISIBLE) {
            dialerContentLayout.setVisibility(View.GONE);
            // Closing the dialer overlay also announces ContactsClosed; there is no separate
            // dialer event.
            EventBus.getDefault().post(new ContactsClosed());
        } else if (!canceledConfirmed && !campaignSentSuccessfully) {
            // ask before cancelling the current campaign
            Fragment contentFragment = mFragmentManager.findFragmentById(contentLayout);
            // The wording follows the fragment in the container: the recorder asks about
            // cancelling the recording, any other fragment about cancelling the campaign.
            if (contentFragment instanceof RecordFileFragment) {
                // parentName cancel routes the positive button to
                // onEvent(DialogButtonPositiveClicked), and keeping the dialog in goBackDialog
                // arms that handler.
                goBackDialog = new ErrorDialog.Builder()
                        .message("Are you sure you want to cancel recording a message?")
                        .title("Cancel recording?")
                        .buttonPositive(R.string.button_confirm)
                        .button(R.string.button_no)
                        .parentName("cancel")
                        .buildAndShow(mFragmentManager);
            } else {
                goBackDialog = new ErrorDialog.Builder()
                        .message("Are you sure you want to cancel the campaign?")
                        .title("Cancel campaign?")
                        .buttonPositive(R.string.button_confirm)
                        .button(R.string.button_no)
                        .parentName("cancel")
                        .buildAndShow(mFragmentManager);
            }
        } else {
            // Cancellation confirmed or campaign already sent: the activity handles back itself.
            return false;
        }
        return true;
    }

    /**
     * A cancel request from the UI behaves exactly like pressing back, including closing open
     * overlays first; the boolean result is ignored.
     */
    public void onEvent(CancelCampaign event) {
        Log.d(TAG, "onEvent() called with: event = [" + event + "]");
        onBack();
    }

    public void onEvent(DialogButtonPositiveClicked event) {
        Log.d(TAG, "onEvent() called with: event = [" + event + "]");
        // Both must hold: the click came from a cancel dialog and onBack has shown one.
        if ("cancel".equalsIgnoreCase(event.getParentName()) && goBackDialog != null) {
            // Cleared first so a repeated positive click does nothing.
            goBackDialog = null;
            // The flag is set before onBackPressed so that, if the activity consults onBack again,
            // it falls through to false and the activity goes back.
            canceledConfirmed = true;
            activity.onBackPressed();
        }
    }

    public void onEvent(AddContactEvent event) {
        Log.d(TAG, "onEvent() called with: event = [" + event + "]");

        // Without both contacts permissions this requests them and stops, leaving addedContacts
        // unchanged.
        if (!hasContactsPermission()) {
            return;
        }

        // Any exception from reading the list is printed and ignored, and contacts still open with
        // the earlier addedContacts.
        try {
            addedContacts = event.getAddedContacts();
        } catch (Exception e) {
            e.printStackTrace();
        }

        openContacts(activity);
        // ContactsOpened is posted after the activity start has been requested.
        EventBus.getDefault().post(new ContactsOpened());
    }

    /**
     * Opens contacts without checking permissions, reusing whatever addedContacts was last stored.
     */
    public void openContactsOnPermissionGranted() {
        openContacts(activity);
        EventBus.getDefault().post(new ContactsOpened());
    }


    /**
     * Opens the dial layout once the user clicks the add number button
     */
    public void onEvent(AddNumberEvent event) {
        Log.d(TAG, "onEvent() called with: event = [" + event + "]");
        // The overlay is made visible before the dialer fragment is placed into it.
        dialerContentLayout.setVisibility(View.VISIBLE);
        openDialer();
    }

    public void onEvent(NumberSelectedEvent event) {
        Log.d(TAG, "onEvent() called with: event = [" + event + "]");
        // Only hides the overlay; unlike closing it through onBack, no ContactsClosed is posted.
        dialerContentLayout.setVisibility(View.GONE);
    }


    /**
     * Moves an existing campaign to mDateTime, which onEvent(ContactsSelected) formats as UTC with
     * destinFormatReschedule; the campaign id is sent as its decimal string. Unlike the send
     * paths, the spinner is hidden before parsing and a failure does show a dialog.
     */
    public void rescheduleCampaign(final HistoryEntry historyEntry, String mDateTime) {

        showProgressDialog(true);

        SlydialApplication.campaignApi.rescheduleCampaign(historyEntry.getCampaignId() + "",
                mDateTime,
                new Callback<Response>() {
                    @Override
                    public void success(Response response, Response response2) {
                        String body = ResponseParser.parseResponse(response);
                        Log.d(TAG, "1api SUCCESS rescheduleCampaign body: " + body);

                        showProgressDialog(false);
                        RescheduleCampaignMethod.ResponseStatus responseStatus = RescheduleCampaignMethod.parseServerResponse(body);

                        ErrorDialog.Builder dialog = new ErrorDialog.Builder();

                        if (responseStatus != null) {
                            // Two builders exist: dialog shows the success message and
                            // dialogBuilder the error messages.
                            ErrorDialog.Builder dialogBuilder = new ErrorDialog.Builder();
                            switch (responseStatus) {
                                case error_wrong_login_or_password:
                                    EventBus.getDefault().post(new ApiWrongCredentials());
                                    break;
                                case success_ok:
                                    campaignSentSuccessfully = true;
                                    EventBus.getDefault().post(new CampaignSentEvent());
                                    dialog.message(R.string.campaign_rescheduled_success).isError(false).title(R.string.success).parentName(TAG).buildAndShow(mFragmentManager);
                                    PrefsUtil.setRefreshReporting(activity.getApplicationContext(), true);
                                    // RescheduleReporting hands the rescheduled entry to
                                    // subscribers, in addition to the refresh flag set above.
                                    EventBus.getDefault().post(new RescheduleReporting(historyEntry));

                                    //set result
                                    if (activity instanceof MainTabsActivity) {
                                        ((MainTabsActivity) activity).refreshAllHistory();
                                    } else {
                                        // Any host other than MainTabsActivity, which refreshes
                                        // its history directly above, gets result code 555
                                        // instead.
                                        activity.setResult(555);
                                    }

                                    Log.d(TAG, "1api SUCCESS callSendCampaignWithNewFile: parsedResponse: " + responseStatus.toString());
                                    break;
                                case error_start_date:
                                    Log.d(TAG, "1api ERROR rescheduleCampaign: " + body + " parsedResponse: " + responseStatus.toString());
                                    dialogBuilder.message("Invalid start date").isError(true).buildAndShow(mFragmentManager);
                                    break;
                                case error_campaign_not_found:
                                    Log.d(TAG, "1api ERROR rescheduleCampaign: " + body + " parsedResponse: " + responseStatus.toString());
                                    dialogBuilder.message("Campaign not found").isError(true).buildAndShow(mFragmentManager);
                                    break;
                                // A missing audio group is reported with the same text as a
                                // missing campaign.
                                case error_audio_group_id_not_found:
                                    Log.d(TAG, "1api ERROR rescheduleCampaign: " + body + " parsedResponse: " + responseStatus.toString());
                                    dialogBuilder.message("Campaign not found").isError(true).buildAndShow(mFragmentManager);
                                    break;
                                case error_not_updated:
                                    Log.d(TAG, "1api ERROR rescheduleCampaign: " + body + " parsedResponse: " + responseStatus.toString());
                                    dialogBuilder.message("Campaign cannot be updated").isError(true).buildAndShow(mFragmentManager);
                                    break;
                                // Other statuses show nothing; the spinner has already been
                                // hidden.
                                default:

                                    break;
                            }
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        showProgressDialog(false);
                        // Every failure is reported with the not-updated message, whatever the
                        // cause.
                        new ErrorDialog.Builder().message("Campaign cannot be updated").isError(true).buildAndShow(mFragmentManager);
                    }
                });
    }

    /**
     * Registers this object so EventBus calls its onEvent methods; events posted while stopped are
     * not delivered here.
     */
    @Override
    public void onStart() {
        EventBus.getDefault().register(this);
    }

    /**
     * Pairs with onStart; after unregistering, no handler runs while the activity is stopped.
     */
    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
    }


    //Checks the contacts permissions and requests them when missing
    public boolean hasContactsPermission() {

        // True only when both read and write contacts permissions are held. Otherwise it asks for
        // both with request code MY_PERMISSIONS_REQUEST_READ_CONTACTS and returns false at once;
        // the user's answer arrives later through the activity's permission callback, not through
        // this return value.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS)
                == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_CONTACTS)
                == PackageManager.PERMISSION_GRANTED) {

            Log.d(TAG, "hasContactsPermission() called with: has permission");
            return true;
        } else {
            Log.d(TAG, "hasContactsPermission() called with: checkSelfPermission]");

            // Both branches make the same request; the rationale branch also removes any pending
            // reqRunnable when reqHandler is set.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    Manifest.permission.READ_CONTACTS) && ActivityCompat.shouldShowRequestPermissionRationale(
                    activity, Manifest.permission.WRITE_CONTACTS)) {

                Log.d(TAG, "hasContactsPermission() called with: shouldShowRequestPermissionRationale]");
                if (reqHandler != null) {
                    reqHandler.removeCallbacks(reqRunnable);
                }
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS},
                        MY_PERMISSIONS_REQUEST_READ_CONTACTS);

            } else {
                // No explanation needed, can request the permission.
                Log.d(TAG, "hasContactsPermission() called with: requestPermissions]");

                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS},
                        MY_PERMISSIONS_REQUEST_READ_CONTACTS);
            }
            return false;
        }

    }

    /**
     * Request code 3 passed to requestPermissions; the activity's result callback has to match
     * this value to recognise the answer.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_CONTACTS = 3;

}
