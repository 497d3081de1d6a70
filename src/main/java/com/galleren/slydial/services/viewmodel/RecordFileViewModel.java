/*
 * Runs a record screen on which the user names a message, taps record to start a three-second
 * countdown, then records audio through AudioRecorder, pauses, stops, plays back and finally saves
 * or sends it. An int currentState, published through data binding, drives the static binding
 * adapter, which enables, hides or restyles each control for the current state. Two Handler
 * runnables on the creating thread do the timed work: one ticks the countdown and starts the
 * recorder, and the other polls elapsed time to enforce the five-second minimum and three-minute
 * maximum. Saving stores a local FileEntry, uploads the wav and then fetches the server list,
 * where a matching entry replaces the local one and an EventBus event is posted.
 */
package com.galleren.slydial.services.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.Toast;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;
import androidx.fragment.app.FragmentManager;

import com.galleren.slydial.services.BR;
import com.galleren.slydial.services.R;
import com.galleren.slydial.services.api.ResponseParser;
import com.galleren.slydial.services.api.method.AudioListsMethod;
import com.galleren.slydial.services.api.method.UploadAudioMethod;
import com.galleren.slydial.services.config.SlydialApplication;
import com.galleren.slydial.services.dialog.ErrorDialog;
import com.galleren.slydial.services.event.ApiWrongCredentials;
import com.galleren.slydial.services.event.FileEntryRecorded;
import com.galleren.slydial.services.event.OpenContacts;
import com.galleren.slydial.services.fragment.RecordFileFragment;
import com.galleren.slydial.services.model.FileEntry;
import com.galleren.slydial.services.util.AudioRecorder;
import com.galleren.slydial.services.util.GlobalFunctions;
import com.galleren.slydial.services.util.StringUtil;
import com.galleren.slydial.services.validation.StringValidator;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedFile;

public class RecordFileViewModel extends BaseObservable {

    /**
     * Limits in milliseconds, 5,000 and 180,000. Below the minimum the stop button is dimmed and a
     * stop tap only shows a toast; above the maximum the poller stops the recorder and saves.
     */
    private static final long DURATION_MIN_LENGTH = 5 * 1000;
    private static final long DURATION_MAX_LENGTH = 180 * 1000;
    private static final String TAG = "RecordFileViewModel";

    /**
     * Values held in currentState. The countdown state is the value 5 of COUNTDOWN, declared
     * further down, and the binding adapter switches on these same numbers.
     */
    private static final int IDLE = 0;
    private static final int RECORDING = 1;
    private static final int RECORDING_PAUSED = 2;
    private static final int RECORDING_STOPED = 3;
    private static final int PLAYING_BACK = 4;
    private static final int PLAYING_PAUSED = 6;

    /**
     * state of the wave: true while playing back
     */
    public static boolean forWaveBooleanPlay = false;

    //UI (binded to XML)
    private String messageName;
    /**
     * Elapsed time text for the duration field during recording and playback; it is set to an
     * empty string while the countdown text takes its place.
     */
    private String duration;
    private String date;
    /**
     * Set to true only by onSend and to false by both save paths; read once the server list
     * confirms the upload, to decide whether the posted event also asks to open contacts.
     */
    private boolean sendAfterUploading;
    private String countdown;

    /**
     * Changed only through setCurrentState so that bound views are refreshed by the binding
     * adapter.
     */
    private int currentState = IDLE;

    //progress between the max of the duration
    private int playbackDuration;
    /**
     * This and playbackDuration come from the recorder's progress callback, both in milliseconds.
     */
    private int playbackCurrentPosition;
    /**
     * Set to true before each upload and back to false when the upload callback finishes;
     * onStartStop ignores taps while it is true.
     */
    private boolean refreshing;

    //Data
    private long durationLong;
    /**
     * Captured once when the screen is built; it is shown as the MM/dd/yyyy date and stored as the
     * date of the saved FileEntry, so a long session keeps the opening time.
     */
    private final Date now;
    private AudioRecorder audioRecorder;
    /**
     * Never shown on screen; the poller measures durationLong as elapsedRealtime minus this
     * chronometer's base, and the same instance is handed to AudioRecorder.
     */
    final Chronometer chronometerDurationLong;
    /**
     * Set to the message name plus ".wav" when recording starts; saveFileEntry stores it in the
     * FileEntry.
     */
    private String mFileName;
    Context context;

