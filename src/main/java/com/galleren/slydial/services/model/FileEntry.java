/*
 * Represents one recorded audio file as a database row (id, name, date, length, filename), plus
 * playback state held in observable ints that data-binding layouts can watch. The table adapter
 * reads and writes only the five row fields, so the playback state lives only in memory. Click
 * handlers turn user actions into EventBus events (play, pause, open the record screen, remove),
 * and the static helpers set icons and visibility of row views for a given state value. The
 * setters for state, position and duration write into the existing observables rather than
 * replacing them, so anything observing them sees each change.
 */
package com.galleren.slydial.services.model;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ObservableInt;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.event.OpenRecordActivity;
import com.galleren.slydial.services.event.PlayAudioFile;
import com.galleren.slydial.services.event.RemoveAudioFile;
import com.galleren.slydial.services.util.StringUtil;
import com.raizlabs.android.dbflow.structure.BaseModel;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import ru.rambler.libs.swipe_layout.SwipeLayout;

public class FileEntry extends BaseModel implements Serializable {

    private static final String TAG = "FileEntry";

    /**
     * Playback states stored in currentState; of these four, DOWNLOADING is the only one in which
     * the play button is hidden and a click on it posts nothing.
     */
    public static final int IDLE = 0;
    public static final int PLAYING = 1;
    public static final int PAUSED = 2;
    public static final int DOWNLOADING = 3;

    public static final String WAV_EXTENSION = ".wav";
    public static final String MP3_EXTENSION = ".mp3";

    /**
     * Database key, left package-private so the table adapter can read and assign it directly; the
     * adapter treats 0 as not yet stored.
     */
    @Getter
    @Setter
    long id;

    @Getter
    @Setter
    private String name;

    @Getter
    @Setter
    private Date date;

    /**
     * Length in milliseconds, since getLengthStr passes it to StringUtil.millisToString.
     */
    @Getter
    @Setter
    private long length;

    @Getter
    @Setter
    private String filename;

    /**
     * Only a getter is generated for the observables; the setters below write into this same
     * instance, so bindings made to it stay attached.
     */
    @Getter
    private ObservableInt currentState = new ObservableInt(IDLE);
    @Getter
    private ObservableInt currentPosition = new ObservableInt(0);
    @Getter
    private ObservableInt duration = new ObservableInt(0);

    public FileEntry() {
        super();
    }

    public FileEntry(String name, Date date, long length, String filename) {
        super();
        this.name = name;
        this.date = date;
        this.length = length;
        this.filename = filename;
    }

    /**
     * Builds 20 random entries with a null filename. Each name is two random numbers written in
     * base 32, each date falls within the last 86,400,000 ms (24 hours), and each length is below
     * 360,000 ms, which is under six minutes.
     */
    public static List<FileEntry> getSampleFiles() {
        List<FileEntry> fileEntries = new ArrayList<>();
        SecureRandom random = new SecureRandom();
        for (int i = 0; i < 20; i++)
            fileEntries.add(new FileEntry(
                    new BigInteger(24, random).toString(32) + " " + new BigInteger(48, random).toString(32),
                    new Date(System.currentTimeMillis() - random.nextInt(1000 * 60 * 60 * 24)),
                    random.nextInt(360000),
                    null
            ));
        return fileEntries;
    }

    /**
     * Toggles playback through the event bus rather than a player: IDLE or PAUSED posts
     * PlayAudioFile, PLAYING posts PauseAudioFile, and any other state, such as DOWNLOADING, posts
     * nothing. The view argument is only logged.
     */
    public void onPlayPause(View view) {
        Log.d(TAG, "onPlayPause() called with: view = [" + view + "]");
        if (getCurrentState().get() == IDLE || getCurrentState().get() == PAUSED)
            EventBus.getDefault().post(new PlayAudioFile(this));
        else if (getCurrentState().get() == PLAYING)
            EventBus.getDefault().post(new PauseAudioFile(this));
    }

    /**
     * Closes the swiped row, then asks for the record screen for this entry; the cast requires the
     * button's grandparent to be a SwipeLayout.
     */
    public void onSend(View view) {
        SwipeLayout swipeLayout = (SwipeLayout) view.getParent().getParent();
        if (swipeLayout != null)
            swipeLayout.animateReset();

        Log.d(TAG, "onSend() called with: view = [" + view + "]");
        EventBus.getDefault().post(new OpenRecordActivity(this));
    }

    /**
     * Same flow as onSend, but the event carries setScheduleCampaign(true) so its receiver can
     * tell a scheduling request from a plain send.
     */
    public void onSchedule(View view) {
        SwipeLayout swipeLayout = (SwipeLayout) view.getParent().getParent();
        if (swipeLayout != null)
            swipeLayout.animateReset();

        Log.d(TAG, "onSend() called with: view = [" + view + "]");
        OpenRecordActivity openRecordActivity = new OpenRecordActivity(this);
        openRecordActivity.setScheduleCampaign(true);
        EventBus.getDefault().post(openRecordActivity);
    }

