/*
 * Drives the History tab into a campaign's details screen under Robolectric, then checks what that
 * screen shows and how its player behaves after the user leaves and returns. Before any screen
 * starts, each test signs in, uploads a recording and sends a campaign through TestScreens
 * helpers, so the History list has rows to show. Each test then starts the tabs activity, opens
 * tab index 1 and clicks the row at adapter position 1. The Intent that click records is handed to
 * ReportingDetailsActivity. Both tests poll with waitUntil, because the details load
 * asynchronously.
 */
package com.galleren.slydial.services.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.TestScreens;
import com.galleren.slydial.services.fragment.ReportingFragment;
import com.galleren.slydial.services.model.FileEntry;
import com.galleren.slydial.services.util.AudioRecorder;
import com.galleren.slydial.standin.StandInServer;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;

import static com.galleren.slydial.services.TestScreens.openTab;
import static com.galleren.slydial.services.TestScreens.sendCampaign;
import static com.galleren.slydial.services.TestScreens.signIn;
import static com.galleren.slydial.services.TestScreens.uploadRecording;
import static com.galleren.slydial.services.TestScreens.waitForRows;
import static com.galleren.slydial.services.TestScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A campaign's details, opened from its Group row in the History tab.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportingDetailsActivityTest {

    /**
     * screens.start launches each activity these tests drive; as a JUnit rule it is applied around
     * every test method.
     */
    @Rule
    public final TestScreens screens = new TestScreens();

    /**
     * Runs once before the first test, so both tests talk to the same server started by the static
     * StandInServer.start.
     */
    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @Test
    public void detailsShowTheRecordingAndEachRecipientAsDelivered() throws Exception {
        signIn("Monthly", 5f);
        FileEntry file = uploadRecording("Details");
        // The campaign goes to two numbers, which is why the details screen must end up with
        // exactly two recipient views.
        sendCampaign(file, null, "5559876543", "5551234567");

        MainTabsActivity tabs = screens.start(MainTabsActivity.class);
        ReportingFragment fragment = (ReportingFragment) openTab(tabs, 1);
        final RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
        // Waiting for two rows ensures a view holder exists at position 1, since
        // findViewHolderForAdapterPosition returns null for a position that is not laid out.
        waitForRows(list, 2);
        ((ViewGroup) list.findViewHolderForAdapterPosition(1).itemView).getChildAt(0).performClick();
        // Under Robolectric the click only records the started Intent; getNextStartedActivity
        // takes it so the test can check its target and launch it by hand.
        Intent details = shadowOf(tabs).getNextStartedActivity();
        assertEquals(ReportingDetailsActivity.class.getName(), details.getComponent().getClassName());

        // Launching with the captured Intent passes whatever extras the row put on it, so the
        // screen loads the campaign that was clicked.
        final ReportingDetailsActivity activity = screens.start(ReportingDetailsActivity.class, details);
        // Recipient views are added after an asynchronous load, so the test polls until there are
        // exactly as many as numbers were sent.
        waitUntil("recipients listed", () -> activity.binding.linContacts.getChildCount() == 2);
        // After loading, the loader must be hidden and the recording's item shown, and fileEntry
        // must name the uploaded file.
        assertEquals(View.GONE, activity.binding.loader.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.itemFile.getRoot().getVisibility());
        assertEquals(file.getFilename(), activity.fileEntry.getFilename());
        // Drawables are compared by constant state because each getDrawable call can return a new
        // instance, while drawables loaded from the same resource share their constant state.
        Drawable delivered = AppCompatResources.getDrawable(activity, R.drawable.checkmark_dark);
        for (int i = 0; i < 2; i++) {
            ImageView status = activity.binding.linContacts.getChildAt(i).findViewById(R.id.status);
            assertEquals(View.VISIBLE, status.getVisibility());
            assertEquals(delivered.getConstantState(), status.getDrawable().getConstantState());
        }
    }

    @Test
    public void aRecordingHeardBeforePlaysAfterLeavingAndComingBack() throws Exception {
        signIn("Monthly", 5f);
        FileEntry file = uploadRecording("Again");
        sendCampaign(file, null, "5559876543");
        new File(AudioRecorder.getFilename(file.getFilename())).createNewFile(); // downloaded on an earlier visit
        // Robolectric's media player needs media info for a data source before it can prepare;
        // this gives every source a 7000 ms duration and no preparation delay, so playback can
        // start at once.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(7000, 0));

        MainTabsActivity tabs = screens.start(MainTabsActivity.class);
        final RecyclerView list = openTab(tabs, 1).getView().findViewById(R.id.recyclerView);
        waitForRows(list, 2);
        ((ViewGroup) list.findViewHolderForAdapterPosition(1).itemView).getChildAt(0).performClick();
        // An ActivityController is used here instead of screens.start so the test can step the
        // activity through pause, stop, restart and resume itself.
        ActivityController<ReportingDetailsActivity> details =
                Robolectric.buildActivity(ReportingDetailsActivity.class, shadowOf(tabs).getNextStartedActivity()).setup();
        try {
            final ReportingDetailsActivity activity = details.get();
            // Leaving only after fileEntry is set makes the test cover a recording that was
            // already shown before the user left.
            waitUntil("recording shown", () -> activity.fileEntry != null);
            details.pause().stop().restart().resume(); // the user leaves before playing, then returns

            activity.binding.itemFile.playPause.performClick();
            // Advancing the main looper's clock by 2000 ms moves the shadow player forward; with a
            // 7000 ms duration it is still playing, so the position must be above zero.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
            assertTrue(activity.fileEntry.getCurrentPosition().get() > 0);
        } finally {
            // Runs even when an assertion fails, so no resumed activity is left behind after the
            // test.
            details.pause().stop().destroy();
        }
    }
}