    //Dialogs
    private RecordFileFragment recordFileFragment;
    private FragmentManager fragmentManager;

    /**
     * Both handlers are created without a looper, so their runnables run on the thread that built
     * this view model.
     */
    private Handler durationHandler;
    private Runnable durationRunnable;

    public Handler countdownHandler;
    public Runnable countdownRunnable;
    /**
     * Counts down from 3; reset to 3 in the constructor and at every record tap.
     */
    private int countdownSeconds;
    /**
     * Format string read from resources; each countdown tick passes the remaining seconds into it.
     */
    private final String countdownPattern;

    /**
     * Used both as a state value and as its name says; no other constant here holds 5.
     */
    private static final int COUNTDOWN = 5;
    /**
     * Names longer than this are cut in afterTextChanged.
     */
    private static final int NAME_MAX_LENGTH = 32;

    /**
     * Builds the view model in IDLE with today's date, a zero duration and the first step of the
     * fragment shown. Nothing is recorded until onRec starts the countdown.
     */
    public RecordFileViewModel(final Context context, FragmentManager fm, RecordFileFragment recordFileFragment) {
        this.fragmentManager = fm;
        this.recordFileFragment = recordFileFragment;
        this.context = context;
        // A fresh Chronometer, created only as a time base holder.
        chronometerDurationLong = new Chronometer(context);
        durationLong = 0;
        final SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
        now = new Date();
        setDate(sdf.format(now));
        setDuration("00:00:00");
        durationHandler = new Handler();
        // Polls every 100 ms on the handler's thread. It only measures while RECORDING and keeps
        // reposting itself while recording or paused; a stopped recording or the length limit
        // ends it.
        durationRunnable = new Runnable() {
            @Override
            public void run() {
                if (currentState == RECORDING) {
                    // Only measured while RECORDING, so time spent paused is not added here; the
                    // value stays at its last reading until recording resumes.
                    durationLong = SystemClock.elapsedRealtime() - chronometerDurationLong.getBase();

                    //less than 5 sec
                    if (durationLong < DURATION_MIN_LENGTH) {
                        // The stop button stays at half opacity until five seconds have passed,
                        // marking that a stop tap would be refused.
                        recordFileFragment.binding.startStop.setAlpha(.5f);
                    } else {
                        recordFileFragment.binding.startStop.setAlpha(1f);
                    }

                    setDuration(StringUtil.millisToStringWithHours(durationLong));
                    // 3 min max
                    if (durationLong > DURATION_MAX_LENGTH) {
                        // Past 180,000 ms the recorder stops, the poller removes itself, an error
                        // dialog explains the limit and the recording is uploaded through save
                        // without waiting for the user.
                        audioRecorder.stopRecording();
                        setCurrentState(RECORDING_STOPED);
                        durationHandler.removeCallbacks(durationRunnable);
                        new ErrorDialog.Builder()
                                .message("slydial cannot be longer than three minutes.")
                                .buildAndShow(fragmentManager);
                        save();
                        return;
                    }
                }
                // Rescheduling ends once the state leaves RECORDING and RECORDING_PAUSED, so a
                // stop or a playback tap ends the polling.
                if (currentState == RECORDING || currentState == RECORDING_PAUSED) {
                    durationHandler.postDelayed(this, 100);
                }
            }
        };
        countdownHandler = new Handler();
        // Each tick lowers countdownSeconds and reschedules itself one second later. Starting from
        // 3 in onRec, the text reads 3, then 2 after one second, then 1 after two seconds, and
        // after three seconds the count reaches 0 and recording starts.
        countdownRunnable = new Runnable() {
            @Override
            public void run() {
                countdownSeconds -= 1;
                setDuration("");
                setCountdown(String.format(countdownPattern, countdownSeconds));
                if (countdownSeconds > 0) {
                    countdownHandler.postDelayed(countdownRunnable, 1000);
                } else {
                    // The count has reached zero: the countdown text is cleared and the state
                    // becomes RECORDING before the recorder exists, so the poller posted below can
                    // find RECORDING when it first runs.
                    countdownHandler.removeCallbacks(countdownRunnable);
                    setDuration("00:00:00");
                    setCountdown("");
                    setCurrentState(RECORDING);

                    // An empty name never reaches here, because onRec refuses to start the
                    // countdown without one.
                    mFileName = messageName + ".wav";
                    audioRecorder = new AudioRecorder(mFileName, chronometerDurationLong, new AudioRecorder.PlayerListener() {
                        @Override
                        public void onProgressUpdate(int elapsedMilliseconds, int durationMilliseconds) {
                            // These callbacks are used for playback: progress feeds the duration
                            // text and the progress bar, and onStop returns to RECORDING_STOPED
                            // with the recorded length shown again.
                            setDuration(StringUtil.millisToStringWithHours(elapsedMilliseconds));
                            setPlaybackDuration(durationMilliseconds);
                            setPlaybackCurrentPosition(elapsedMilliseconds);
                        }

                        @Override
                        public void onStop() {
                            setCurrentState(RECORDING_STOPED);
                            setDuration(StringUtil.millisToStringWithHours(durationLong));
                        }
                    }, recordFileFragment.binding.drawWaveView);
                    // After the recorder starts, the fragment moves to its final step and the
                    // length poller begins 200 ms later.
                    audioRecorder.startRecording();
                    recordFileFragment.showFinalStep();
                    durationHandler.postDelayed(durationRunnable, 200);
                }
            }
        };
        // countdownPattern is assigned after the runnables are built; that is enough because the
        // runnables read it only when they run later.
        countdownSeconds = 3;
        recordFileFragment.showFirstStep();
        countdownPattern = context.getString(R.string.record_countdown);
    }

