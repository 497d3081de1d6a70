package com.galleren.slydial.services.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.activity.MainTabsActivity;
import com.galleren.slydial.services.model.FileEntry;
import com.galleren.slydial.standin.StandInServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import static com.galleren.slydial.services.RecordingTestSupport.ANI;
import static com.galleren.slydial.services.RecordingTestSupport.clickDialogButton;
import static com.galleren.slydial.services.RecordingTestSupport.closeActivities;
import static com.galleren.slydial.services.RecordingTestSupport.collectTexts;
import static com.galleren.slydial.services.RecordingTestSupport.dialogTexts;
import static com.galleren.slydial.services.RecordingTestSupport.launch;
import static com.galleren.slydial.services.RecordingTestSupport.layOut;
import static com.galleren.slydial.services.RecordingTestSupport.openTab;
import static com.galleren.slydial.services.RecordingTestSupport.sendCampaign;
import static com.galleren.slydial.services.RecordingTestSupport.signIn;
import static com.galleren.slydial.services.RecordingTestSupport.uploadRecording;
import static com.galleren.slydial.services.RecordingTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The History tab (tab 1 of the main tabs) against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportingFragmentTest {

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @After
    public void tearDown() {
        closeActivities();
    }

    private static String inAWeekUtc() {
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        return utc.format(new Date(System.currentTimeMillis() + 7L * 24 * 3600 * 1000));
    }

    private static List<String> rowTexts(RecyclerView list, int position) {
        List<String> texts = new ArrayList<>();
        collectTexts(list.findViewHolderForAdapterPosition(position).itemView, texts);
        return texts;
    }

    @Test
    public void sentAndScheduledCampaignsAppearUnderTheirSectionsAndTheScheduledOneCanBeDeleted() throws Exception {
        StandInServer server = signIn(true);
        FileEntry file = uploadRecording("Report");
        sendCampaign(file, null, "5559876543");
        sendCampaign(file, inAWeekUtc(), "5551234567");

        MainTabsActivity tabs = launch(MainTabsActivity.class, null);
        ReportingFragment fragment = (ReportingFragment) openTab(tabs, 1);
        final RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
        waitUntil("campaigns listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        layOut(list);
        assertTrue(rowTexts(list, 0).contains("SCHEDULED"));
        assertTrue(rowTexts(list, 2).contains("COMPLETED"));
        assertEquals(0, list.getAdapter().getItemViewType(1)); // Group rows
        assertEquals(0, list.getAdapter().getItemViewType(3));

        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivDelete).performClick();
        assertTrue(dialogTexts(tabs).contains(tabs.getString(R.string.delete_campaign_message)));
        clickDialogButton(tabs, tabs.getString(R.string.button_confirm));
        waitUntil("scheduled campaign deleted", () -> server.campaigns(ANI).size() == 1);
        assertEquals(StandInServer.Campaign.COMPLETED, server.campaigns(ANI).get(0).getStatus());
        waitUntil("list reloaded", () -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void nonPremiumUserSeesTheEmptyLayoutWithItsMessage() throws Exception {
        signIn(false);
        MainTabsActivity tabs = launch(MainTabsActivity.class, null);
        ReportingFragment fragment = (ReportingFragment) openTab(tabs, 1);
        waitUntil("empty layout", () -> fragment.getView().findViewById(R.id.linEmpty).getVisibility() == View.VISIBLE);
        assertEquals(tabs.getString(R.string.error_record_a_slydial_non_premium_user),
                ((android.widget.TextView) fragment.getView().findViewById(R.id.tvEmpty)).getText().toString());
    }
}
