/*
 * Drives the list of stored audio files. It fetches the list from the files API into a
 * RecyclerView, deletes files after a confirm dialog, and plays, pauses or downloads files in
 * answer to EventBus events from the rows. Every fetched FileEntry is saved locally before
 * display, and the list is rebuilt with a new FileAdapter after each fetch. Playback shares one
 * AudioRecorder and remembers the last played event, so starting another file stops the previous
 * one. Deleting takes two steps: RemoveAudioFile shows the dialog and records the entry, and the
 * later DialogButtonPositiveClicked acts on it.
 */
package com.galleren.slydial.services.viewmodel;

import android.util.Log;

import androidx.databinding.Bindable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.activity.MainTabsActivity;
import com.galleren.slydial.services.adapter.FileAdapter;
import com.galleren.slydial.services.api.DownloadAudioFileTask;
import com.galleren.slydial.services.api.ResponseParser;
import com.galleren.slydial.services.api.method.AudioListsMethod;
import com.galleren.slydial.services.api.method.DeleteAudioMethod;
import com.galleren.slydial.services.api.method.DownloadAudioMethod;
import com.galleren.slydial.services.config.SlydialApplication;
import com.galleren.slydial.services.dao.SlydialDatabase;
import com.galleren.slydial.services.dialog.ErrorDialog;
import com.galleren.slydial.services.event.ApiWrongCredentials;
import com.galleren.slydial.services.event.CampaignSentEvent;
import com.galleren.slydial.services.event.DialogButtonPositiveClicked;
import com.galleren.slydial.services.event.PlayAudioFile;
import com.galleren.slydial.services.event.RemoveAudioFile;
import com.galleren.slydial.services.fragment.FilesFragment;
import com.galleren.slydial.services.model.FileEntry;
import com.galleren.slydial.services.model.PauseAudioFile;
import com.galleren.slydial.services.util.AudioRecorder;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class FilesViewModel extends BaseApiViewModel {
    private final static String TAG = FilesViewModel.class.getSimpleName();

    FilesFragment filesFragment;

    private RecyclerView recyclerView;

    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Backs the bindable isRefreshing; change it only through setRefreshing so that the binding is
     * told.
     */
    private boolean refreshing;

    private FileAdapter adapter;

    /**
     * The event whose file last started a new player. Its entry is reset to IDLE when a different
     * file starts or when onStop runs.
     */
    private PlayAudioFile lastPlayedEvent = null;

    /**
     * One player is shared by all rows. It is replaced each time a file starts from IDLE or
     * DOWNLOADING, and reused when a PAUSED file resumes.
     */
    private AudioRecorder audioRecorder;

    /**
     * Set when the delete dialog is shown and cleared only after a successful delete. A confirm
     * with no pending entry just dismisses the dialog.
     */
    private FileEntry fileEntryToDelete = null;

    private ErrorDialog dialogDeleteFile = null;

    /**
     * Read once at construction, so a change of premium status takes effect only in a new view
     * model.
     */
    private boolean isPremium = false;

    public FilesViewModel(RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, FragmentManager fragmentManager, final FilesFragment filesFragment) {
        this.filesFragment = filesFragment;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.mFragmentManager = fragmentManager;
        isPremium = SlydialDatabase.getCurrentUser().isPremium();
    }

    public void notifyRecyclerView() {
        // Posting on the RecyclerView runs the check 300 ms later on the main thread, where the
        // fragment's views may be touched.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Non-premium users never trigger a fetch from here; they see the empty layout
                // with an explanatory message instead.
                if (isPremium)
                    downloadFilesFromApi();
                else
                    filesFragment.showHideEmptyLayout(true, filesFragment.getString(R.string.error_record_a_slydial_non_premium_user));
            }
        }, 300);
    }

    public void setupRefresh() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is dismissed at once. Progress is then tracked only through
                // the refreshing property that downloadFilesFromApi sets.
                swipeRefreshLayout.setRefreshing(false);
                downloadFilesFromApi();
            }
        });
    }

    /**
     * Fetches the list asynchronously. refreshing stays true until the callback runs, and both
     * success and failure set it back to false on every branch. Failure only logs, so the current
     * list stays on screen.
     */
    private void downloadFilesFromApi() {
        setRefreshing(true);
        // The empty layout is hidden while loading; a successful reply decides again whether to
        // show it.
        filesFragment.showHideEmptyLayout(false);

        SlydialApplication.filesApi.downloadFilesList(new Callback<Response>() {
            @Override
            public void success(Response outerResponse, Response response) {
                String responseBody = ResponseParser.parseResponse(outerResponse);
                Log.d(TAG, "1api SUCCESS callDownloadFilesList body: " + responseBody);
                AudioListsMethod.AudioList parsedResponse = AudioListsMethod.parseServerResponse(responseBody);

                // A reply that does not parse leaves the old adapter in place and the empty layout
                // hidden.
                if (parsedResponse != null) {
                    switch (parsedResponse.getResponseStatus()) {
                        case success_ok:
                                List<String> recentAudioFiles = new ArrayList<>();
                                List<FileEntry> audioList = new ArrayList<>();
                                if (parsedResponse.getAudioFilesList() != null) {
                                    // Each entry is saved to the local database as it is read, in
                                    // server order, before the adapter is built. For example, a
                                    // list of three files gives three saved entries and three
                                    // rows; a null or empty list shows the empty layout.
                                    for (int i = 0; i < parsedResponse.getAudioFilesList().size(); i++) {
                                        FileEntry model = parsedResponse.getAudioFilesList().get(i).getFileEntry();
                                        model.save();
                                        audioList.add(model);
                                        recentAudioFiles.add(model.getFilename().toLowerCase());
                                    }
                                }

                                if (audioList.size() == 0) {
                                    filesFragment.showHideEmptyLayout(true);
                                } else {
                                    filesFragment.showHideEmptyLayout(false);
                                }

                                // A new adapter replaces the old one rather than updating it, and
                                // runLayoutAnimation is then applied to the view.
                                adapter = new FileAdapter(audioList);
                                recyclerView.setAdapter(adapter);
                                runLayoutAnimation(recyclerView);

                            break;
                        case error_wrong_password:
                            Log.d(TAG, "1api ERROR callDownloadFilesList: " + responseBody + " parsedResponse: " + parsedResponse.toString());
                            // Credential failures are posted for another subscriber to handle; the
                            // list on screen is left as it was.
                            EventBus.getDefault().post(new ApiWrongCredentials());
                            break;
                        // An unknown status is handled the same way as success_ok, so any file
                        // list that came with it is still saved and shown.
                        case unknown:
                            recentAudioFiles = new ArrayList<>();
                            audioList = new ArrayList<>();
                            if (parsedResponse.getAudioFilesList() != null) {
                                for (int i = 0; i < parsedResponse.getAudioFilesList().size(); i++) {
                                    FileEntry model = parsedResponse.getAudioFilesList().get(i).getFileEntry();
                                    model.save();
                                    audioList.add(model);
                                    recentAudioFiles.add(model.getFilename().toLowerCase());
                                }
                            }

                            if (audioList.size() == 0) {
                                filesFragment.showHideEmptyLayout(true);
                            } else {
                                filesFragment.showHideEmptyLayout(false);
                            }

                            adapter = new FileAdapter(audioList);
                            recyclerView.setAdapter(adapter);
                            runLayoutAnimation(recyclerView);
                            break;
                    }
                }

                setRefreshing(false);
            }

            @Override
            public void failure(RetrofitError error) {
                Log.d(TAG, "1api failure: " + error);
                setRefreshing(false);
            }
        });
    }

    /**
     * Any dialog's confirm button posts this event, so the pending entry, not the event, decides
     * whether a delete happens. Nothing happens while the fragment's view is hidden.
     */
    public void onEvent(final DialogButtonPositiveClicked event) {
        if (filesFragment.isViewVisible()) {
            if (dialogDeleteFile != null) {
                dialogDeleteFile.dismiss();
            }
            if (fileEntryToDelete != null) {
                // An entry whose name equals its filename with ".wav" removed is
                // deleted only from the local database. Every other entry is deleted on the server
                // first.
                if (fileEntryToDelete.getName().equalsIgnoreCase(fileEntryToDelete.getFilename().replace(".wav", ""))) {
                    // For example, a name of Intro with a filename of intro.wav matches, since
                    // case is ignored. Only the local row is removed, and the list is then fetched
                    // again.
                    fileEntryToDelete.delete();
                    fileEntryToDelete = null;
                    downloadFilesFromApi();
                } else {
                    // The callbacks read fileEntryToDelete when the reply arrives, not when the
                    // call is made.
                    SlydialApplication.filesApi.deleteAudioFile(fileEntryToDelete.getFilename(), new Callback<Response>() {
                        @Override
                        public void success(Response outerResponse, Response response) {
                            String responseBody = ResponseParser.parseResponse(outerResponse);
                            Log.d(TAG, "1api SUCCESS deleteAudioFile body: " + responseBody);
                            DeleteAudioMethod.ResponseStatus parsedResponse = DeleteAudioMethod.parseServerResponse(responseBody);
                            // A reply that does not parse shows nothing and leaves the entry
                            // pending.
                            if (parsedResponse != null) {
                                ErrorDialog.Builder dialogBuilder = new ErrorDialog.Builder();
                                switch (parsedResponse) {
                                    case success_ok:
                                        Log.d(TAG, "1api SUCCESS deleteAudioFile: " + responseBody + " parsedResponse: " + parsedResponse.toString());
                                        fileEntryToDelete.delete();
                                        fileEntryToDelete = null;
                                        downloadFilesFromApi();
                                        break;
                                    // The entry stays pending and stays in the list; only an error
                                    // dialog is shown.
                                    case error_audio_file_not_found:
                                        Log.d(TAG, "1api ERROR deleteAudioFile: " + responseBody + " parsedResponse: " + parsedResponse.toString());
                                        dialogBuilder
                                                .message(R.string.error_remove_audio_file)
                                                .isError(true)
                                                .buildAndShow(mFragmentManager);
                                        break;
                                    case error_wrong_login_or_password:
                                        // Credential failures are left to another subscriber, and
                                        // the entry stays pending.
                                        EventBus.getDefault().post(new ApiWrongCredentials());
                                        break;
                                }
                            }


                        }

                        @Override
                        public void failure(RetrofitError error) {
                            ErrorDialog.Builder dialogBuilder = new ErrorDialog.Builder();
                            dialogBuilder
                                    .message(R.string.error_remove_audio_file_unknown)
                                    .isError(true)
                                    .buildAndShow(mFragmentManager);
                        }
                    });
                }
            }
        }
    }

    /**
     * The dialog is kept so that the confirm handler can dismiss it, and the entry is remembered
     * for that handler. Events that arrive while the view is hidden are ignored.
     */
    public void onEvent(RemoveAudioFile event) {
        if (filesFragment.isViewVisible()) {
            Log.d(TAG, "onEvent() called with: event = [" + event + "]");
            dialogDeleteFile = new ErrorDialog.Builder()
                    .message(R.string.delete_file_message)
                    .title(R.string.delete_file_title)
                    .buttonPositive(R.string.button_confirm)
                    .button(R.string.button_no)
                    .buildAndShow(mFragmentManager);
            fileEntryToDelete = event.getFileEntry();
        }
    }

    public void onEvent(PauseAudioFile event) {
        Log.d(TAG, "onEvent() called with: event = [" + event + "]");
        // Unlike the delete events, pausing happens whether or not the fragment's view is visible.
        pauseAudioFile(event);
    }

    public void onEvent(final PlayAudioFile event) {
        Log.d(TAG, "onEvent() called with: event = [" + event + "]");
        // A file already on the device plays straight away. Otherwise its state is DOWNLOADING while it
        // downloads, and playback starts when the download succeeds.
        if (AudioRecorder.isFileExists(event.getFileEntry().getFilename())) {
            Log.d(TAG, "onEvent: PlayAudioFile file exists");
            playAudioFile(event);
        } else {
            Log.d(TAG, "onEvent: PlayAudioFile file does not exist");
            event.getFileEntry().setCurrentState(FileEntry.DOWNLOADING);
            new DownloadAudioFileTask(event.getFileEntry().getFilename(), new DownloadAudioFileTask.IDownloadListener() {
                @Override
                public void onSuccess(DownloadAudioMethod.DownloadedAudioFileResponse response) {
                    Log.d(TAG, "1api SUCCESS DownloadAudioFileTask: onSuccess: " + response.toString());
                    // The entry is still DOWNLOADING at this point, which playAudioFile accepts as
                    // a starting state, so playback begins without a second tap.
                    playAudioFile(event);
                }

                @Override
                public void onCancel() {
                    // Cancel and error both return the row to IDLE so it can be tapped again.
                    event.getFileEntry().setCurrentState(FileEntry.IDLE);
                }

                @Override
                public void onError(DownloadAudioMethod.DownloadedAudioFileResponse.ResponseStatus error) {
                    Log.d(TAG, "1api SUCCESS DownloadAudioFileTask: onError: " + error.toString());
                    // The row goes back to IDLE before the dialog, so the user can retry once it
                    // is dismissed.
                    event.getFileEntry().setCurrentState(FileEntry.IDLE);
                    ErrorDialog.Builder dialogBuilder = new ErrorDialog.Builder();
                    dialogBuilder
                            .message(R.string.error_download_audio_file_unknown)
                            .isError(true)
                            .buildAndShow(mFragmentManager);
                }
            }).execute();
        }
    }

    // Playback states: 0 stopped, 1 playing, 2 paused, 3 downloading
    private void playAudioFile(final PlayAudioFile event) {
        // Starting a different file resets the previous row to IDLE and stops its player, so only one
        // file plays at a time.
        if (lastPlayedEvent != null && lastPlayedEvent.getFileEntry().getId() != event.getFileEntry().getId()) {
            lastPlayedEvent.getFileEntry().setCurrentState(FileEntry.IDLE);

            if (audioRecorder != null) {
                audioRecorder.stopPlaying();
            }
        }

        // DOWNLOADING is included so that playback begins straight after a download. A file that is
        // already PLAYING is left alone.
        if (event.getFileEntry().getCurrentState().get() == FileEntry.IDLE || event.getFileEntry().getCurrentState().get() == FileEntry.DOWNLOADING) {
            event.getFileEntry().setCurrentState(FileEntry.PLAYING);

            // The recorder plays the entry's filename. Its listener copies position and duration
            // into the entry for the row to show, and returns the entry to IDLE when playback
            // stops.
            audioRecorder = new AudioRecorder(event.getFileEntry().getFilename(), null, new AudioRecorder.PlayerListener() {
                @Override
                public void onProgressUpdate(int currentPosition, int duration) {
                    Log.d(TAG, "onProgressUpdate() called with: currentPosition = [" + currentPosition + "], duration = [" + duration + "]");
                    event.getFileEntry().setCurrentPosition(currentPosition);
                    event.getFileEntry().setDuration(duration);
                }

                @Override
                public void onStop() {
                    event.getFileEntry().setCurrentState(FileEntry.IDLE);
                }
            }, null);

            audioRecorder.startPlaying();

            // Recorded only when a new player starts, not on resume, so it always names the file
            // the shared recorder was built for.
            lastPlayedEvent = event;
        } else if (event.getFileEntry().getCurrentState().get() == FileEntry.PAUSED) {
            // Resuming reuses the shared recorder instead of creating a new one, so playback
            // continues from where it paused.
            event.getFileEntry().setCurrentState(FileEntry.PLAYING);
            audioRecorder.resumePlaying();
        }
    }

    private void pauseAudioFile(PauseAudioFile event) {
        // The state becomes PAUSED even when no recorder exists yet.
        event.getFileEntry().setCurrentState(FileEntry.PAUSED);
        // Pausing goes to the shared recorder, whichever file it was built for.
        if (audioRecorder != null) {
            audioRecorder.pausePlaying();
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
        // Only the last started file is reset and its player stopped; if no file has played,
        // nothing happens.
        if (lastPlayedEvent != null) {
            lastPlayedEvent.getFileEntry().setCurrentState(FileEntry.IDLE);

            if (audioRecorder != null) {
                audioRecorder.stopPlaying();
            }
        }
    }

    public void onResume() {

    }

    @Bindable
    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(final boolean refreshing) {
        // Each call notifies the binding, even when the value has not changed.
        this.refreshing = refreshing;
        notifyPropertyChanged(35);
    }

    public void onEvent(CampaignSentEvent event) {
        // Switches to the history tab after a campaign is sent, but only when the hosting activity
        // is a MainTabsActivity; a null event or any other host is ignored.
        if (event != null && filesFragment.getActivity() instanceof MainTabsActivity) {
            ((MainTabsActivity) filesFragment.getActivity()).changeFragment(MainTabsActivity.TAB_HISTORY, false);
        }
    }

}