    /**
     * The record screen is gone: the countdown, the length poller and the recorder stop, and
     * nothing is saved.
     */
    public void onDestroy() {
        countdownHandler.removeCallbacks(countdownRunnable);
        durationHandler.removeCallbacks(durationRunnable);
        if (audioRecorder != null) audioRecorder.stopRecording();
    }

    /**
     * One button with a different role per state: in RECORDING it stops and saves, in
     * RECORDING_PAUSED it only stops, in RECORDING_STOPED it starts playback, in PLAYING_BACK it
     * stops playback, and in PLAYING_PAUSED it resumes. IDLE and COUNTDOWN taps do nothing.
     */
    public void onStartStop(View view) {
        Log.d(TAG, "onStartStop() called with: view = [" + view + "]");
        // While an upload is running, taps are ignored so the same recording cannot be saved
        // twice.
        if (isRefreshing()) return;
        if (currentState == RECORDING) {
            // save instead
            if (durationLong < DURATION_MIN_LENGTH) {
                Toast.makeText(context, "Audio should be at least five seconds.", Toast.LENGTH_SHORT).show();
                return;
            }
            setCurrentState(RECORDING_STOPED);
            audioRecorder.stopRecording();

            //round duration to the nearest second
            if (durationLong % 1000 >= 500) {
                durationLong = durationLong - durationLong % 1000 + 1000; //round up
            }
            setDuration(StringUtil.millisToStringWithHours(durationLong));
            save();
        } else if (currentState == RECORDING_PAUSED) {
            setCurrentState(RECORDING_STOPED);
            audioRecorder.stopRecording();
            setDuration(StringUtil.millisToStringWithHours(durationLong));
        } else if (currentState == RECORDING_STOPED) {
            setCurrentState(PLAYING_BACK);
            audioRecorder.startPlaying();
        } else if (currentState == PLAYING_BACK) {
            setCurrentState(RECORDING_STOPED);
            audioRecorder.stopPlaying();
        } else if (currentState == PLAYING_PAUSED) {
            setCurrentState(PLAYING_BACK);
            audioRecorder.resumePlaying();
        }
    }

    /**
     * In IDLE it checks the name and starts the countdown; in RECORDING_PAUSED it resumes the
     * recorder. Taps in other states do nothing.
     */
    public void onRec(View view) {
        Log.d(TAG, "onRec() called with: view = [" + view + "]");
        if (currentState == IDLE) {
            // An empty name would give an empty file name, so the countdown is refused and an
            // error dialog is shown.
            if (StringValidator.isEmpty(messageName)) {
                new ErrorDialog.Builder()
                        .message(R.string.record_empty_message_warning)
                        .isError(true)
                        .buildAndShow(fragmentManager);
                return;
            }
            countdownSeconds = 3;
            // Removing any pending tick first keeps a second tap from running two countdowns at
            // once.
            countdownHandler.removeCallbacks(countdownRunnable);
            setCurrentState(COUNTDOWN);
            countdownHandler.postDelayed(countdownRunnable, 1000);
            // The duration field is blanked and the first countdown text, built from 3, is shown
            // straight away; the first tick follows one second later.
            setDuration("");
            setCountdown(String.format(countdownPattern, countdownSeconds));
        } else if (currentState == RECORDING_PAUSED) {
            setCurrentState(RECORDING);
            audioRecorder.startRecording();
        }
    }

