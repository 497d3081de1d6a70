/*
 * Robolectric tests of the History tab, opened as tab 1 of MainTabsActivity and cast to
 * ReportingFragment. Each test signs in against StandInServer, sets up campaigns or calls through
 * TestScreens helpers or ReportingViewModel.callAPI, then checks the RecyclerView rows. It also
 * checks what the server holds for ANI, through the StandInServer that signIn returns. One test
 * takes the network away through Robolectric's ConnectivityManager shadow and checks the dial
 * string of the call intent instead. Another test posts EventBus events straight to the fragment.
 */
package com.galleren.slydial.services.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.TestScreens;
import com.galleren.slydial.services.activity.MainTabsActivity;
import com.galleren.slydial.services.event.CampaignSentEvent;
import com.galleren.slydial.services.event.DialogButtonPositiveClicked;
import com.galleren.slydial.services.event.RescheduleReporting;
import com.galleren.slydial.services.model.FileEntry;
import com.galleren.slydial.services.viewmodel.ReportingViewModel;
import com.galleren.slydial.standin.StandInServer;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import static com.galleren.slydial.services.TestScreens.ANI;
import static com.galleren.slydial.services.TestScreens.clickDialogButton;
import static com.galleren.slydial.services.TestScreens.collectTexts;
import static com.galleren.slydial.services.TestScreens.dialogTexts;
import static com.galleren.slydial.services.TestScreens.openTab;
import static com.galleren.slydial.services.TestScreens.sendCampaign;
import static com.galleren.slydial.services.TestScreens.settle;
import static com.galleren.slydial.services.TestScreens.signIn;
import static com.galleren.slydial.services.TestScreens.started;
import static com.galleren.slydial.services.TestScreens.uploadRecording;
import static com.galleren.slydial.services.TestScreens.waitForRows;
import static com.galleren.slydial.services.TestScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The History tab (tab 1 of the main tabs) against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportingFragmentTest {

    @Rule
    public final TestScreens screens = new TestScreens();

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    /**
     * Gives the time seven days from now in UTC, with milliseconds and a literal Z; the L makes
     * the product long, adding 7 × 24 × 3600 × 1000 = 604,800,000 ms.
     */
    private static String inAWeekUtc() {
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        return utc.format(new Date(System.currentTimeMillis() + 7L * 24 * 3600 * 1000));
    }

    /**
     * Collects every text in the row at position; the row must already be laid out, which callers
     * ensure by waiting for the rows first.
     */
    private static List<String> rowTexts(RecyclerView list, int position) {
        return collectTexts(list.findViewHolderForAdapterPosition(position).itemView, new ArrayList<>());
    }

    @Test
    public void sentAndScheduledCampaignsAppearUnderTheirSectionsAndTheScheduledOneCanBeDeleted() throws Exception {
        // The returned server is kept so the test can check which campaigns remain after the
        // delete.
        StandInServer server = signIn("Monthly", 5f);
        FileEntry file = uploadRecording("Report");
        // One campaign is sent at once (a null time) and one is scheduled a week ahead, both with
        // the same recording.
        sendCampaign(file, null, "5559876543");
        sendCampaign(file, inAWeekUtc(), "5551234567");

        MainTabsActivity tabs = screens.start(MainTabsActivity.class);
        ReportingFragment fragment = (ReportingFragment) openTab(tabs, 1);
        final RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
        // Four rows are expected: the SCHEDULED header, the scheduled campaign, the COMPLETED
        // header and the sent campaign, in that order.
        waitForRows(list, 4);
        assertTrue(rowTexts(list, 0).contains("SCHEDULED"));
        assertTrue(rowTexts(list, 2).contains("COMPLETED"));
        assertEquals(0, list.getAdapter().getItemViewType(1)); // Group rows
        assertEquals(0, list.getAdapter().getItemViewType(3));

        // Delete on row 1, the scheduled campaign, only asks first; the campaign is removed when
        // the confirm button is clicked.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivDelete).performClick();
        assertTrue(dialogTexts(tabs).contains(tabs.getString(R.string.delete_campaign_message)));
        clickDialogButton(tabs, tabs.getString(R.string.button_confirm));
        // The server must keep one campaign, the completed one, and the list reloads to 2 rows: a
        // header and its campaign.
        waitUntil("scheduled campaign deleted", () -> server.campaigns(ANI).size() == 1);
        assertEquals(StandInServer.Campaign.COMPLETED, server.campaigns(ANI).get(0).getStatus());
        waitUntil("list reloaded", () -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void nonPremiumUserSeesTheEmptyLayoutWithItsMessage() throws Exception {
        // An empty plan and 0f sign in a user who is not premium, and the tab must show linEmpty
        // with that message.
        signIn("", 0f);
        MainTabsActivity tabs = screens.start(MainTabsActivity.class);
        ReportingFragment fragment = (ReportingFragment) openTab(tabs, 1);
        waitUntil("empty layout", () -> fragment.getView().findViewById(R.id.linEmpty).getVisibility() == View.VISIBLE);
        assertEquals(tabs.getString(R.string.error_record_a_slydial_non_premium_user),
                ((android.widget.TextView) fragment.getView().findViewById(R.id.tvEmpty)).getText().toString());
    }

    @Test
    public void aSingleCallIsListedAndItsRowCallsTheNumberBack() throws Exception {
        final StandInServer server = signIn("Monthly", 5f);
        MainTabsActivity tabs = screens.start(MainTabsActivity.class);
        // The number is passed with hyphens, and the server's call log for ANI must gain one
        // entry.
        ReportingViewModel.callAPI(tabs, "555-987-6543", tabs.getSupportFragmentManager());
        waitUntil("call placed", () -> server.callLog(ANI).size() == 1);

        // History is refreshed before the tab opens, so the new call is in the list.
        tabs.refreshAllHistory();
        ReportingFragment fragment = (ReportingFragment) openTab(tabs, 1);
        final RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
        // Two rows: the call is at position 1 with view type 1, not the campaign rows' 0, and
        // shows its digits without hyphens.
        waitForRows(list, 2);
        assertEquals(1, list.getAdapter().getItemViewType(1)); // the Single row
        assertTrue(rowTexts(list, 1).contains("5559876543"));

        ((ViewGroup) list.findViewHolderForAdapterPosition(1).itemView).getChildAt(0).performClick();
        // Clicking the row's first child must call the same digits back, making a second log
        // entry.
        waitUntil("called back", () -> server.callLog(ANI).size() == 2);
        assertEquals("5559876543", server.callLog(ANI).get(1).getNumber());
    }

    @Test
    public void offlineACallIsDialledAsTonesEndingWithTheHash() {
        signIn("Monthly", 5f);
        MainTabsActivity tabs = screens.start(MainTabsActivity.class);
        // A null active network makes the app see no connection, so callAPI starts a call intent
        // instead of reaching the server.
        shadowOf((ConnectivityManager) tabs.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ReportingViewModel.callAPI(tabs, "555-987-6543", tabs.getSupportFragmentManager());

        // The dial string ends with the callee's digits, hyphens dropped, after four commas and
        // before a final #.
        assertEquals("5550100199,,,,5559876543#", started(Intent.ACTION_CALL).getData().getSchemeSpecificPart());
    }

    @Test
    public void aRescheduleListsEachCampaignOnceAndAnotherDialogsConfirmDeletesNothing() throws Exception {
        StandInServer server = signIn("Monthly", 5f);
        // One sent campaign gives 2 rows: its section header and the campaign.
        sendCampaign(uploadRecording("Report"), null, "5559876543");
        MainTabsActivity tabs = screens.start(MainTabsActivity.class);
        ReportingFragment fragment = (ReportingFragment) openTab(tabs, 1);
        final RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
        waitForRows(list, 2);

        // RecordViewModel posts both after a reschedule; each reloads the history.
        EventBus.getDefault().post(new CampaignSentEvent());
        // Both events reload the history; after settle the count must still be 2, so the campaign
        // is not listed twice.
        EventBus.getDefault().post(new RescheduleReporting(null));
        settle();
        assertEquals(2, list.getAdapter().getItemCount());

        // The campaign form's confirm dialog, with no delete asked for here.
        EventBus.getDefault().post(new DialogButtonPositiveClicked("confirm"));
        settle();
        // Refreshing must be off and the server must keep its one campaign, so nothing was
        // deleted.
        assertFalse(fragment.binding.getViewmodel().isRefreshing());
        assertEquals(1, server.campaigns(ANI).size());
    }
}
