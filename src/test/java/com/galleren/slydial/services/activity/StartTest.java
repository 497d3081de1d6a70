/*
 * Launches the app's entry activity through screens.launch and checks where it sends the user. On
 * a first launch, the database gains a current user with an empty ANI and password and a non-null
 * account type, and the first fragment shown is RegMobileNumberFragment. Once that user is given
 * an ANI and a password and saved with update, the next launch starts MainTabsActivity and
 * finishes itself.
 */
package com.galleren.slydial.services.activity;

import static com.galleren.slydial.services.TestScreens.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.TestScreens;
import com.galleren.slydial.services.dao.SlydialDatabase;
import com.galleren.slydial.services.fragment.RegMobileNumberFragment;
import com.galleren.slydial.services.model.User;
import com.galleren.slydial.standin.StandInServer;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launcher routes a new install to registration and a logged-in user to the tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Rule
    public final TestScreens screens = new TestScreens();

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @Test
    public void firstStartCreatesTheUserAndShowsNumberRegistration() throws Exception {
        Activity first = screens.launch();

        User user = SlydialDatabase.getCurrentUser();
        assertNotNull(user);
        // An empty ANI and password are what a fresh install has before registration.
        assertEquals("", user.getAni());
        assertEquals("", user.getPassword());
        assertNotNull(user.getAccountType());
        assertTrue(((FragmentActivity) first).getSupportFragmentManager().getFragments().get(0) instanceof RegMobileNumberFragment);
        // the custom views draw in the app's fonts, which the resource package carries as assets
        Typeface header = ((TextView) first.findViewById(R.id.tvHeader)).getTypeface();
        // Robolectric's shadow typeface records the asset path a font was created from as its
        // family name, which shows the header's font was loaded from the app's assets.
        assertEquals("fonts/Montserrat-Bold.ttf", shadowOf(header).getFontDescription().getFamilyName());
    }

    @Test
    public void loggedInUserGoesToTheMainTabs() throws Exception {
        // The first launch is only needed to create the user row that is filled in below.
        Activity first = screens.launch();
        User user = SlydialDatabase.getCurrentUser();
        user.setAni("555-123-4567");
        user.setPassword("secret12");
        // update writes the new fields back to the database, so the second launch reads a
        // logged-in user.
        user.update();

        Activity again = screens.launch();

        // nextStarted gives the Intent the second launch started, and its target must be the tabs
        // activity.
        assertEquals(MainTabsActivity.class.getName(), nextStarted(again).getComponent().getClassName());
        assertTrue(again.isFinishing());
    }
}
