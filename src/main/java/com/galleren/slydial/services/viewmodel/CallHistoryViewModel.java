/*
 * Builds the call history list. A loader first reads the device contacts into a list. Each
 * finished load then downloads the history from the API and saves every entry locally. It reads
 * all stored entries back, labels each with a matching contact's name, lookup and photo (or its
 * own number), and shows them with a layout animation. Swipe-to-refresh runs the download again,
 * and the bindable refreshing flag tracks it. The static callAPI places a call through the API
 * when the device is online, or dials a fixed number with the target as DTMF tones when it is
 * offline.
 */
package com.galleren.slydial.services.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.databinding.Bindable;
import androidx.fragment.app.FragmentManager;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.adapter.CallHistoryAdapter;
import com.galleren.slydial.services.api.ResponseParser;
import com.galleren.slydial.services.api.method.CallHistoryMethod;
import com.galleren.slydial.services.api.method.PlaceCallMethod;
import com.galleren.slydial.services.config.SlydialApplication;
import com.galleren.slydial.services.dao.ContactCursorDao;
import com.galleren.slydial.services.dao.SlydialDatabase;
import com.galleren.slydial.services.dialog.ErrorDialog;
import com.galleren.slydial.services.event.ApiErrorEvent;
import com.galleren.slydial.services.event.ApiWrongCredentials;
import com.galleren.slydial.services.event.CallHistoryDetailClicked;
import com.galleren.slydial.services.event.CallingEvent;
import com.galleren.slydial.services.event.NetworkErrorEvent;
import com.galleren.slydial.services.fragment.CallHistoryFragment;
import com.galleren.slydial.services.model.CallHistoryEntry;
import com.galleren.slydial.services.model.Contact;
import com.galleren.slydial.services.util.ConnectionUtil;
import com.galleren.slydial.services.util.PrefsUtil;
import com.galleren.slydial.services.validation.PhoneNumberValidator;

