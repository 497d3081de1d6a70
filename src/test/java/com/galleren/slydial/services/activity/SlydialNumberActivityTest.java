/*
 * Checks the number-entry screen: a typed number is sent to the server, and the screen then starts
 * an ACTION_CALL Intent and finishes with RESULT_OK. Before each test, open signs in, keeps the
 * returned server so its call log for ANI can be read, switches to touch mode and starts the
 * screen. The dial helper types digits, taps the dial button and idles, so assertions run after
 * the request has been handled. A number that is too short shows an error dialog and leaves the
 * call log empty.
 */
package com.galleren.slydial.services.activity;

import static com.galleren.slydial.services.TestScreens.ANI;
import static com.galleren.slydial.services.TestScreens.errorDialogText;
import static com.galleren.slydial.services.TestScreens.idle;
import static com.galleren.slydial.services.TestScreens.signIn;
import static com.galleren.slydial.services.TestScreens.started;
import static com.galleren.slydial.services.TestScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.TestScreens;
import com.galleren.slydial.services.viewmodel.SlydialNumberViewModel;
import com.galleren.slydial.standin.StandInServer;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** A typed number is placed through the server and the phone dials the access number. */
@RunWith(RobolectricTestRunner.class)
public class SlydialNumberActivityTest {

    @Rule
    public final TestScreens screens = new TestScreens();
    /**
     * Set in open from signIn's result; the tests read its call log to see which numbers reached
     * the server.
     */
    private StandInServer server;
    private SlydialNumberActivity screen;

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @Before
    public void open() {
        server = signIn("monthly", 0f);
        // A phone's screen is in touch mode, where a tap does not move focus onto the button.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        screen = screens.start(SlydialNumberActivity.class);
    }

    @Test
    public void tenDigitNumberIsPlacedAndTheAccessNumberDialled() {
        dial("2125550199");

        // started finds the Intent with this action; the expected data is a fixed number, not the
        // digits that were typed.
        Intent call = started(Intent.ACTION_CALL);
        assertEquals("tel:5550100199", call.getDataString());
        // Exactly one log entry shows the number was placed once, with the typed digits as given.
        assertEquals(1, server.callLog(ANI).size());
        assertEquals("2125550199", server.callLog(ANI).get(0).getNumber());
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void shortNumberShowsItsError() throws Exception {
        dial("212555");

        waitUntil("error dialog", () -> errorDialogText(screen) != null);
        assertTrue(errorDialogText(screen).contains(screen.getString(R.string.error_ten_digit_number)));
        // The short number never reached the server, and the screen stays open so the user can
        // correct it.
        assertEquals(0, server.callLog(ANI).size());
        assertTrue(!screen.isFinishing());
    }

    @Test
    public void aCallPlacedFromTheApplicationContextDialsTheAccessNumber() {
        // Calls the view model's static entry point with the application rather than the activity
        // as context, and with a dashed number; the log entry shows the dashes stripped down to
        // ten digits.
        SlydialNumberViewModel.callAPI(RuntimeEnvironment.getApplication(), "212-555-0199", screen.getSupportFragmentManager());

        Intent call = started(Intent.ACTION_CALL);
        assertEquals("tel:5550100199", call.getDataString());
        assertEquals("2125550199", server.callLog(ANI).get(0).getNumber());
    }

    /**
     * Used by the tests that go through the UI; idle runs pending work so the server reply and any
     * resulting Intent or dialog are in place before the caller asserts.
     */
    private void dial(String digits) {
        ((EditText) screen.findViewById(R.id.number)).setText(digits);
        screen.findViewById(R.id.dial).performClick();
        idle();
    }
}