    /**
     * Posts the removal first, then pauses only when this entry is playing, so an idle, paused or
     * downloading entry gets no pause event.
     */
    public void onRemove(View view) {
        SwipeLayout swipeLayout = (SwipeLayout) view.getParent().getParent();
        if (swipeLayout != null)
            swipeLayout.animateReset();

        Log.d(TAG, "onRemove() called with: view = [" + view + "]");
        EventBus.getDefault().post(new RemoveAudioFile(this));

        if (getCurrentState().get() == PLAYING)
            EventBus.getDefault().post(new PauseAudioFile(this));
    }

    /**
     * Sets one row view's appearance from a state value by matching the view's id; a view whose id
     * matches none of the branches is left unchanged. For example, PAUSED shows the play icon,
     * progress, current position and duration, and hides the loader and length.
     */
    public static void adjustViewsToState(View view, int state) {

        Log.d(TAG, "adjustViewsToState() called with: view = [" + view.getTag() + "], state = [" + state + "]");

        if (view.getId() == R.id.playPause) {
            switch (state) {
                case IDLE:
                    view.setBackgroundResource(R.drawable.ic_play_blue);
                    view.setVisibility(View.VISIBLE);
                    break;
                case PLAYING:
                    view.setBackgroundResource(R.drawable.ic_pause_blue);
                    view.setVisibility(View.VISIBLE);
                    break;
                case PAUSED:
                    view.setBackgroundResource(R.drawable.ic_play_blue);
                    view.setVisibility(View.VISIBLE);
                    break;
                case DOWNLOADING:
                    view.setVisibility(View.INVISIBLE);
                    break;
                // Unknown state values keep the button visible without changing its icon.
                default:
                    view.setVisibility(View.VISIBLE);
                    break;
            }
        }

        if (view.getId() == R.id.loader) {
            switch (state) {
                case DOWNLOADING:
                    view.setVisibility(View.VISIBLE);
                    break;
                default:
                    view.setVisibility(View.INVISIBLE);
                    break;
            }
        }

        // The listener is set again on every call for this view, replacing the previous one.
        if (view.getId() == R.id.progress) {
            // Consume all touches so the user cannot drag the progress bar
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        }

        // Playback details take no space unless a file is playing or paused; the length label
        // below follows the opposite rule, so the two never show together.
        if (view.getId() == R.id.progress || view.getId() == R.id.currentPosition || view.getId() == R.id.duration) {
            switch (state) {
                case PLAYING:
                case PAUSED:
                    view.setVisibility(View.VISIBLE);
                    break;
                default:
                    view.setVisibility(View.GONE);
                    break;
            }
        }

        if (view.getId() == R.id.length) {
            switch (state) {
                case PLAYING:
                case PAUSED:
                    view.setVisibility(View.GONE);
                    break;
                default:
                    view.setVisibility(View.VISIBLE);
                    break;
            }
        }

    }

    /**
     * Hiding uses GONE rather than INVISIBLE, so the view also gives up its layout space.
     */
    public static void changeVisibleState(ImageView button, boolean visible) {
        button.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void changeVisibleEntryState(RelativeLayout layout, boolean visible) {
        layout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Formats the date as two-digit month and day and four-digit year separated by slashes, in the
     * default locale; date must be non-null, and a new formatter is built on each call.
     */
    public String getDateStr() {
        SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
        return formatter.format(date);
    }

    public String getLengthStr() {
        return StringUtil.millisToString(length);
    }

    /**
     * ObservableInt.set notifies its observers when the value changes; each call is also logged.
     */
    public void setCurrentState(int currentState) {
        Log.d(TAG, "setCurrentState() called with: currentState = [" + currentState + "]");
        this.currentState.set(currentState);
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition.set(currentPosition);
    }

    public void setDuration(int duration) {
        this.duration.set(duration);
    }

    @Override
    public String toString() {
        return "FileEntry{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", date=" + date +
                ", length=" + length +
                ", filename='" + filename + '\'' +
                ", currentState=" + currentState +
                ", currentPosition=" + currentPosition +
                ", duration=" + duration +
                '}';
    }

    /**
     * Capitalizes the first letter and drops a trailing .wav, which is 4 characters: "memo.wav"
     * becomes "Memo" and "note" becomes "Note". The name must be non-null and at least one
     * character long after stripping, or substring throws.
     */
    public String getDisplayName() {
        if (name.endsWith(WAV_EXTENSION)) {
            String firstChar = name.substring(0, name.length() - 4).substring(0, 1).toUpperCase();
            String rest = name.substring(0, name.length() - 4).substring(1);
            return firstChar + rest;
        } else {
            String firstChar = name.substring(0, 1).toUpperCase();
            String rest = name.substring(1);
            return firstChar + rest;
        }

    }
}
