/*
 * Drives the campaign history screen: it downloads campaign history from the campaign API, sorts
 * the entries into scheduled and completed groups with header rows, and hands the flat list to a
 * HistoryAdapter on the RecyclerView. When both contact permissions are granted, a contacts cursor
 * loader runs first, and its result names single campaigns after matching contacts; otherwise the
 * download starts at once. Refresh state is a bindable property, and swipe refresh, sent
 * campaigns, reschedules and confirmed deletions all lead back into the same download. EventBus
 * handlers react only between onStart and onStop, and the static callAPI places a call through the
 * call API when online or dials directly with DTMF digits when offline.
 */
package com.galleren.slydial.services.viewmodel;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.databinding.Bindable;
import androidx.fragment.app.FragmentManager;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.activity.MainTabsActivity;
import com.galleren.slydial.services.adapter.HistoryAdapter;
import com.galleren.slydial.services.api.ResponseParser;
import com.galleren.slydial.services.api.method.CampaignsRegroupingHistoryMethod;
import com.galleren.slydial.services.api.method.DeleteAudioMethod;
import com.galleren.slydial.services.api.method.PlaceCallMethod;
import com.galleren.slydial.services.config.SlydialApplication;
import com.galleren.slydial.services.dao.ContactCursorDao;
import com.galleren.slydial.services.dialog.ErrorDialog;
import com.galleren.slydial.services.event.ApiWrongCredentials;
import com.galleren.slydial.services.event.CallHistoryDetailClicked;
import com.galleren.slydial.services.event.CallingEvent;
import com.galleren.slydial.services.event.CampaignSentEvent;
import com.galleren.slydial.services.event.DialogButtonPositiveClicked;
import com.galleren.slydial.services.event.NetworkErrorEvent;
import com.galleren.slydial.services.event.RemoveReporting;
import com.galleren.slydial.services.event.RescheduleReporting;
import com.galleren.slydial.services.fragment.ReportingFragment;
import com.galleren.slydial.services.model.Contact;
import com.galleren.slydial.services.model.HistoryEntry;
import com.galleren.slydial.services.util.ConnectionUtil;
import com.galleren.slydial.services.util.PrefsUtil;
import com.galleren.slydial.services.validation.PhoneNumberValidator;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Serves as the loader callbacks for the contacts cursor, so onLoadFinished is where contact
 * loading hands over to the history download; the base class supplies mFragmentManager and the
 * NetworkErrorEvent handling.
 */
public class ReportingViewModel extends BaseApiViewModel implements LoaderManager.LoaderCallbacks<Cursor> {
    private static final String TAG = "ReportingViewModel";
    private final RecyclerView recyclerView;
    private HistoryAdapter adapter;
    private ReportingFragment reportingFragment;
    /**
     * Every non-null entry of the latest successful reply, whatever its group; only its size is
     * read, to choose between the empty layout and the list.
     */
    List<HistoryEntry> historyEntries;
    /**
     * Entries whose status is exactly "Scheduled"; they are shown first, under a SCHEDULED header
     * row.
     */
    List<HistoryEntry> historySchedueled;
    /**
     * Every other entry, shown after a COMPLETED header row.
     */
    List<HistoryEntry> historyCompleted;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Backing value of the bindable refreshing property; change it only through setRefreshing so
     * the change notification fires.
     */
    private boolean refreshing;
    /**
     * Kept so the confirm handler can dismiss the delete dialog that this class opened.
     */
    private ErrorDialog dialogDeleteFile = null;
    /**
     * Set when a delete is requested and cleared only after the server reports success; while it
     * is set, a positive click on any dialog with the view visible sends the delete.
     */
    private HistoryEntry historyEntryToDelete = null;
    /**
     * Flat list handed to the adapter, holding header rows and entries in display order.
     */
    List<HistoryEntry> allHistoryOrderNew;
    /**
     * Null until the contacts loader first delivers while both permissions are granted; used to
     * name single campaigns.
     */
    private List<Contact> contacts = null;

