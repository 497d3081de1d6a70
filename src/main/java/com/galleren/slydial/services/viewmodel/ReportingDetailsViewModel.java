/*
 * Loads the recipients of one campaign history entry from the campaign API, shows them as
 * read-only contact rows, and plays the campaign's audio file. When both contacts permissions are
 * granted, the constructor starts a cursor loader, and its finish callback reads the device
 * contacts and then sends the request. Otherwise the request goes out at once and rows show raw
 * phone numbers. A successful response turns the audio file name into a FileEntry for the activity
 * and builds the rows. Playback runs on EventBus play and pause events received between onStart
 * and onStop, and it shares one AudioRecorder and the FileEntry's current state.
 */
package com.galleren.slydial.services.viewmodel;

import android.Manifest;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.activity.ReportingDetailsActivity;
import com.galleren.slydial.services.api.DownloadAudioFileTask;
import com.galleren.slydial.services.api.ResponseParser;
import com.galleren.slydial.services.api.method.CampaignGroupHistoryDetailMethod;
import com.galleren.slydial.services.api.method.DownloadAudioMethod;
import com.galleren.slydial.services.config.SlydialApplication;
import com.galleren.slydial.services.dao.ContactCursorDao;
import com.galleren.slydial.services.dao.SlydialDatabase;
import com.galleren.slydial.services.dialog.ErrorDialog;
import com.galleren.slydial.services.event.ApiWrongCredentials;
import com.galleren.slydial.services.event.PlayAudioFile;
import com.galleren.slydial.services.model.Contact;
import com.galleren.slydial.services.model.FileEntry;
import com.galleren.slydial.services.model.HistoryDetailEntry;
import com.galleren.slydial.services.model.HistoryEntry;
import com.galleren.slydial.services.model.PauseAudioFile;
import com.galleren.slydial.services.util.AudioRecorder;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ReportingDetailsViewModel extends BaseApiViewModel implements LoaderManager.LoaderCallbacks<Cursor> {
    private static final String TAG = "ReportingDetailsVM";
    private static final int MY_PERMISSIONS_REQUEST_RECORD_AUDIO = 5;

    ReportingDetailsActivity activity;
    LinearLayout linContacts, linEmpty;
    ProgressBar loader;
    /**
     * Rows built from the API response in response order; addContacts inflates one view per
     * element.
     */
    ArrayList<Contact> contacts;
    LayoutInflater inflater;
    HistoryEntry historyEntry;
    FileEntry fileEntry;
    String fileName;
    /**
     * Device contacts, read once on the first loader delivery; stays null when the contacts
     * permissions are missing.
     */
    List<Contact> allContacts;
    public AudioRecorder audioRecorder;
    /**
     * The event that last started playback, used to stop and reset that entry when a different
     * file is played.
     */
    private PlayAudioFile lastPlayedEvent = null;
    /**
     * Set only by addContacts, so loader deliveries after the rows are built do not send the
     * request again.
     */
    boolean isLoaded = false;
    public PlayAudioFile eventTemp;

    public ReportingDetailsViewModel(ReportingDetailsActivity activity, LinearLayout linEmpty,
                                     HistoryEntry historyEntry, FileEntry fileEntry) {
        this.activity = activity;
        // Inherited field; the download error dialog is shown through it.
        mFragmentManager = activity.getSupportFragmentManager();
        this.linEmpty = linEmpty;
        // The list and progress views come from the activity's binding, so that binding must exist
        // before this model is built.
        this.linContacts = activity.binding.linContacts;
        this.loader = activity.binding.loader;
        this.inflater = activity.getLayoutInflater();
        this.historyEntry = historyEntry;
        this.fileEntry = fileEntry;

        contacts = new ArrayList<>();

        // Both contacts permissions are needed before the loader with id 0 starts; its
        // onLoadFinished then sends the request. isLoaded is still false during construction, so
        // the other branch always sends it here.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            activity.getSupportLoaderManager().initLoader(0, null, this);
        } else if (!isLoaded) {
            downloadHistoryEntryDetailsFromApi(historyEntry);
        }
    }

    // region Event Bus
    @Override
    public void onStart() {
        // Registration lets the onEvent methods receive play and pause events; onStop unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        // Playback is paused before leaving the screen. Only a playing entry is paused, as a
        // paused entry without a player could not be resumed. Any failure is only logged, so the
        // bus is still unregistered.
        try {
            // Reads the field, which the API callback may have replaced with an entry from the
            // database or a newly built one.
            if (fileEntry.getCurrentState().get() == FileEntry.PLAYING) {
                PauseAudioFile pauseAudioFile = new PauseAudioFile(fileEntry);
                pauseAudioFile(pauseAudioFile);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventBus.getDefault().unregister(this);
    }
    // endregion

    // region Loader
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Cursor over the device contacts, supplied by ContactCursorDao.
        return ContactCursorDao.getCursorLoader(activity);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // The contact list is built only from the first delivered cursor, even if the loader
        // delivers again.
        if (allContacts == null) {
            allContacts = ContactCursorDao.cursorDataToContactList(data, activity);
        }
        // isLoaded turns true only in addContacts after a response is handled, so a delivery that
        // arrives before then sends another request.
        if (!isLoaded) {
            downloadHistoryEntryDetailsFromApi(historyEntry);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }
    // endregion

    private void addContacts() {
        // Marked first, so later loader deliveries skip the request.
        isLoaded = true;
        try {
            // Clearing first makes each call rebuild the rows from the whole contacts list.
            linContacts.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (int i = 0; i < contacts.size(); i++) {
            View view = inflater.inflate(R.layout.item_contact, linContacts, false);
            ViewDataBinding binding = DataBindingUtil.bind(view);
            View relContact = view.findViewById(R.id.relContact);

            // Rows are only for display, so clicks on the contact area are turned off.
            relContact.setClickable(false);

            // Set the contact and the view type (2) in the binding
            binding.setVariable(5, contacts.get(i));
            binding.setVariable(25, 2);
            binding.executePendingBindings();
            // In a "Scheduled" entry, rows whose status is false lose their status icon; every
            // other row keeps it.
            if (historyEntry.getStatus().equals("Scheduled") && !contacts.get(i).isStatus()) {
                ImageView img = view.findViewById(R.id.status);
                img.setVisibility(View.GONE);
            }
            linContacts.addView(view);
        }

        try {
            // The empty placeholder is only ever made visible here, never hidden, so a row list
            // that later fills leaves it as it was.
            if (contacts.size() == 0) {
                linEmpty.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // region Rest API
    private void downloadHistoryEntryDetailsFromApi(final HistoryEntry historyEntry) {
        // Sends the request by campaign id. The callback changes views directly and may arrive
        // after the loader delivered.
        SlydialApplication.campaignApi.getCampaignHistoryDetails(historyEntry.getCampaignId(), new Callback<Response>() {
            @Override
            public void success(Response response, Response response2) {
                // The progress bar is hidden on success and failure alike.
                loader.setVisibility(View.GONE);
                String json = ResponseParser.parseResponse(response);
                CampaignGroupHistoryDetailMethod.CampaignDetailsList campaignDetailsList = CampaignGroupHistoryDetailMethod.parseServerResponse(json);
                // A response that cannot be parsed leaves the list empty and the placeholder
                // hidden.
                if (campaignDetailsList != null) {
                    switch (campaignDetailsList.getResponseStatus()) {
                        case success_ok:
                            try {
                                fileName = CampaignGroupHistoryDetailMethod.getAudioFileName(json);
                                // Only a name containing ".wav" counts as an audio file. An
                                // exception anywhere in this block is caught below, so the rows
                                // are still built.
                                if (!fileName.equals("") && fileName.contains(".wav")) {
                                    // A stored entry with the same server name is reused, keeping
                                    // its local state.
                                    fileEntry = SlydialDatabase.getFileEntryByServerName(fileName);
                                    if (fileEntry == null) {
                                        try {
                                            // The duration is stored in milliseconds, for example
                                            // "12" gives 12000. A value that is not a number
                                            // throws, leaves fileEntry null and keeps the file
                                            // layout hidden.
                                            fileEntry = new FileEntry(historyEntry.getFilename(), new Date(), Long.parseLong(historyEntry.getDurationLong()) * 1000, fileName);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    if (fileEntry != null) {
                                        // The activity gets the entry before it shows the file
                                        // layout that displays it.
                                        activity.fileEntry = fileEntry;
                                        activity.showFileEntryLayout();
                                    }
                                    // Tells the bound views that all of this model's properties
                                    // may have changed, so they read the new file entry.
                                    notifyChange();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            for (int i = 0; i < campaignDetailsList.getCampaignDetailsResponseList().size(); i++) {
                                HistoryDetailEntry details = campaignDetailsList.getCampaignDetailsResponseList().get(i).getHistoryDetailEntry();
                                // Names, lookup keys and photos are filled in only when both
                                // permissions are granted. In that case the loader has already
                                // filled allContacts.
                                if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED &&
                                        ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                                    Contact contact = Contact.findContactByPhoneNumber(allContacts, details.getPhoneNumber());
                                    if (contact != null) {
                                        details.setContactName(contact.getName());
                                        details.setContactLookup(contact.getLookup());
                                        details.setContactPhoto(contact.getPhoto());
                                    }
                                }

                                // Depends on HistoryDetailEntry equality, so a detail equal to one
                                // the entry already has is not added twice.
                                if (!historyEntry.getDetails().contains(details)) {
                                    historyEntry.getDetails().add(details);
                                }
                                // The label falls back to the phone number when no contact name
                                // was found. The id is the row index as text. The status is true
                                // when the detail status equals "success" in any case: "SUCCESS"
                                // gives true, "Failed" gives false.
                                contacts.add(new Contact(TextUtils.isEmpty(details.getContactName()) ? details.getPhoneNumber() : details.getContactName(),
                                        false, i + "", details.getContactLookup(), details.getPhoneNumber(), "", details.getContactPhoto(),
                                        details.getStatus().equalsIgnoreCase("Success".toLowerCase())));
                            }

                            addContacts();

                            break;
                        case error_wrong_login_or_password:
                            // Wrong credentials are posted on the bus for another subscriber to
                            // handle; no rows are built.
                            EventBus.getDefault().post(new ApiWrongCredentials());
                            break;
                        case error_not_premium_user:
                            // A user who is not premium sees the empty placeholder and no rows.
                            linEmpty.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // On failure no rows and no placeholder are shown.
                loader.setVisibility(View.GONE);
            }
        });
    }
    // endregion

    // region Play Audio File
    // File entry states used here: 0 idle, 1 playing, 2 paused, 3 downloading
    public void onEvent(PauseAudioFile event) {
        Log.d(TAG, "onEvent() called with: event = [" + event + "]");
        pauseAudioFile(event);
    }

    public void onEvent(final PlayAudioFile event) {
        Log.d(TAG, "onEvent() called with: event = [" + event + "]");
        // A file already on the device plays at once. Otherwise it is marked as DOWNLOADING,
        // and playAudioFile treats that state like idle once the download succeeds.
        if (AudioRecorder.isFileExists(event.getFileEntry().getFilename())) {
            Log.d(TAG, "onEvent: PlayAudioFile file exists");
            playAudioFile(event);
        } else {
            Log.d(TAG, "onEvent: PlayAudioFile file does not exist");
            // DOWNLOADING stays set while the task runs, and playAudioFile accepts that state when
            // starting.
            event.getFileEntry().setCurrentState(FileEntry.DOWNLOADING);
            new DownloadAudioFileTask(event.getFileEntry().getFilename(), new DownloadAudioFileTask.IDownloadListener() {
                @Override
                public void onSuccess(DownloadAudioMethod.DownloadedAudioFileResponse downloadedAudioFileResponse) {
                    Log.d(TAG, "1api SUCCESS DownloadAudioFileTask: onSuccess: " + downloadedAudioFileResponse.toString());
                    // The state is still DOWNLOADING here, so playAudioFile creates a new player.
                    playAudioFile(event);
                }

                @Override
                public void onCancel() {
                    // Resetting to IDLE lets a later play event try the download again.
                    event.getFileEntry().setCurrentState(FileEntry.IDLE);
                }

                @Override
                public void onError(DownloadAudioMethod.DownloadedAudioFileResponse.ResponseStatus errorStatus) {
                    Log.d(TAG, "1api SUCCESS DownloadAudioFileTask: onError: " + errorStatus.toString());
                    // The entry returns to IDLE before the error dialog appears, so the user can
                    // retry.
                    event.getFileEntry().setCurrentState(FileEntry.IDLE);
                    new ErrorDialog.Builder()
                            .message(R.string.error_download_audio_file_unknown)
                            .isError(true)
                            .buildAndShow(mFragmentManager);
                }
            }).execute();
        }
    }

    public void playAudioFile(final PlayAudioFile event) {
        // Entries are compared by id. Starting a different file stops the current player and
        // resets the previous entry to IDLE; the same id falls through to the state check.
        if (lastPlayedEvent != null && lastPlayedEvent.getFileEntry().getId() != event.getFileEntry().getId()) {
            // change state
            lastPlayedEvent.getFileEntry().setCurrentState(FileEntry.IDLE);
            if (audioRecorder != null) {
                audioRecorder.stopPlaying();
            }
        }
        // Only IDLE or DOWNLOADING creates a new player. An entry already PLAYING matches neither
        // branch, so a repeated play event does nothing.
        if (event.getFileEntry().getCurrentState().get() == FileEntry.IDLE || event.getFileEntry().getCurrentState().get() == FileEntry.DOWNLOADING) {
            event.getFileEntry().setCurrentState(FileEntry.PLAYING);
            audioRecorder = new AudioRecorder(event.getFileEntry().getFilename(), null, new AudioRecorder.PlayerListener() {
                @Override
                public void onProgressUpdate(int currentPosition, int duration) {
                    Log.d(TAG, "onProgressUpdate() called with: currentPosition = [" + currentPosition + "], duration = [" + duration + "]");
                    // Progress is stored on the entry so views bound to it can show position and
                    // duration.
                    event.getFileEntry().setCurrentPosition(currentPosition);
                    event.getFileEntry().setDuration(duration);
                }

                @Override
                public void onStop() {
                    // When playback ends the entry returns to IDLE, so the next play event starts
                    // from the beginning.
                    event.getFileEntry().setCurrentState(FileEntry.IDLE);
                }
            }, null);
            audioRecorder.startPlaying();
            // Remembered so that playing a different file later stops this one first.
            lastPlayedEvent = event;
        } else if (event.getFileEntry().getCurrentState().get() == FileEntry.PAUSED) {
            event.getFileEntry().setCurrentState(FileEntry.PLAYING);
            // Resuming uses the player created when this entry last started; no new player is
            // made.
            audioRecorder.resumePlaying();
        }
    }

    public void pauseAudioFile(PauseAudioFile event) {
        // The state changes to PAUSED even when no player exists yet. playAudioFile then treats
        // the entry as paused and only resumes.
        event.getFileEntry().setCurrentState(FileEntry.PAUSED);
        if (audioRecorder != null) {
            audioRecorder.pausePlaying();
        }
    }
    // endregion

    // region Getters + Setters
    public FileEntry getFileEntry() {
        // Returns the entry from the constructor, or the one set by the API callback or
        // setFileEntry.
        return fileEntry;
    }

    public void setFileEntry(FileEntry fileEntry) {
        this.fileEntry = fileEntry;
    }
    // endregion
}