    /**
     * Pauses recording or playback according to the current state; in IDLE it only drops any
     * pending countdown tick.
     */
    public void onPause(View view) {
        Log.d(TAG, "onPause() called with: view = [" + view + "]");
        if (currentState == IDLE) {
            countdownHandler.removeCallbacks(countdownRunnable);
        } else if (currentState == RECORDING) {
            setCurrentState(RECORDING_PAUSED);
            audioRecorder.pauseRecording();
        } else if (currentState == PLAYING_BACK) {
            setCurrentState(PLAYING_PAUSED);
            audioRecorder.pausePlaying();
        }
    }

    /**
     * Stops a paused playback before uploading, logs an analytics event and uploads without asking
     * to send.
     */
    public void onSave(View view) {
        Log.d(TAG, "onSave() called with: view = [" + view + "]");
        if (currentState == PLAYING_PAUSED) {
            audioRecorder.stopPlaying();
        }
        GlobalFunctions.addFirebaseEvent(context, "And_Added_A_File", new HashMap<>());
        sendAfterUploading = false;
        uploadFileToApi();
    }

    //same as onSave but without logging
    public void save() {
        if (currentState == PLAYING_PAUSED) {
            audioRecorder.stopPlaying();
        }
        GlobalFunctions.addFirebaseEvent(context, "And_Added_A_File", new HashMap<>());
        sendAfterUploading = false;
        uploadFileToApi();
    }

    /**
     * Uploads like onSave but marks the result for sending, so the event posted after the upload
     * asks to open contacts in multiple-select mode.
     */
    public void onSend(View view) {
        Log.d(TAG, "onSend() called with: view = [" + view + "]");
        if (currentState == PLAYING_PAUSED) {
            audioRecorder.stopPlaying();
        }
        sendAfterUploading = true;
        uploadFileToApi();
    }

    /**
     * Stores the recording locally, uploads its wav file and, on a success status, hands over to
     * downloadFilesAfterUploading, which decides whether the local entry is removed.
     */
    private void uploadFileToApi() {
        setRefreshing(true);
        // Returns null when the name is empty; in that case nothing is uploaded.
        final FileEntry savedFileEntry = saveFileEntry(); // to delete it after it will be successfully uploaded to the server
        if (savedFileEntry != null) {
            // The full path is resolved by AudioRecorder from the file name stored in the entry.
            String recordPath = AudioRecorder.getFilename(savedFileEntry.getFilename());
            File audioFile = new File(recordPath);
            TypedFile typedFile = new TypedFile("text/plain", audioFile);
            SlydialApplication.filesApi.uploadAudio("wav", typedFile, new Callback<Response>() {
                @Override
                public void success(Response response, Response response2) {
                    String returnedString = ResponseParser.parseResponse(response);
                    Log.d(TAG, "1api SUCCESS uploadAudio: STring" + returnedString);
                    UploadAudioMethod.ResponseStatus parsedResponse = UploadAudioMethod.parseServerResponse(returnedString);
                    // A null parse result shows no dialog; in every success callback the lock is
                    // released below regardless of status.
                    if (parsedResponse != null) {
                        ErrorDialog.Builder errorDialogBuilder = new ErrorDialog.Builder();
                        switch (parsedResponse) {
                            case success_ok:
                                Log.d(TAG, "1api SUCCESS uploadAudio: parsedResponse: " + parsedResponse.toString());
                                downloadFilesAfterUploading(savedFileEntry);
                                break;

                            // A credentials failure is only broadcast on the EventBus; this class
                            // does not react to it further.
                            case error_wrong_login_or_password:
                                Log.d(TAG, "1api ERROR uploadAudio: parsedResponse: " + parsedResponse.toString());
                                EventBus.getDefault().post(new ApiWrongCredentials());
                                break;

                            case error_audio_file_required:
                                Log.d(TAG, "1api ERROR uploadAudio: parsedResponse: " + parsedResponse.toString());
                                errorDialogBuilder.message(parsedResponse.toString())
                                        .buildAndShow(fragmentManager);
                                break;

                            // Any other status shows the generic upload error.
                            default:
                                errorDialogBuilder.message(R.string.error_upload_file)
                                        .isError(true)
                                        .buildAndShow(fragmentManager);
                        }
                    }
                    setRefreshing(false);
                }

                @Override
                public void failure(RetrofitError error) {
                    // A network or HTTP failure releases the lock and shows the generic upload
                    // error; the local entry stays saved.
                    setRefreshing(false);
                    Log.d(TAG, "failure() called with: error = [" + error + "]");
                    new ErrorDialog.Builder()
                            .message(R.string.error_upload_file)
                            .isError(true)
                            .buildAndShow(fragmentManager);
                }
            });
        }
    }

