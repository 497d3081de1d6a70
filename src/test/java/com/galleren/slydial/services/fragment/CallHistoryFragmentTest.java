/*
 * Drives the Calls tab of MainTabsActivity against StandInServer. Two calls are placed through
 * SlydialApplication.callApi, and the test waits for each one to appear in the server's call log.
 * The tab is then opened and its list is checked for newest-first order. Tapping the first child
 * of the first row starts an ACTION_CALL intent and makes the server log a third call to that
 * row's number. StandInServer is started once for the class, and each test signs in its own user
 * through signIn.
 */
package com.galleren.slydial.services.fragment;

import static com.galleren.slydial.services.TestScreens.ANI;
import static com.galleren.slydial.services.TestScreens.contacts;
import static com.galleren.slydial.services.TestScreens.idle;
import static com.galleren.slydial.services.TestScreens.signIn;
import static com.galleren.slydial.services.TestScreens.started;
import static com.galleren.slydial.services.TestScreens.texts;
import static com.galleren.slydial.services.TestScreens.waitForRows;
import static com.galleren.slydial.services.TestScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.TestScreens;
import com.galleren.slydial.services.activity.MainTabsActivity;
import com.galleren.slydial.services.config.SlydialApplication;
import com.galleren.slydial.standin.StandInServer;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/** The Calls tab lists the user's own calls from the server, newest first; a tap redials. */
@RunWith(RobolectricTestRunner.class)
public class CallHistoryFragmentTest {

    @Rule
    public final TestScreens screens = new TestScreens();
    /**
     * Set by signIn inside the test; waitForCalls reads its call log.
     */
    private StandInServer server;

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @Test
    public void callsAreListedNewestFirstAndATapRedials() throws Exception {
        server = signIn("monthly", 0f);
        contacts();
        placeCall("2125550111", 1);
        Thread.sleep(1100); // the server's call dates have whole seconds
        placeCall("2125550112", 2);

        MainTabsActivity main = screens.start(MainTabsActivity.class);
        // Clicking the tab's child view switches fragments; idle lets the switch finish before the
        // current fragment's view is read.
        main.mTabParent.getChildAt(MainTabsActivity.TAB_CALLS).performClick();
        idle();
        RecyclerView calls = main.getCurrentFragment().getView().findViewById(R.id.recyclerView);
        waitForRows(calls, 2);
        // The call placed later, 2125550112, is in the first row.
        assertTrue(texts(calls.getChildAt(0)).contains("|2125550112|"));
        assertTrue(texts(calls.getChildAt(1)).contains("|2125550111|"));

        ((ViewGroup) calls.getChildAt(0)).getChildAt(0).performClick();

        // The dial intent goes to 5550100123 rather than the listed number. The listed number
        // instead reaches the server as the third logged call.
        assertEquals("tel:5550100123", started(Intent.ACTION_CALL).getDataString());
        waitForCalls(3);
        assertEquals("2125550112", server.callLog(ANI).get(2).getNumber());
    }

    /** Places a call through the app's API, as the dial screen does, and waits for the server's log. */
    private void placeCall(String number, int callsAfter) {
        // The callback ignores the outcome. Success is judged only by the server log reaching
        // callsAfter, which counts all calls so far, not only this one.
        SlydialApplication.callApi.placeCall(number, "", new Callback<Response>() {
            @Override
            public void success(Response response, Response response2) {
            }

            @Override
            public void failure(RetrofitError error) {
            }
        });
        waitForCalls(callsAfter);
    }

    private void waitForCalls(final int count) {
        // Polls until the log for the signed-in number holds exactly count entries.
        waitUntil(count + " calls on the server", () -> server.callLog(ANI).size() == count);
    }
}
