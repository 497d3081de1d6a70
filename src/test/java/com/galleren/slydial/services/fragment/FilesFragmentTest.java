/*
 * Tests the Files tab of MainTabsActivity, opened as tab 2, using recordings uploaded to
 * StandInServer. One flow lists an uploaded recording, downloads it on the first play tap, pauses
 * it, and deletes it through a confirm dialog, then waits for both the server and the list to
 * empty. Another test feeds parseServerResponse a download whose body breaks off partway. A third
 * checks that a row's send and schedule icons start activities with opposite IsSchedule extras.
 * The last shows the empty layout for the non-premium user that signIn("", 0f) creates.
 */
package com.galleren.slydial.services.fragment;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.TestScreens;
import com.galleren.slydial.services.api.method.DownloadAudioMethod;
import com.galleren.slydial.services.activity.MainTabsActivity;
import com.galleren.slydial.services.databinding.ItemFileBinding;
import com.galleren.slydial.services.model.FileEntry;
import com.galleren.slydial.services.util.AudioRecorder;
import com.galleren.slydial.standin.StandInServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.time.Duration;
import java.util.Collections;

import retrofit.client.Header;
import retrofit.client.Response;
import retrofit.mime.TypedInput;

import static com.galleren.slydial.services.TestScreens.ANI;
import static com.galleren.slydial.services.TestScreens.clickDialogButton;
import static com.galleren.slydial.services.TestScreens.openTab;
import static com.galleren.slydial.services.TestScreens.signIn;
import static com.galleren.slydial.services.TestScreens.uploadRecording;
import static com.galleren.slydial.services.TestScreens.waitForRows;
import static com.galleren.slydial.services.TestScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Files tab (tab 2 of the main tabs) against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class FilesFragmentTest {

    @Rule
    public final TestScreens screens = new TestScreens();

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @Before
    public void setUp() {
        // Robolectric's MediaPlayer needs media info for each data source; here every source
        // reports a 7000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(7000, 0));
    }

    private static FilesFragment openFilesTab(MainTabsActivity tabs) {
        FilesFragment fragment = (FilesFragment) openTab(tabs, 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)); // the list loads 300 ms later
        return fragment;
    }

    @Test
    public void listsARecordingPlaysItAfterDownloadingAndDeletesIt() throws Exception {
        StandInServer server = signIn("Monthly", 5f);
        FileEntry uploaded = uploadRecording("Memo");
        // Uploading stores nothing on the device; the file appears locally only after the play tap
        // downloads it.
        assertFalse(AudioRecorder.isFileExists(uploaded.getFilename()));

        MainTabsActivity tabs = screens.start(MainTabsActivity.class);
        FilesFragment fragment = openFilesTab(tabs);
        final RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
        waitForRows(list, 1);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Memo", ((TextView) row.findViewById(R.id.name)).getText().toString());
        // The FileEntry bound to the row is taken through data binding so that its play state can
        // be watched.
        final FileEntry entry = ((ItemFileBinding) DataBindingUtil.getBinding(row)).getFileentry();

        row.findViewById(R.id.playPause).performClick();
        // The first tap downloads and then plays. The state is polled because it reaches PLAYING
        // only after the download completes.
        waitUntil("downloaded and playing", () -> entry.getCurrentState().get() == FileEntry.PLAYING);
        // The download leaves the file on disk under the entry's file name.
        assertTrue(AudioRecorder.isFileExists(entry.getFilename()));
        row.findViewById(R.id.playPause).performClick();
        // The second tap pauses at once, with no wait.
        assertEquals(FileEntry.PAUSED, entry.getCurrentState().get());

        row.findViewById(R.id.ivDelete).performClick();
        // Delete asks for confirmation first; the dialog button whose text matches button_confirm
        // is clicked.
        clickDialogButton(tabs, tabs.getString(R.string.button_confirm));
        waitUntil("deleted on the server", () -> server.files(ANI).isEmpty());
        // The list counts as emptied only when it has no items and linEmpty is visible.
        waitUntil("list emptied", () -> list.getAdapter().getItemCount() == 0
                && fragment.getView().findViewById(R.id.linEmpty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aDownloadWhoseCopyBreaksOffIsAFileErrorAndLeavesNoFile() {
        // A body of unknown length (-1) whose stream gives four copies of a text line and then
        // throws an IOException on the next read, so the copy fails partway through.
        TypedInput body = new TypedInput() {
            public String mimeType() { return "audio/wav"; }
            public long length() { return -1; }
            public InputStream in() {
                InputStream broken = new InputStream() {
                    public int read() throws IOException { throw new IOException("connection reset"); }
                };
                String line = "RIFF....WAVEfmt ....data....0123456789\n";
                return new SequenceInputStream(new ByteArrayInputStream((line + line + line + line).getBytes()), broken);
            }
        };
        // The file name comes from the Content-Disposition header. parseServerResponse is called
        // directly, without going through the server.
        Response response = new Response("http://127.0.0.1/prod/downloadaudio", 200, "OK",
                Collections.singletonList(new Header("Content-Disposition", "attachment; filename=13_s5550100100.wav")), body);

        // A copy that breaks off is reported as file_error, and no file is left under that name.
        assertEquals(DownloadAudioMethod.DownloadedAudioFileResponse.ResponseStatus.file_error,
                DownloadAudioMethod.parseServerResponse(response).getResponseStatus());
        assertFalse(AudioRecorder.isFileExists("13_s5550100100.wav"));
    }

    @Test
    public void aRowsSendOpensTheSendNowFormAndItsScheduleTheScheduleForm() throws Exception {
        signIn("Monthly", 5f);
        uploadRecording("Memo");
        MainTabsActivity tabs = screens.start(MainTabsActivity.class);
        RecyclerView list = openFilesTab(tabs).getView().findViewById(R.id.recyclerView);
        waitForRows(list, 1);
        View row = list.findViewHolderForAdapterPosition(0).itemView;

        row.findViewById(R.id.ivSend).performClick();
        // getNextStartedActivity hands back the started intents one at a time. Each default is the
        // opposite of the expected value, so a missing extra fails the check.
        assertFalse(shadowOf(tabs).getNextStartedActivity().getBooleanExtra("IsSchedule", true));
        row.findViewById(R.id.ivSchedule).performClick();
        assertTrue(shadowOf(tabs).getNextStartedActivity().getBooleanExtra("IsSchedule", false));
    }

    @Test
    public void nonPremiumUserSeesTheEmptyLayoutWithItsMessage() {
        signIn("", 0f);
        MainTabsActivity tabs = screens.start(MainTabsActivity.class);
        FilesFragment fragment = openFilesTab(tabs);
        // No recording was uploaded, and the empty layout shows the non-premium message in place
        // of a list.
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.linEmpty).getVisibility());
        assertEquals(tabs.getString(R.string.error_record_a_slydial_non_premium_user),
                ((TextView) fragment.getView().findViewById(R.id.tvEmpty)).getText().toString());
    }
}
