/*
 * Drives RecordActivity under Robolectric through recording, playback, saving and sending
 * campaigns, and checks what the StandInServer receives. Each test signs in a user in setUp,
 * grants the audio, storage and contacts permissions, and fakes the microphone and the media
 * player. It then launches the screen with the extras that choose its mode: none for the recorder,
 * a FileEntryId for a new campaign, or a HistoryEntry to reschedule. Time moves forward on the
 * main looper through idleFor, so countdowns, length limits and timers run in test time. Dialog
 * answers are posted on the EventBus as DialogButtonPositiveClicked with the dialog's tag.
 */
package com.galleren.slydial.services.activity;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.TestScreens;
import com.galleren.slydial.services.event.ContactSelected;
import com.galleren.slydial.services.event.DialogButtonPositiveClicked;
import com.galleren.slydial.services.event.OpenContacts;
import com.galleren.slydial.services.fragment.NewCampaignFragment;
import com.galleren.slydial.services.fragment.RecordFileFragment;
import com.galleren.slydial.services.model.Contact;
import com.galleren.slydial.services.model.FileEntry;
import com.galleren.slydial.services.model.HistoryEntry;
import com.galleren.slydial.standin.StandInServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import de.greenrobot.event.EventBus;

import static com.galleren.slydial.services.TestScreens.ANI;
import static com.galleren.slydial.services.TestScreens.contacts;
import static com.galleren.slydial.services.TestScreens.dialogTexts;
import static com.galleren.slydial.services.TestScreens.signIn;
import static com.galleren.slydial.services.TestScreens.uploadRecording;
import static com.galleren.slydial.services.TestScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Recording a message and sending it as a campaign, through RecordActivity started with the
 * extras MainTabsActivity gives it, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordActivityTest {

    /**
     * Reaches the campaign through a picked contact, while TYPED_NUMBER goes in through the
     * dialer.
     */
    private static final String CONTACT_NUMBER = "5559876543";
    private static final String TYPED_NUMBER = "5551234567";

    @Rule
    public final TestScreens screens = new TestScreens();
    /**
     * Each setUp replaces it with the server that signIn returns.
     */
    private StandInServer server;

    @BeforeClass
    public static void startServer() {
        // Started once for the class; the tests use the instance that signIn returns.
        StandInServer.start();
    }

    @Before
    public void setUp() {
        // Signs in with plan Monthly and 5f and returns the server whose files and campaigns the
        // tests check.
        server = signIn("Monthly", 5f);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        // The microphone delivers silence at about real speed; any recording plays for 7 s.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                try {
                    // The short sleep on each read keeps the reading thread from spinning.
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag so whatever stops the reading thread still sees
                    // it.
                    Thread.currentThread().interrupt();
                }
                // Reporting every requested byte as read means each read counts as a full buffer.
                return sizeInBytes;
            }
        });
        // Every data source reports 7000 ms with no preparation delay, so playback has a fixed
        // length.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(7000, 0));
        // A phone's screen is in touch mode, where a tap does not move focus onto the dial button.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
    }

    /**
     * Builds the intent the tabs would send: FileEntryId and HistoryEntry only when given,
     * IsSchedule always; with neither, the recorder shows, and with a file, the campaign form
     * shows.
     */
    private RecordActivity launchRecord(Long fileEntryId, HistoryEntry historyEntry, boolean schedule) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordActivity.class);
        if (fileEntryId != null) intent.putExtra("FileEntryId", fileEntryId);
        if (historyEntry != null) intent.putExtra("HistoryEntry", historyEntry);
        intent.putExtra("IsSchedule", schedule);
        return screens.start(RecordActivity.class, intent);
    }

    /** A recording known only to this device, enough for the campaign form's own checks. */
    private static long localRecording(String name) {
        // Saved only in the local database, with a 7000 ms length and a .wav file name, so the
        // server holds no such file.
        FileEntry entry = new FileEntry(name, new Date(), 7000, name + ".wav");
        entry.save();
        return entry.getId();
    }

    /**
     * Opens the dialer from Add number, sets its number field directly and presses dial; the
     * dialer pane must show in between and hide afterwards.
     */
    private static void typeNumber(RecordActivity activity, NewCampaignFragment fragment, String number) {
        fragment.getView().findViewById(R.id.rlAddNumber).performClick();
        // Runs the posted fragment work so the dialer is attached before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.binding.dialerContent.getVisibility());
        View dialer = activity.getSupportFragmentManager().findFragmentById(R.id.dialerContent).getView();
        ((TextView) dialer.findViewById(R.id.number)).setText(number);
        dialer.findViewById(R.id.dial).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.binding.dialerContent.getVisibility());
    }

    /**
     * The fragment in the content container: RecordFileFragment or NewCampaignFragment, depending
     * on the extras.
     */
    private static Fragment content(RecordActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /**
     * Advances the main looper's clock by the given time and runs each task that falls due within
     * it.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /** Types the name, presses Done and lets the three-second countdown run out. */
    private static RecordFileFragment startRecording(RecordActivity activity, String name) {
        RecordFileFragment fragment = (RecordFileFragment) content(activity);
        fragment.binding.name.setText(name);
        // Done on the name field starts the countdown; 3100 ms covers its three seconds with a
        // margin.
        fragment.binding.name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idleFor(3100);
        return fragment;
    }

    @Test
    public void recordPauseResumeStopPlayBackAndSaveUploadsTheNamedFile() throws Exception {
        RecordActivity activity = launchRecord(null, null, false);
        RecordFileFragment fragment = startRecording(activity, "Greeting");
        assertEquals(1, fragment.viewmodel.getCurrentState()); // recording
        assertEquals(View.VISIBLE, fragment.binding.drawWaveView.getVisibility());

        // Two seconds recorded before the pause.
        idleFor(2000);
        fragment.binding.pause.performClick();
        assertEquals(2, fragment.viewmodel.getCurrentState()); // paused
        idleFor(10000); // a pause does not count
        fragment.binding.rec.performClick();
        assertEquals(1, fragment.viewmodel.getCurrentState());
        // Four more seconds make six in all, over the five-second minimum, so the stop below is
        // accepted.
        idleFor(4000);

        fragment.binding.pause.performClick();
        fragment.binding.startStop.performClick(); // stop, from pause: nothing saved yet
        assertEquals(3, fragment.viewmodel.getCurrentState());
        // Stopping keeps the take on the device; nothing reaches the server before Save.
        assertTrue(server.files(ANI).isEmpty());
        // From stopped (3), startStop plays back (4), and pressing it again returns to stopped.
        fragment.binding.startStop.performClick(); // play back
        assertEquals(4, fragment.viewmodel.getCurrentState());
        fragment.binding.startStop.performClick();
        assertEquals(3, fragment.viewmodel.getCurrentState());

        fragment.binding.save.performClick();
        // Save uploads the file and finishes with RESULT_OK; the server then holds exactly one
        // file whose name without .wav is the one typed.
        waitUntil("screen closed after saving", activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(1, server.files(ANI).size());
        assertEquals("Greeting", server.files(ANI).get(0).getName().replace(".wav", ""));
    }

    @Test
    public void blankNameAndRecordingsUnderFiveSecondsAreRefused() {
        RecordActivity activity = launchRecord(null, null, false);
        RecordFileFragment fragment = (RecordFileFragment) content(activity);
        // A name of only spaces is refused: after the countdown span the state stays idle (0) and
        // the record controls stay invisible.
        fragment.binding.name.setText("   ");
        fragment.binding.name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idleFor(3100);
        assertEquals(0, fragment.viewmodel.getCurrentState());
        assertEquals(View.INVISIBLE, fragment.binding.linRecord.getVisibility());

        fragment.binding.name.setText("Short");
        fragment.binding.name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The countdown plus 2 s of recording is under the five-second minimum, so stopping shows
        // a toast and the state stays recording.
        idleFor(3100 + 2000);
        fragment.binding.startStop.performClick();
        assertEquals("Audio should be at least five seconds.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, fragment.viewmodel.getCurrentState()); // still recording
    }

    @Test
    public void recordingStopsAndSavesItselfAtThreeMinutes() throws Exception {
        RecordActivity activity = launchRecord(null, null, false);
        RecordFileFragment fragment = startRecording(activity, "Long one");
        // 181 s is just past three minutes; by then the recorder has stopped itself (3), shown the
        // limit message and begun the upload that waitUntil waits for.
        idleFor(181000);
        assertEquals(3, fragment.viewmodel.getCurrentState());
        assertTrue(dialogTexts(activity).contains("slydial cannot be longer than three minutes."));
        waitUntil("saved on the server", () -> server.files(ANI).size() == 1);
    }

    @Test
    public void sendNowDeliversToAPickedContactAndATypedNumber() throws Exception {
        FileEntry file = uploadRecording("Hello");
        RecordActivity activity = launchRecord(file.getId(), null, false);
        NewCampaignFragment fragment = (NewCampaignFragment) content(activity);

        // contacts: ContactActivity opens in multiple-select mode and posts the selection
        fragment.getView().findViewById(R.id.rlChooseContact).performClick();
        // Robolectric records the started screen without opening it; its OpenContacts extra must
        // ask for multiple selection.
        Intent contacts = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContactActivity.class.getName(), contacts.getComponent().getClassName());
        assertEquals(OpenContacts.SELECT_MODE.MULTIPLE, ((OpenContacts) contacts.getSerializableExtra("OpenContacts")).getMode());
        // Rather than running ContactActivity, the test posts the selection it would post: one
        // mobile contact with CONTACT_NUMBER.
        ContactSelected selected = new ContactSelected(null);
        selected.setMultipleContacts(true);
        ArrayList<Contact> picked = new ArrayList<>();
        picked.add(new Contact("Ann", false, "1", "ann", CONTACT_NUMBER, "mobile", null));
        selected.setSelectedContacts(picked);
        EventBus.getDefault().post(selected);

        // The typed number goes into its own list, so each list ends with one row.
        typeNumber(activity, fragment, TYPED_NUMBER);
        assertEquals(1, ((ViewGroup) fragment.getView().findViewById(R.id.linContacts)).getChildCount());
        assertEquals(1, ((ViewGroup) fragment.getView().findViewById(R.id.linNumbers)).getChildCount());

        // Send opens a confirmation; posting DialogButtonPositiveClicked with the confirm tag acts
        // as its positive button.
        fragment.getView().findViewById(R.id.send).performClick();
        EventBus.getDefault().post(new DialogButtonPositiveClicked("confirm"));
        // The campaign is sent asynchronously; once it exists, it must be completed with both
        // numbers marked success.
        waitUntil("campaign on the server", () -> server.campaigns(ANI).size() == 1);
        StandInServer.Campaign campaign = server.campaigns(ANI).get(0);
        assertEquals(StandInServer.Campaign.COMPLETED, campaign.getStatus());
        assertEquals(2, campaign.getRecipients().size());
        assertEquals("success", campaign.getRecipients().get(CONTACT_NUMBER));
        assertEquals("success", campaign.getRecipients().get(TYPED_NUMBER));
        // Sending now ends with result code 123.
        waitUntil("result set", () -> shadowOf(activity).getResultCode() == 123);
    }

    @Test
    public void scheduleThenRescheduleTimeOnlyKeepsTheDateAndDateOnlyKeepsTheTime() throws Exception {
        FileEntry file = uploadRecording("Later");
        RecordActivity activity = launchRecord(file.getId(), null, true);
        NewCampaignFragment fragment = (NewCampaignFragment) content(activity);
        // Two days from today at 10:15:00.000, so the start can be compared with the server's to
        // the millisecond.
        Calendar first = at(Calendar.getInstance(), 10, 15);
        first.add(Calendar.DAY_OF_MONTH, 2);
        pickDate(fragment, first);
        pickTime(fragment, 10, 15);
        typeNumber(activity, fragment, TYPED_NUMBER);
        fragment.getView().findViewById(R.id.send).performClick();
        EventBus.getDefault().post(new DialogButtonPositiveClicked("confirm"));
        waitUntil("scheduled campaign", () -> server.campaigns(ANI).size() == 1);
        StandInServer.Campaign campaign = server.campaigns(ANI).get(0);
        assertEquals(StandInServer.Campaign.SCHEDULED, campaign.getStatus());
        // The server's start equals the picked date and time exactly.
        assertEquals(first.getTimeInMillis(), campaign.getStart().getTime());

        NewCampaignFragment reschedule = openReschedule(campaign);
        // A reschedule form hides both recipient rows, so only the date and time can change.
        assertEquals(View.GONE, reschedule.getView().findViewById(R.id.rlChooseContact).getVisibility());
        assertEquals(View.GONE, reschedule.getView().findViewById(R.id.rlAddNumber).getVisibility());
        pickTime(reschedule, 21, 0);
        // Changing only the time must keep first's date, so the expected start is first's day at
        // 21:00.
        final Calendar second = at(first, 21, 0);
        sendReschedule(reschedule, second);

        reschedule = openReschedule(campaign);
        // Changing only the date must keep 21:00; on a yearEnd day a week-based year pattern would
        // give a year one higher than the calendar year the server is expected to hold.
        final Calendar third = at(yearEnd(), 21, 0);
        pickDate(reschedule, third);
        sendReschedule(reschedule, third);
    }

    /** Closes what is open and opens the reschedule form for the campaign as stored now. */
    private NewCampaignFragment openReschedule(StandInServer.Campaign campaign) {
        screens.closeAll();
        // Carries the campaign's id, start and file name with status SCHEDULED, and launching with
        // it and IsSchedule true opens the reschedule form.
        HistoryEntry scheduled = new HistoryEntry("Group", campaign.getId(), campaign.getStart(), 1,
                campaign.getFilename(), "1", StandInServer.Campaign.SCHEDULED);
        return (NewCampaignFragment) content(launchRecord(null, scheduled, true));
    }

    private void sendReschedule(NewCampaignFragment reschedule, final Calendar expected) {
        // Sends the change and waits until the server's start equals expected to the millisecond;
        // a reschedule ends with result code 555.
        reschedule.getView().findViewById(R.id.send).performClick();
        EventBus.getDefault().post(new DialogButtonPositiveClicked("confirm"));
        waitUntil("start time moved", () -> server.campaigns(ANI).get(0).getStart().getTime() == expected.getTimeInMillis());
        assertEquals(555, shadowOf(reschedule.getActivity()).getResultCode());
    }

    /** That day at hour:minute. */
    private static Calendar at(Calendar day, int hour, int minute) {
        // Cloning leaves the caller's Calendar untouched, so first stays usable after at(first,
        // 21, 0).
        Calendar when = (Calendar) day.clone();
        when.set(Calendar.HOUR_OF_DAY, hour);
        when.set(Calendar.MINUTE, minute);
        // Seconds and milliseconds are zeroed, since the pickers set only the date, hour and
        // minute, so the exact comparison with the server's start can hold.
        when.set(Calendar.SECOND, 0);
        when.set(Calendar.MILLISECOND, 0);
        return when;
    }

    /** Picks this day in the date picker; the label shows the calendar year. */
    private static void pickDate(NewCampaignFragment fragment, Calendar when) {
        fragment.getView().findViewById(R.id.relSendDate).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Sets the date through the dialog's own updateDate and positive button; the label is then
        // checked against lowercase yyyy, the calendar year, in a MM/dd/yyyy form with a leading
        // space.
        date.updateDate(when.get(Calendar.YEAR), when.get(Calendar.MONTH), when.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new SimpleDateFormat(" MM/dd/yyyy", Locale.US).format(when.getTime()),
                ((TextView) fragment.getView().findViewById(R.id.tvSendDate)).getText().toString());
    }

    private static void pickTime(NewCampaignFragment fragment, int hour, int minute) {
        fragment.getView().findViewById(R.id.relSendTime).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A December 30 after this year whose week (Sunday to Saturday) holds the next January 1, so
     * that its week-based year ("YYYY") reads one more than its calendar year.
     */
    private static Calendar yearEnd() {
        // Locale.US makes Sunday the first day of the week.
        Calendar day = Calendar.getInstance(Locale.US);
        int year = day.get(Calendar.YEAR);
        do {
            // If December 30 is a Thursday, its week runs Sunday December 26 to Saturday January
            // 1; a Friday or Saturday December 30 lies in a week that ends before January 1, so
            // the loop tries the next year.
            day.set(++year, Calendar.DECEMBER, 30);
        } while (day.get(Calendar.DAY_OF_WEEK) > Calendar.THURSDAY);
        return day;
    }

    @Test
    public void campaignWithoutRecipientsShowsItsError() {
        // The recording is local only and the form gets no contacts or numbers, so confirming
        // shows the no-contacts error and creates no campaign.
        RecordActivity activity = launchRecord(localRecording("Nobody"), null, false);
        content(activity).getView().findViewById(R.id.send).performClick();
        EventBus.getDefault().post(new DialogButtonPositiveClicked("confirm"));
        assertTrue(dialogTexts(activity).contains(activity.getString(R.string.error_no_contacts)));
        assertTrue(server.campaigns(ANI).isEmpty());
    }

    @Test
    public void backAsksBeforeLeavingAndAnAbandonedRecordingIsNeverUploaded() throws Exception {
        RecordActivity activity = launchRecord(null, null, false);
        startRecording(activity, "Scrap Take");
        // Back while recording only asks; posting the answer with the cancel tag finishes the
        // screen.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertTrue(dialogTexts(activity).contains("Are you sure you want to cancel recording a message?"));
        EventBus.getDefault().post(new DialogButtonPositiveClicked("cancel"));
        assertTrue(activity.isFinishing());

        // After the screen is destroyed, 181 s passes the three-minute point at which a live
        // recording saves itself, and the server must still hold no file.
        screens.closeAll(); // the finished screen is destroyed
        idleFor(181000);
        TestScreens.settle();
        assertTrue(server.files(ANI).isEmpty());
    }

    @Test
    public void campaignFormIsShownAgainAfterRotation() {
        // recreate rebuilds the screen as a rotation would; the campaign form must come back with
        // the file's name and the Campaign header.
        RecordActivity activity = screens.recreate(launchRecord(localRecording("Turned"), null, false));
        NewCampaignFragment fragment = (NewCampaignFragment) content(activity);
        assertEquals("Turned", ((TextView) fragment.getView().findViewById(R.id.name)).getText().toString());
        assertEquals("Campaign", activity.binding.tvHeader.getText().toString());
    }

    @Test
    public void aPausedRecordingOffersTheRecordButtonBesideStopAndResumesWithIt() {
        RecordActivity activity = launchRecord(null, null, false);
        RecordFileFragment fragment = startRecording(activity, "Resume");
        idleFor(1000);
        fragment.binding.pause.performClick();
        idleFor(100);
        // Hit rectangles come from laid-out bounds, so the window's views are laid out before the
        // record and stop buttons are compared.
        TestScreens.layOut(activity.getWindow().getDecorView());
        assertTrue(fragment.binding.rec.isShown() && fragment.binding.rec.isEnabled());
        Rect rec = new Rect();
        Rect stop = new Rect();
        fragment.binding.rec.getHitRect(rec);
        fragment.binding.startStop.getHitRect(stop);
        // Non-overlapping hit areas mean a tap meant for one button cannot land on the other.
        assertFalse(Rect.intersects(rec, stop));

        fragment.binding.rec.performClick();
        idleFor(100);
        assertEquals(1, fragment.viewmodel.getCurrentState());
        // Record resumes recording (1) and hides itself again.
        assertFalse(fragment.binding.rec.isShown());
    }

    @Test
    public void aStoppedRecordingLeavesNothingPolling() {
        RecordActivity activity = launchRecord(null, null, false);
        RecordFileFragment fragment = startRecording(activity, "Quiet");
        idleFor(1000);
        fragment.binding.pause.performClick();
        fragment.binding.startStop.performClick(); // stop, from pause
        idleFor(1000);
        assertEquals(3, fragment.viewmodel.getCurrentState());
        // Duration.ZERO from getNextScheduledTaskTime means the main looper has no task queued, so
        // no timer keeps reposting itself after the stop.
        assertEquals(java.time.Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void aNumberPickedWithItsCountryCodeIsRefusedWhenTypedBefore() {
        RecordActivity activity = launchRecord(localRecording("Twice"), null, false);
        NewCampaignFragment fragment = (NewCampaignFragment) content(activity);
        typeNumber(activity, fragment, TYPED_NUMBER);

        // The typed 5551234567 and the contact's 15551234567 count as one number: clicking the
        // contact adds no row and shows the duplicate error.
        new Contact("Ann", false, "1", "ann", "1" + TYPED_NUMBER, "mobile", null).onClick(null);
        assertEquals(1, ((ViewGroup) fragment.getView().findViewById(R.id.linNumbers)).getChildCount());
        assertTrue(dialogTexts(activity).contains(activity.getString(R.string.error_duplicated_number)));
    }
}
