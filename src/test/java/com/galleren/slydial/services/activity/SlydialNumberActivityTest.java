package com.galleren.slydial.services.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.TabsScreens;
import com.galleren.slydial.standin.StandInServer;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/** Job 8: a typed number is placed through the server and the phone dials the access number. */
@RunWith(RobolectricTestRunner.class)
public class SlydialNumberActivityTest {

    private final TabsScreens screens = new TabsScreens();
    private StandInServer server;
    private SlydialNumberActivity screen;

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @Before
    public void open() {
        server = screens.logIn("monthly");
        // A phone's screen is in touch mode, where a tap does not move focus onto the button.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        screen = screens.start(SlydialNumberActivity.class);
    }

    @After
    public void close() {
        screens.closeAll();
    }

    @Test
    public void tenDigitNumberIsPlacedAndTheAccessNumberDialled() {
        dial("2125550199");

        Intent call = screens.started(Intent.ACTION_CALL);
        assertEquals("tel:5550100199", call.getDataString());
        assertEquals(1, server.callLog(TabsScreens.ANI).size());
        assertEquals("2125550199", server.callLog(TabsScreens.ANI).get(0).getNumber());
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void shortNumberShowsItsError() throws Exception {
        dial("212555");

        screens.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return TabsScreens.errorDialogText(screen) != null;
            }
        });
        assertTrue(TabsScreens.errorDialogText(screen).contains(screen.getString(R.string.error_ten_digit_number)));
        assertEquals(0, server.callLog(TabsScreens.ANI).size());
        assertTrue(!screen.isFinishing());
    }

    private void dial(String digits) {
        ((EditText) screen.findViewById(R.id.number)).setText(digits);
        screen.findViewById(R.id.dial).performClick();
        TabsScreens.idle();
    }
}