    /**
     * Fetches the server's file list after a successful upload. Each returned entry is saved
     * locally, then the uploaded one is found by name to delete the local copy and post
     * FileEntryRecorded.
     */
    private void downloadFilesAfterUploading(final FileEntry savedFileEntry) {
        SlydialApplication.filesApi.downloadFilesList(new Callback<Response>() {
            @Override
            public void success(Response response, Response response2) {
                String body = ResponseParser.parseResponse(response);
                Log.d(TAG, "1api SUCCESS callDownloadFilesList body: " + body);
                AudioListsMethod.AudioList parsedResponse = AudioListsMethod.parseServerResponse(body);
                if (parsedResponse != null) {
                    switch (parsedResponse.getResponseStatus()) {
                        case success_ok:
                            //put audio files to db
                            for (int i = 0; i < parsedResponse.getAudioFilesList().size(); i++) {
                                FileEntry freshFileEntry = parsedResponse.getAudioFilesList().get(i).getFileEntry();
                                freshFileEntry.save();
                            }
                            boolean fileFound = false;
                            for (int i = 0; i < parsedResponse.getAudioFilesList().size(); i++) {
                                FileEntry fileEntry = parsedResponse.getAudioFilesList().get(i).getFileEntry();
                                // Names are compared with ".wav" removed and case ignored: a
                                // server name "Hello.wav" matches a local "hello". The first match
                                // deletes the local entry and ends the loop.
                                if (fileEntry.getName().replace(".wav", "").equalsIgnoreCase(savedFileEntry.getName().replace(".wav", ""))) {
                                    fileFound = true;
                                    savedFileEntry.delete();
                                    // For a send, the event carries an OpenContacts request with
                                    // multiple selection and the local entry; for a save it
                                    // carries null.
                                    if (sendAfterUploading) {
                                        EventBus.getDefault().post(new FileEntryRecorded(fileEntry, new OpenContacts(OpenContacts.SELECT_MODE.MULTIPLE, true, savedFileEntry)));
                                    } else {
                                        EventBus.getDefault().post(new FileEntryRecorded(fileEntry, null));
                                    }
                                    break;
                                } else {
                                    fileFound = false;
                                }
                            }
                            /**
                             * if after download, the file is not in list
                             * don't delete it, only delete when the file is found in the list
                             */
                            if (!fileFound) {
                                //show server error
                                new ErrorDialog.Builder()
                                        .message(R.string.error_upload_file)
                                        .isError(true)
                                        .buildAndShow(fragmentManager);
                            }
                            break;

                        // Only success_ok and error_wrong_password are handled; any other status,
                        // or a null parse result, passes silently.
                        case error_wrong_password:
                            Log.d(TAG, "1api ERROR callDownloadFilesList: " + body + " parsedResponse: " + parsedResponse.toString());
                            EventBus.getDefault().post(new ApiWrongCredentials());
                            break;
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                Log.d(TAG, "1api failure: " + error);
                new ErrorDialog.Builder()
                        .message(R.string.error_upload_file)
                        .isError(true)
                        .buildAndShow(fragmentManager);
            }
        });
    }


    /**
     * Saves a FileEntry built from the name, the screen's creation date, the measured length in
     * milliseconds and the wav file name; returns null after an error dialog when the name is
     * empty.
     */
    private FileEntry saveFileEntry() {
        if (StringValidator.isEmpty(messageName)) {
            new ErrorDialog.Builder()
                    .message(R.string.record_empty_message_warning)
                    .isError(true)
                    .buildAndShow(fragmentManager);
            return null;
        }
        FileEntry newFileEntry = new FileEntry(messageName, now, durationLong, mFileName);
        newFileEntry.save();
        return newFileEntry;
    }

    /**
     * Runs for every view bound with stateView whenever currentState changes, and picks its rules
     * from the view's id; views with other ids are left untouched.
     */
    @BindingAdapter({"bind:stateView"})
    public static void adjustViewsToState(View view, int state) {
        Log.d(TAG, "adjustViewsToState() called with: view = [" + view.getTag() + "], state = [" + state + "]");
        // The record button is hidden during the countdown, and hidden and disabled while
        // recording, stopped or playing. It is shown again in RECORDING_PAUSED, and is enabled
        // there and in IDLE, where onRec acts.
        if (view.getId() == R.id.rec) {
            switch (state) {
                case COUNTDOWN:
                    view.setVisibility(View.GONE);
                    break;
                case PLAYING_PAUSED:
                    view.setEnabled(false);
                    break;
                case RECORDING:
                case RECORDING_STOPED:
                case PLAYING_BACK:
                    view.setVisibility(View.GONE);
                    view.setEnabled(false);
                    break;
                case RECORDING_PAUSED:
                    view.setVisibility(View.VISIBLE);
                    view.setEnabled(true);
                    break;

                default:
                    view.setEnabled(true);
                    break;
            }
        }
        // Pause is enabled only in RECORDING and PLAYING_BACK, the two states onPause acts on.
        if (view.getId() == R.id.pause) {
            switch (state) {
                case RECORDING:
                    view.setEnabled(true);
                    break;

                case PLAYING_BACK:
                    view.setEnabled(true);
                    break;

                default:
                    view.setEnabled(false);
                    break;
            }
        }
        // In RECORDING_STOPED the background is not changed, so the drawable set in the previous
        // state stays; play is shown only in PLAYING_PAUSED, and the stop drawable in the other
        // states.
        if (view.getId() == R.id.start_stop) {
            switch (state) {
                case RECORDING:
                    view.setEnabled(true);
                    view.setBackgroundResource(R.drawable.button_stop);
                    break;

                case RECORDING_PAUSED:
                    view.setEnabled(true);
                    view.setBackgroundResource(R.drawable.button_stop);
                    break;

                case RECORDING_STOPED:
                    view.setEnabled(true);
                    break;
                case PLAYING_PAUSED:
                    view.setEnabled(true);
                    view.setBackgroundResource(R.drawable.button_play);
                    break;


                case PLAYING_BACK:
                    view.setEnabled(true);
                    view.setBackgroundResource(R.drawable.button_stop);
                    break;

                default:
                    view.setEnabled(false);
                    view.setBackgroundResource(R.drawable.button_stop);
                    break;
            }
        }
        // Save and send are enabled only in RECORDING_STOPED and PLAYING_PAUSED; otherwise they
        // are disabled and their text uses the semi-transparent accent colour.
        if (view.getId() == R.id.save) {
            switch (state) {
                case RECORDING_STOPED:
                    view.setEnabled(true);
                    if (view instanceof Button) {
                        ((Button) view).setTextColor(view.getResources().getColor(R.color.colorAccent));
                    }
                    break;
                case PLAYING_PAUSED:
                    view.setEnabled(true);
                    if (view instanceof Button) {
                        ((Button) view).setTextColor(view.getResources().getColor(R.color.colorAccent));
                    }
                    break;
                default:
                    view.setEnabled(false);
                    if (view instanceof Button) {
                        ((Button) view).setTextColor(view.getResources().getColor(R.color.colorAccentSemiTrans));
                    }
                    break;
            }
        }
        if (view.getId() == R.id.send) {
            switch (state) {
                case RECORDING_STOPED:
                    view.setEnabled(true);
                    if (view instanceof Button) {
                        ((Button) view).setTextColor(view.getResources().getColor(R.color.colorAccent));
                    }
                    break;
                case PLAYING_PAUSED:
                    view.setEnabled(true);
                    if (view instanceof Button) {
                        ((Button) view).setTextColor(view.getResources().getColor(R.color.colorAccent));
                    }
                    break;
                default:
                    view.setEnabled(false);
                    if (view instanceof Button) {
                        ((Button) view).setTextColor(view.getResources().getColor(R.color.colorAccentSemiTrans));
                    }
                    break;
            }
        }
        // The name can only be edited in IDLE, so the file name chosen at countdown time stays
        // fixed afterwards.
        if (view.getId() == R.id.name) {
            switch (state) {
                case IDLE:
                    view.setEnabled(true);
                    break;
                default:
                    view.setEnabled(false);
                    break;
            }
        }
        // The progress view shows only during playback, and the static flag mirrors that for the
        // wave drawing.
        if (view.getId() == R.id.progress) {
            switch (state) {
                case PLAYING_BACK:
                    forWaveBooleanPlay = true;
                    view.setVisibility(View.VISIBLE);
                    break;
                default:
                    forWaveBooleanPlay = false;
                    view.setVisibility(View.INVISIBLE);
                    break;
            }

        }
    }

    /**
     * Returns a new watcher on each call. onTextChanged copies the raw text into messageName, and
     * afterTextChanged then trims and filters the same text.
     */
    public TextWatcher getNameTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.d(TAG, "beforeTextChanged() called with: charSequence = [" + charSequence + "], i = [" + i + "], i1 = [" + i1 + "], i2 = [" + i2 + "]");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.d(TAG, "onTextChanged() called with: charSequence = [" + charSequence + "], i = [" + i + "], i1 = [" + i1 + "], i2 = [" + i2 + "]");
                messageName = charSequence.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.d(TAG, "afterTextChanged() called with: editable = [" + editable + "]");
                // Text beyond 32 characters is cut: a 40-character paste keeps its first 32.
                if (editable.length() > NAME_MAX_LENGTH) {
                    editable.delete(NAME_MAX_LENGTH, editable.length());
                }
                String messageName = editable.toString();
                // matches needs the whole string to fit, so one character other than a letter,
                // digit or space fails it. Example: "Hi!" becomes "Hi" and an error dialog is
                // shown.
                if (!messageName.matches("^[a-zA-Z0-9 ]*")) {
                    Log.d(TAG, "afterTextChanged: invalid characters");
                    String outputString = messageName.replaceAll("[^a-zA-Z0-9 ]", "");
                    // Replacing the text fires the watcher again, so onTextChanged stores the
                    // cleaned name in the field; the local messageName above hides the field.
                    editable.clear();
                    editable.append(outputString);
                    new ErrorDialog.Builder()
                            .message(R.string.error_message_name_special_characters)
                            .isError(true)
                            .buildAndShow(fragmentManager);
                } else {
                    Log.d(TAG, "afterTextChanged: OK characters");
                }
            }
        };

    }

    @Bindable
    public int getCurrentState() {
        return currentState;
    }

    /**
     * Each set notifies its BR id so the bound views and the binding adapter rerun; setters must
     * be used instead of assigning the fields directly.
     */
    public void setCurrentState(int currentState) {
        Log.d(TAG, "setCurrentState() called with: currentState = [" + currentState + "]");
        this.currentState = currentState;
        notifyPropertyChanged(BR.currentState);
    }

    @Bindable
    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
        notifyPropertyChanged(BR.duration);
    }

    @Bindable
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
        notifyPropertyChanged(BR.date);
    }

    @Bindable
    public String getCountdown() {
        return countdown;
    }

    public void setCountdown(String countdown) {
        this.countdown = countdown;
        notifyPropertyChanged(BR.countdown);
    }

    @Bindable
    public int getPlaybackDuration() {
        return playbackDuration;
    }

    public void setPlaybackDuration(int playbackDuration) {
        this.playbackDuration = playbackDuration;
        notifyPropertyChanged(BR.playbackDuration);
    }

    @Bindable
    public int getPlaybackCurrentPosition() {
        return playbackCurrentPosition;
    }

    public void setPlaybackCurrentPosition(int playbackCurrentPosition) {
        this.playbackCurrentPosition = playbackCurrentPosition;
        notifyPropertyChanged(BR.playbackCurrentPosition);
    }

    /**
     * if true, the fragment is locked
     * means after clicking on send or save, the user must wait until the pop up shows up
     */
    @Bindable
    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Reflected in the UI through the refreshing binding; uploadFileToApi sets it before any
     * network work.
     */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        notifyPropertyChanged(BR.refreshing);
    }


    /**
     * Moves focus to the given view and hides the keyboard of the focused window; the view's
     * context must be an Activity for the cast to work.
     */
    public void hideSoftKeyboard(View view) {
        view.requestFocus();
        if (view.hasFocus()) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(((Activity) view.getContext()).getCurrentFocus().getWindowToken(), 0);
        }
    }


}