    public ReportingViewModel(RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout,
                              final ReportingFragment reportingFragment,
                              FragmentManager fragmentManager) {
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.recyclerView = recyclerView;
        // Hidden until showHistoryFromDatabase has a non-empty history to show.
        recyclerView.setVisibility(View.INVISIBLE);
        this.reportingFragment = reportingFragment;
        // The base class's fragment manager hosts every error dialog this instance shows.
        super.mFragmentManager = fragmentManager;

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        historyEntries = new ArrayList<>();
        historySchedueled = new ArrayList<>();
        historyCompleted = new ArrayList<>();
        allHistoryOrderNew = new ArrayList<>();

        // With contacts permission the history is loaded once the contacts loader has finished
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs on the UI thread 300 ms after construction. Both read and write contact
                // permissions must be granted; if either is missing, the flow goes straight to the
                // download and rows get no contact names.
                if ((ActivityCompat.checkSelfPermission(reportingFragment.getContext(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED)
                        && (ActivityCompat.checkSelfPermission(reportingFragment.getContext(), Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED)) {
                    try {
                        // Loader id 0 with no arguments; its result arrives in onLoadFinished,
                        // which starts the download. If initLoader throws, the exception is only
                        // printed and no download starts from here.
                        reportingFragment.getLoaderManager().initLoader(0, null, ReportingViewModel.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    setRefreshing(true);
                    downloadHistoryEntriesFromApi(reportingFragment.getContext());
                }
            }
        }, 300);
    }

    /**
     * Installs the swipe listener on the layout itself. The layout's own spinner is switched off
     * at once and the bindable refreshing property is set instead, so the indicator follows the
     * download callbacks rather than the gesture.
     */
    public void setupRefresh() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(false);
                setRefreshing(true);
                downloadHistoryEntriesFromApi(reportingFragment.getContext());
            }
        });
    }

    /**
     * Bindable so the layout can observe the download state.
     */
    @Bindable
    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        // binding id of the refreshing property
        notifyPropertyChanged(35);
    }

    /**
     * Returns a new listener on each call, and that listener only starts a download; unlike
     * setupRefresh it neither clears the layout's spinner nor sets the refreshing property.
     */
    public SwipeRefreshLayout.OnRefreshListener getRefreshListener() {
        return new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                downloadHistoryEntriesFromApi(reportingFragment.getContext());
            }
        };
    }

    /**
     * After a campaign is sent, clears the lists, reloads the history and moves the host to the
     * history tab. The instanceof test is false for any other host and for a detached fragment, so
     * no cast is tried.
     */
    public void onEvent(CampaignSentEvent campaignSentEvent){
        if(campaignSentEvent != null) {
            historyEntries = new ArrayList<>();
            historySchedueled = new ArrayList<>();
            historyCompleted = new ArrayList<>();
            allHistoryOrderNew = new ArrayList<>();
            setRefreshing(true);
            downloadHistoryEntriesFromApi(reportingFragment.getContext());
            if(reportingFragment.getActivity() instanceof MainTabsActivity){
                ((MainTabsActivity) reportingFragment.getActivity()).changeFragment(MainTabsActivity.TAB_HISTORY, false);
            }
        }
    }

    /**
     * Builds the flat display list from the two groups and shows it, or shows the empty layout
     * when historyEntries is empty. For example, 2 scheduled and 3 completed entries give 7 rows:
     * the SCHEDULED header, 2 entries, the COMPLETED header, then 3 entries; with no scheduled
     * entries the first header is left out. It appends to allHistoryOrderNew, so the lists must be
     * fresh before each call.
     */
    private void showHistoryFromDatabase(RecyclerView recyclerView) {
        setRefreshing(false);
        // Section header entries are marked by their filename
        if(historySchedueled.size()>0) {
            HistoryEntry historyEntry = new HistoryEntry();
            historyEntry.setFilename("SCHEDULED");
            allHistoryOrderNew.add(historyEntry);

        }
        allHistoryOrderNew.addAll(historySchedueled);
        if(historyCompleted.size()>0) {
            HistoryEntry historyEntry = new HistoryEntry();
            historyEntry.setFilename("COMPLETED");
            allHistoryOrderNew.add(historyEntry);
        }
        allHistoryOrderNew.addAll(historyCompleted);

        if (historyEntries.size() == 0) {
           reportingFragment.showHideEmptyLayout(true);
        } else {
            reportingFragment.showHideEmptyLayout(false);
            // A new adapter is made on each show, and showAlertIfPendingCampaignExists reads this
            // adapter afterwards.
            recyclerView.setAdapter(adapter = new HistoryAdapter(allHistoryOrderNew));
            recyclerView.setVisibility(View.VISIBLE);
            runLayoutAnimation(recyclerView);
        }
    }

    /*
     * Downloads the campaign history and splits it into scheduled and completed entries.
     * Single campaigns are named after the matching contact when contacts are available.
     */
    private void downloadHistoryEntriesFromApi(final Context context) {
        // Starting from empty lists drops the previous results before the request is sent.
        historyEntries = new ArrayList<>();
        historySchedueled = new ArrayList<>();
        historyCompleted = new ArrayList<>();
        allHistoryOrderNew = new ArrayList<>();
        Log.d(TAG, "rprtdbg downloadHistoryEntriesFromApi");
        // Hides the empty layout while the request is in flight; the reply decides whether it
        // comes back.
        reportingFragment.showHideEmptyLayout(false);

        SlydialApplication.campaignApi.getCallGroupHistoryNew(new Callback<Response>() {
            @Override
            public void success(Response response, Response response2) {
                Log.d(TAG, "success() called with: response = [" + response + "], response2 = [" + response2 + "]");
                // The raw body is parsed into a status and a campaign list; a null parse result
                // shows the generic error dialog below.
                String responseBody = ResponseParser.parseResponse(response);
                Log.d(TAG, "success() called with: responseBody = [" + responseBody + "]");
                CampaignsRegroupingHistoryMethod.CampaignList parsedResponse = CampaignsRegroupingHistoryMethod.parseServerResponse(responseBody);

                if (parsedResponse != null) {
                    Log.d(TAG, "1api SUCCESS callGetCallGroupHistory: parsedResponse: " + parsedResponse.toString() + " resp status: " + parsedResponse.getResponseStatus());
                    switch (parsedResponse.getResponseStatus()) {
                        case success_ok:
                            // Replaced again as the reply is read, so the replies of overlapping
                            // downloads do not add to the same lists.
                            historyEntries = new ArrayList<>();
                            historySchedueled = new ArrayList<>();
                            historyCompleted = new ArrayList<>();
                            allHistoryOrderNew = new ArrayList<>();
                            // An empty campaign list goes straight to the empty layout and skips
                            // the pending-campaign check.
                            if(parsedResponse.getCampaignResponseList().size()==0){
                                setRefreshing(false);
                                showHistoryFromDatabase(recyclerView);
                            }else {
                                for (CampaignsRegroupingHistoryMethod.CampaignResponse campaignResponse : parsedResponse.getCampaignResponseList()) {
                                    HistoryEntry entry = campaignResponse.getHistoryEntry();
                                    // A row whose date does not parse gives no entry and is skipped.
                                    if (entry == null) {
                                        continue;
                                    }
                                    // The status test comes first, so scheduled single campaigns
                                    // are not renamed after contacts. Both comparisons are exact
                                    // and case-sensitive.
                                    if (entry.getStatus().equals("Scheduled")) {
                                        historySchedueled.add(entry);
                                    } else if(entry.getCampaignType().equals("Single")){
                                        // The permissions are checked again because they can
                                        // change between the loader and the reply; only in this
                                        // branch is the entry saved.
                                        if ((ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED)
                                                && (ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED)) {
                                            try {
                                                if(contacts != null){
                                                    // The campaign id of a single campaign is looked up
                                                    // as a phone number in the loaded contacts. A match
                                                    // gives the row the contact's name, lookup key and
                                                    // photo; no match, or no contact list, shows the raw
                                                    // id.
                                                    Contact contact = Contact.findContactByPhoneNumber(contacts,
                                                            entry.getCampaignId());
                                                    if (contact != null) {
                                                        entry.setFilename(contact.getName());
                                                        entry.setContactLookup(contact.getLookup());
                                                        entry.setContactPhoto(contact.getPhoto());
                                                    } else {
                                                        entry.setFilename(entry.getCampaignId());
                                                    }
                                                } else {
                                                    entry.setFilename(entry.getCampaignId());
                                                }
                                            }catch (Exception exp){
                                                exp.printStackTrace();
                                                entry.setFilename(entry.getCampaignId());
                                            }
                                            // Saved after naming, so the stored copy carries the
                                            // contact fields.
                                            entry.save();
                                        } else {
                                            entry.setFilename(entry.getCampaignId());
                                        }
                                        historyCompleted.add(entry);
                                    }else {
                                        historyCompleted.add(entry);
                                    }
                                    // Each non-null entry lands here whatever its group, which is
                                    // what makes showHistoryFromDatabase show the list rather than
                                    // the empty layout.
                                    historyEntries.add(entry);
                                    Log.d(TAG, "1api SUCCESS callGetCallGroupHistory: entry: " + entry );
                                    // Runs once per entry, so the flag is cleared only when at
                                    // least one entry was processed.
                                    PrefsUtil.setRefreshReporting(context, false);
                                }
                            // Must follow the loop: the pending-campaign check reads the adapter
                            // that showHistoryFromDatabase creates.
                            showIfDownloadedAll();
                            }
                            break;
                        // Bad credentials are not handled here; the ApiWrongCredentials event is
                        // left to its subscribers.
                        case error_wrong_login_or_password:
                            Log.d(TAG, "1api ERROR callGetCallGroupHistory: error_wrong_login_or_password: " + parsedResponse.toString() );
                            setRefreshing(false);
                            EventBus.getDefault().post(new ApiWrongCredentials());
                            break;
                        case error_not_premium_user:
                            Log.d(TAG, "1api ERROR callGetCallGroupHistory: error_not_premium_user: " + parsedResponse.toString() );
                            setRefreshing(false);
                            // Non-premium users see the empty layout with an explanation instead
                            // of a dialog.
                            reportingFragment.showHideEmptyLayout(true, reportingFragment.getString(R.string.error_record_a_slydial_non_premium_user));
                            break;
                        default:
                            Log.d(TAG, "1api default ERROR callGetCallGroupHistory: parsedResponse: " + parsedResponse.toString() );
                            setRefreshing(false);
                            (new ErrorDialog.Builder()).buildAndShow(mFragmentManager);
                            break;
                    }
                } else {
                    setRefreshing(false);
                    (new ErrorDialog.Builder()).buildAndShow(mFragmentManager);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // A transport failure only stops the spinner; no dialog is shown, and an adapter
                // set by an earlier download stays on screen.
                Log.d(TAG, "failure() called with: error = [" + error + "]");
                setRefreshing(false);
            }
        });
    }

    @Override
    public void onEvent(NetworkErrorEvent event) {
        super.onEvent(event);
        setRefreshing(false);
    }

    /**
     * Order matters: the display step creates the adapter that the pending check then queries.
     */
    private void showIfDownloadedAll() {
        showHistoryFromDatabase(recyclerView);

        showAlertIfPendingCampaignExists();
    }

    /**
     * A stored pending campaign id other than "-1" marks a campaign that is expected in the
     * history. If the new adapter lacks it, an error dialog says it is not completed and the id
     * stays stored, so the check repeats after each later download; once the campaign is present,
     * the id is reset to "-1" and no dialog shows.
     */
    private void showAlertIfPendingCampaignExists() {
        String pendingCampaignId = PrefsUtil.getPendingCampaignId(recyclerView.getContext());

        if (!pendingCampaignId.equals("-1")) {
            if (!adapter.containsCampaignId(pendingCampaignId)) {
                (new ErrorDialog.Builder())
                        .title(R.string.error_def_title)
                        .message(R.string.campaign_not_completed_messafe)
                        .isError(true)
                        .buildAndShow(mFragmentManager);
            } else {
                PrefsUtil.setPendingCampaignId(recyclerView.getContext(), "-1");
            }
        }
    }

    @Override
    public void onStart() {
        // Registers this object's onEvent methods with the default bus; none of them runs before
        // onStart or after onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
    }

    public void onEvent(RemoveReporting event) {
        // Events that arrive while the view is hidden are dropped. The entry is remembered so that
        // the positive-click handler knows what to delete.
        if (reportingFragment.isViewVisible()){
            Log.d(TAG, "onEvent() called with: event = [" + event + "]");
            dialogDeleteFile = (new ErrorDialog.Builder())
                    .message(R.string.delete_campaign_message)
                    .title(R.string.delete_campaign_title)
                    .buttonPositive(R.string.button_confirm)
                    .button(R.string.button_no)
                    .buildAndShow(mFragmentManager);
            historyEntryToDelete = event.getHistoryEntry();}
    }

    /**
     * This event may come from any confirmation dialog. It is acted on only while this view is
     * visible and an entry is stored by the RemoveReporting handler, and it deletes that entry.
     */
    public void onEvent(DialogButtonPositiveClicked event){
        if (reportingFragment.isViewVisible() && historyEntryToDelete != null) {
            if (dialogDeleteFile != null) {
                // The dialog is dismissed here because its positive click only posts an event.
                dialogDeleteFile.dismiss();
            }

            setRefreshing(true);

            // The server deletes by campaign id; the local entry is removed only after the server
            // reports success_ok.
            SlydialApplication.campaignApi.deleteCampaignFile(historyEntryToDelete.getCampaignId(), new Callback<Response>() {
                @Override
                public void success(Response response, Response response2) {

                    // The spinner stops as soon as any reply arrives, before its status is known.
                    setRefreshing(false);

                    String responseBody = ResponseParser.parseResponse(response);
                    Log.d(TAG, "1api SUCCESS deleteAudioFile body: " + responseBody);
                    DeleteAudioMethod.ResponseStatus parsedResponse = DeleteAudioMethod.parseServerResponse(responseBody);

                    if (parsedResponse != null) {
                        ErrorDialog.Builder errorDialogBuilder = new ErrorDialog.Builder();

                        // Statuses without a case here, and a null parse result, leave the entry
                        // stored and show nothing.
                        switch (parsedResponse) {
                            case success_ok:
                                Log.d(TAG, "1api SUCCESS deleteAudioFile: " + responseBody + " parsedResponse: " + parsedResponse.toString() );
                                // Removes the local copy, clears the stored entry so later
                                // positive clicks are ignored, then reloads the history.
                                historyEntryToDelete.delete();
                                historyEntryToDelete = null;
                                setRefreshing(true);
                                downloadHistoryEntriesFromApi(reportingFragment.getContext());
                                break;
                            case error_audio_file_not_found:
                                Log.d(TAG, "1api ERROR deleteAudioFile: " + responseBody + " parsedResponse: " + parsedResponse.toString() );
                                errorDialogBuilder
                                        .message(R.string.error_remove_audio_file)
                                        .isError(true)
                                        .buildAndShow(mFragmentManager);
                                break;
                            case error_wrong_login_or_password:
                                EventBus.getDefault().post(new ApiWrongCredentials());
                                break;
                        }
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    (new ErrorDialog.Builder())
                            .message(R.string.error_remove_audio_file_unknown)
                            .isError(true)
                            .buildAndShow(mFragmentManager);
                }
            });
        }
    }

    /**
     * Reloads the history with the spinner shown.
     */
    public void refreshOnReschedule() {
        setRefreshing(true);
        downloadHistoryEntriesFromApi(reportingFragment.getContext());
    }

    public void onResume() {}

    /**
     * Reloads without setting the refreshing property, so no spinner is shown for this reload.
     */
    public void onEvent(RescheduleReporting reporting) {
        downloadHistoryEntriesFromApi(reportingFragment.getContext());
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Creates the contacts cursor loader for the id 0 that the constructor starts.
        return ContactCursorDao.getCursorLoader(reportingFragment.getContext());
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor cursor) {
        // Acts only on the first delivery: once contacts is set, later cursor deliveries are
        // ignored, and neither the contacts nor the history is reloaded from here. If a permission
        // is missing at delivery, contacts stays null, so the history still downloads without
        // names and a later delivery runs this again.
        if(this.contacts == null) {
            if ((ActivityCompat.checkSelfPermission(reportingFragment.getContext(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) && (ActivityCompat.checkSelfPermission(reportingFragment.getContext(), Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED)) {
                this.contacts = ContactCursorDao.cursorDataToContactList(cursor, reportingFragment.getContext());
            }
            setRefreshing(true);
            downloadHistoryEntriesFromApi(reportingFragment.getContext());
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
    }

    public void onEvent(CallHistoryDetailClicked event) {
        // Calls the number of the clicked history entry, using the fragment's activity as the
        // context.
        callAPI(reportingFragment.getActivity(), event.getCallHistoryEntry().getPhoneNumber(), mFragmentManager);
    }

    /**
     * Every PHONE_NUMBER_DIVIDER character is removed before use, so a number grouped by dividers
     * reaches the API or the dialer as one unbroken string. Online, the call API is asked to place
     * the call with the selected caller id; offline, the device dials directly.
     */
    public static void callAPI(final Context context, String phoneNumber, final FragmentManager fragmentManager) {
        Log.d(TAG, "callAPI() called with: phoneNumber = [" + phoneNumber + "] formatted: " + phoneNumber.replace(String.valueOf(PhoneNumberValidator.PHONE_NUMBER_DIVIDER), ""));
        if (ConnectionUtil.isOnline(context)) {
            // Marks the user data for refresh before the request, whatever its outcome.
            PrefsUtil.setRefreshUser(context, true);
            SlydialApplication.callApi.placeCall(
                    phoneNumber.replace(String.valueOf(PhoneNumberValidator.PHONE_NUMBER_DIVIDER), ""),
                    PrefsUtil.getCallerIdSelected(context),
                    new Callback<Response>() {
                        @Override
                        public void success(Response response, Response response2) {
                            String responseBody = ResponseParser.parseResponse(response);
                            PlaceCallMethod.ResponseStatus parsedResponse = PlaceCallMethod.parseServerResponse(responseBody);
                            Log.d(TAG, "success() called with: response = [" + response + "], response2 = [" + response2 + "]");
                            Log.d(TAG, "success() called with: responseStatus = [" + parsedResponse);
                            if (parsedResponse != null) {
                                ErrorDialog.Builder errorDialogBuilder = new ErrorDialog.Builder();

                                // Statuses without a case here, and a null parse result, show
                                // nothing.
                                switch (parsedResponse) {
                                    case success_ok:
                                        Log.d(TAG, "1api SUCCESS callPlaceCall: " + responseBody + " parsedResponse: " + parsedResponse.toString() );
                                        // On success the device dials the fixed tel URI. A missing
                                        // call permission raises SecurityException, which is
                                        // caught below and answered with a dialog that has a
                                        // settings button.
                                        Intent intent = new Intent(Intent.ACTION_CALL);
                                        intent.setData(Uri.parse("tel:5550100199"));
                                        try {
                                            context.startActivity(intent);
                                            // CallingEvent is posted only after the dialer has
                                            // started without an exception.
                                            EventBus.getDefault().post(new CallingEvent());
                                        } catch (SecurityException e) {
                                            Log.e(TAG, "success: SecurityException (phone call permission probably)", e);
                                            errorDialogBuilder
                                                    .buttonPositive(context.getString(R.string.settings_button_label), true)
                                                    .message(R.string.error_phone_call_permission_request)
                                                    .isError(true)
                                                    .buildAndShow(fragmentManager);
                                        }
                                        break;
                                    case error_wrong_login_or_password:
                                        Log.d(TAG, "1api ERROR callPlaceCall: " + responseBody + " parsedResponse: " + parsedResponse.toString() );
                                        EventBus.getDefault().post(new ApiWrongCredentials());
                                        break;
                                    case error_invalid_destination_number:
                                        Log.d(TAG, "1api ERROR callPlaceCall: " + responseBody + " parsedResponse: " + parsedResponse.toString() );
                                        errorDialogBuilder.message(R.string.error_invalid_number)
                                                .isError(true)
                                                .buildAndShow(fragmentManager);
                                        break;
                                }
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            (new ErrorDialog.Builder()).buildAndShow(fragmentManager);
                        }
                    }
            );
        } else {
            // Offline: dial the access number and pass the destination as DTMF digits
            Log.d(TAG, "callAPI() call by dtmf phoneNumber = [" + phoneNumber + "]");
            Intent intent = new Intent(Intent.ACTION_CALL);
            // The new-task flag lets startActivity work from a context that is not an Activity,
            // which callers of this static method may pass; the online path sets no flag.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Each comma is a dialer pause before the digits are sent, and "#" ends the entry. The
            // URI reads tel:5550100199,,,,<digits>%23, since a bare "#" would start its fragment.
            intent.setData(Uri.parse("tel:5550100199,,,," + phoneNumber.replace(String.valueOf(PhoneNumberValidator.PHONE_NUMBER_DIVIDER), "") + Uri.encode("#")));
            try {
                context.startActivity(intent);
                // As on the online path, CallingEvent is posted only if the dialer started, and a
                // SecurityException leads to the permission dialog instead.
                EventBus.getDefault().post(new CallingEvent());
            } catch (SecurityException e) {
                Log.e(TAG, "success: SecurityException (phone call permission probably)", e);
                (new ErrorDialog.Builder())
                        .buttonPositive(context.getString(R.string.settings_button_label), true)
                        .message(R.string.error_phone_call_permission_request)
                        .isError(true)
                        .buildAndShow(fragmentManager);
            }
        }
    }
}