import de.greenrobot.event.EventBus;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class CallHistoryViewModel extends BaseApiViewModel implements LoaderManager.LoaderCallbacks<Cursor> {

    private static final String TAG = "CallHistoryViewModel";
    Activity activity;
    private CallHistoryAdapter adapter;
    private RecyclerView recyclerView;
    private CallHistoryFragment callHistoryFragment;
    private boolean refreshing;
    /**
     * Null until the first onLoadFinished and filled only then; later loads reuse this first list.
     */
    private List<Contact> contacts = null;

    public CallHistoryViewModel(Activity activity, RecyclerView recyclerView, CallHistoryFragment callHistoryFragment,
                                FragmentManager mFragmentManager) {
        this.recyclerView = recyclerView;
        this.activity = activity;
        this.mFragmentManager = mFragmentManager;
        this.callHistoryFragment = callHistoryFragment;
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Starting the contacts loader is delayed 300 ms through the RecyclerView's message queue.
        // Any exception it throws is ignored, and then no download starts through the loader.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    callHistoryFragment.getLoaderManager().initLoader(0, null, CallHistoryViewModel.this);
                } catch (Exception e) {
                }
            }
        }, 300);

    }

    /**
     * Sets refreshing and hides the empty layout before the request, so the refresh indicator
     * shows while waiting.
     */
    private void downloadCallHistoryFromApi() {
        setRefreshing(true);
        callHistoryFragment.showHideEmptyLayout(false);
        SlydialApplication.campaignApi.getCallHistory(new Callback<Response>() {
            @Override
            public void success(Response response, Response response2) {
                String str = ResponseParser.parseResponse(response);

                Log.d(TAG, "1api SUCCESS callDownloadFilesList body: " + str);
                CallHistoryMethod.CallHistoryList parsedResponse = CallHistoryMethod.parseServerResponse(str);
                // Cleared before the result is checked, so a response that parses to null still
                // stops the refresh indicator.
                setRefreshing(false);
                if (parsedResponse != null) {
                    switch (parsedResponse.getResponseStatus()) {
                        case success_ok:
                            try {
                                    int i;
                                    // An empty list shows the empty layout and leaves the current
                                    // adapter untouched.
                                    if (parsedResponse.getCampaignResponseList().size() > 0) {
                                        callHistoryFragment.showHideEmptyLayout(false);
                                        for (i = 0; i < parsedResponse.getCampaignResponseList().size(); i++) {
                                            // Downloaded entries are saved first, so the read
                                            // below returns them together with entries stored
                                            // earlier.
                                            parsedResponse.getCampaignResponseList().get(i).getCallHistoryEntry().save();
                                        }

                                        List<CallHistoryEntry> callHistoryEntries = SlydialDatabase.getCallHistoryEntries();
                                        for (CallHistoryEntry callHistoryEntry : callHistoryEntries) {
                                            // A matched contact supplies name, lookup and photo.
                                            // An unmatched entry gets its phone number as the name
                                            // and keeps its stored lookup and photo.
                                            Contact contact = Contact.findContactByPhoneNumber(contacts, callHistoryEntry.getPhoneNumber());
                                            if (contact != null) {
                                                callHistoryEntry.setContactName(contact.getName());
                                                callHistoryEntry.setContactLookup(contact.getLookup());
                                                callHistoryEntry.setContactPhoto(contact.getPhoto());
                                            } else {
                                                callHistoryEntry.setContactName(callHistoryEntry.getPhoneNumber());
                                            }
                                            // Saved again so the names set here are kept for the
                                            // offline fallback in failure().
                                            callHistoryEntry.save();
                                        }
                                        // A new adapter is created on every successful download
                                        // instead of updating the old one.
                                        adapter = new CallHistoryAdapter(callHistoryEntries);
                                        recyclerView.setAdapter(adapter);
                                        runLayoutAnimation(recyclerView);
                                    } else {
                                        callHistoryFragment.showHideEmptyLayout(true);
                                    }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            break;
                        // Other screens learn of bad credentials through the posted
                        // ApiWrongCredentials event; here only the progress dialog is closed.
                        case error_wrong_login_or_password:
                            Log.d(TAG, "1api ERROR callDownloadFilesList: " + str + " parsedResponse: " + parsedResponse.toString());
                            EventBus.getDefault().post(new ApiWrongCredentials());

                            showProgressDialog(false);
                            break;
                        // Any other status is ignored, leaving the list as it was.
                        default:

                            break;
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                Log.d(TAG, "1api failure: " + error);
                List<CallHistoryEntry> callHistoryEntries = SlydialDatabase.getCallHistoryEntries();
                adapter = new CallHistoryAdapter(callHistoryEntries);
                recyclerView.setAdapter(adapter);
            }
        });
    }

    @Override
    public void onEvent(ApiErrorEvent event) {
        Log.d(TAG, "onEvent() called with: event = [" + event + "]");
        new ErrorDialog.Builder()
                .message(R.string.history_failed)
                .buildAndShow(mFragmentManager);
        showProgressDialog(false);
    }

    /**
     * Each refresh runs a full download against the already loaded contacts list.
     */
    public SwipeRefreshLayout.OnRefreshListener getRefreshListener() {
        return new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                downloadCallHistoryFromApi();
            }
        };
    }

    @Override
    public void onStart() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * A tap on a history item calls that entry's number with this view model's activity and
     * fragment manager.
     */
    public void onEvent(CallHistoryDetailClicked event) {
        callAPI(activity, event.getCallHistoryEntry().getPhoneNumber(),mFragmentManager);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
        return ContactCursorDao.getCursorLoader(callHistoryFragment.getContext());
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        if (contacts == null) {
            contacts = ContactCursorDao.cursorDataToContactList(cursor, callHistoryFragment.getContext());
        }
        downloadCallHistoryFromApi();
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    @Bindable
    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Observers are notified on every call, even when the value does not change.
     */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        notifyPropertyChanged(35);
    }

    @Override
    public void onEvent(NetworkErrorEvent event) {
        // The base handler shows the network error dialog at most once; the refresh indicator is
        // stopped in every case.
        super.onEvent(event);
        setRefreshing(false);
    }

    /**
     * Static, so it can be called without a view model. Every PHONE_NUMBER_DIVIDER character is
     * removed from the number before it is logged, sent or dialled. For example, a number written
     * as three digit groups joined by the divider becomes one unbroken digit string.
     */
    public static void callAPI(final Context context, final String phoneNumber, final FragmentManager mFragmentManager) {
        Log.d(TAG, "callAPI() called with: phoneNumber = [" + phoneNumber + "] formatted: " + phoneNumber.replace(PhoneNumberValidator.PHONE_NUMBER_DIVIDER + "", ""));
        if (ConnectionUtil.isOnline(context)) {
            // The user refresh flag is set before the request is made, whatever its outcome.
            PrefsUtil.setRefreshUser(context, true);
            // The API receives the stripped number and the caller id chosen in preferences; the
            // reply arrives in the Callback.
            SlydialApplication.callApi.placeCall(phoneNumber.replace(PhoneNumberValidator.PHONE_NUMBER_DIVIDER + "", ""), PrefsUtil.getCallerIdSelected(context), new Callback<Response>() {
                @Override
                public void success(Response response, Response response2) {
                    String str = ResponseParser.parseResponse(response);
                    PlaceCallMethod.ResponseStatus parsedResponse = PlaceCallMethod.parseServerResponse(str);

                    Log.d(TAG, "success() called with: response = [" + response + "], response2 = [" + response2 + "]");
                    Log.d(TAG, "success() called with: responseStatus = [" + parsedResponse);

                    // A response that parses to null shows nothing.
                    if (parsedResponse != null) {
                        ErrorDialog.Builder builder = new ErrorDialog.Builder();
                        switch (parsedResponse) {
                            case success_ok:
                                Log.d(TAG, "1api SUCCESS callPlaceCall: " + str + " parsedResponse: " + parsedResponse.toString());
                                // After the API accepts the call, the phone dials the fixed number
                                // in the URI; ACTION_CALL needs the call permission.
                                Intent callIntent = new Intent(Intent.ACTION_CALL);
                                callIntent.setData(Uri.parse("tel:" + "5550100123"));
                                try {
                                    context.startActivity(callIntent);
                                    // CallingEvent is posted only after startActivity returns
                                    // without an exception.
                                    EventBus.getDefault().post(new CallingEvent());
                                } catch (SecurityException e) {
                                    Log.e(TAG, "success: SecurityException (phone call permission probably)", e);
                                    builder
                                            .buttonPositive(context.getString(R.string.settings_button_label), true)
                                            .message(R.string.error_phone_call_permission_request)
                                            .isError(true)
                                            .buildAndShow(mFragmentManager);
                                }
                                break;
                            case error_invalid_destination_number:
                                Log.d(TAG, "1api ERROR callPlaceCall: " + str + " parsedResponse: " + parsedResponse.toString());
                                builder
                                        .message(R.string.error_invalid_number)
                                        .isError(true)
                                        .buildAndShow(mFragmentManager);
                                break;
                            case error_wrong_login_or_password:
                                Log.d(TAG, "1api ERROR callPlaceCall: " + str + " parsedResponse: " + parsedResponse.toString());
                                // No dialog for bad credentials; handling is left to subscribers
                                // of ApiWrongCredentials. Statuses not listed in this switch show
                                // nothing.
                                EventBus.getDefault().post(new ApiWrongCredentials());
                                break;
                        }
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    // A transport failure shows an error dialog with only the builder's defaults,
                    // as no message is set.
                    new ErrorDialog.Builder()
                            .buildAndShow(mFragmentManager);
                }
            });

        } else {
            // Offline path: no API request is made; the dialler sends the target number itself.
            Log.d(TAG, "callAPI() call by dtmf phoneNumber = [" + phoneNumber + "]");
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            // FLAG_ACTIVITY_NEW_TASK lets startActivity run when context is not an Activity.
            callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // dial the access number, pause, then send the target number as DTMF ending with '#'
            // (encoded, as a bare '#' would start the URI's fragment)
            callIntent.setData(Uri.parse("tel:"
                    + "5550100123"
                    + ",,,,"
                    + phoneNumber.replace(PhoneNumberValidator.PHONE_NUMBER_DIVIDER + "", "")
                    + Uri.encode("#")));
            // Same permission handling as the online path: on success CallingEvent is posted, and
            // on a SecurityException a dialog with a settings button is shown.
            try {
                context.startActivity(callIntent);
                EventBus.getDefault().post(new CallingEvent());
            } catch (SecurityException e) {
                Log.e(TAG, "success: SecurityException (phone call permission probably)", e);
                new ErrorDialog.Builder()
                        .buttonPositive(context.getString(R.string.settings_button_label), true)
                        .message(R.string.error_phone_call_permission_request)
                        .isError(true)
                        .buildAndShow(mFragmentManager);
            }

        }
    }
}
