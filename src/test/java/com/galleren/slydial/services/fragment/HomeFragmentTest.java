/*
 * Robolectric tests drive the contacts screen and the Home tab of MainTabsActivity against
 * StandInServer and a contacts provider that each test fills through contacts(). Each test signs
 * in, adds contacts with or without a star, then works the Home grid and the
 * BottomSheetEditFavoriteDialogFragment that a tap on a grid image opens. The checks are on the
 * grid adapter's item count and on whether tvNoFavorites is visible. The screens rule starts,
 * recreates and reopens the activities, and the server is started once for the whole class before
 * any test runs.
 */
package com.galleren.slydial.services.fragment;

import static com.galleren.slydial.services.TestScreens.contacts;
import static com.galleren.slydial.services.TestScreens.idle;
import static com.galleren.slydial.services.TestScreens.layOut;
import static com.galleren.slydial.services.TestScreens.rowWithText;
import static com.galleren.slydial.services.TestScreens.shownFragment;
import static com.galleren.slydial.services.TestScreens.signIn;
import static com.galleren.slydial.services.TestScreens.started;
import static com.galleren.slydial.services.TestScreens.waitForRows;
import static com.galleren.slydial.services.TestScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.TestScreens;
import com.galleren.slydial.services.activity.ContactActivity;
import com.galleren.slydial.services.activity.MainTabsActivity;
import com.galleren.slydial.services.dialog.BottomSheetEditFavoriteDialogFragment;
import com.galleren.slydial.services.event.OpenContacts;
import com.galleren.slydial.standin.StandInContactsProvider;
import com.galleren.slydial.standin.StandInServer;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** Starring a contact puts it on the Home grid; unstarring it from its sheet takes it off. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Rule
    public final TestScreens screens = new TestScreens();

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @Test
    public void starredContactIsOnTheHomeGridUntilUnstarredFromItsSheet() {
        signIn("monthly", 0f);
        // Ann Lee is added unstarred, so only the tap on favourite below can put her on the Home
        // grid.
        contacts().addContact("Ann Lee", false, "2125550101");
        // ContactActivity is started with an OpenContacts event under the extra key
        // "OpenContacts", and its list is taken from the fragment that getCurrentFragment()
        // returns.
        ContactActivity contacts = screens.start(ContactActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ContactActivity.class).putExtra("OpenContacts", new OpenContacts()));
        RecyclerView list = contacts.getCurrentFragment().getView().findViewById(R.id.recyclerView);
        waitForRows(list, 1);
        // The star is set on the contacts screen, and idle() lets that work finish before Home is
        // started.
        rowWithText(list, "Ann Lee").findViewById(R.id.favourite).performClick();
        idle();

        // Home is started only after the star, so its grid must come up with exactly the one row
        // for Ann Lee.
        MainTabsActivity main = screens.start(MainTabsActivity.class);
        View home = main.getCurrentFragment().getView();
        RecyclerView grid = home.findViewById(R.id.recyclerView);
        waitForRows(grid, 1);
        // A tap on the contact's image, not on the row, is what opens the favourite sheet found
        // below.
        rowWithText(grid, "Ann Lee").findViewById(R.id.ivImage).performClick();
        idle();

        BottomSheetEditFavoriteDialogFragment sheet = shownFragment(main, BottomSheetEditFavoriteDialogFragment.class);
        // tvDelete unstars the contact; the grid empties later, so the test waits rather than
        // asserting at once.
        sheet.getDialog().findViewById(R.id.tvDelete).performClick();

        final View empty = home.findViewById(R.id.tvNoFavorites);
        // The lambda needs a final view; the change runs from one favourite to a visible
        // tvNoFavorites and an adapter count of 0.
        waitUntil("empty favourites shown", () -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, grid.getAdapter().getItemCount());
    }

    @Test
    public void favouriteSheetShownAgainAfterRotationStillUnstars() {
        signIn("monthly", 0f);
        // Ann starts starred here, so she is on the grid from its first load.
        contacts().addContact("Ann Lee", true, "2125550101");
        MainTabsActivity main = screens.start(MainTabsActivity.class);
        RecyclerView grid = main.getCurrentFragment().getView().findViewById(R.id.recyclerView);
        waitForRows(grid, 1);
        rowWithText(grid, "Ann Lee").findViewById(R.id.ivImage).performClick();
        idle();
        // Recreating the activity while the sheet is up replaces the activity and all its views,
        // so main must point at the new instance.
        main = screens.recreate(main);

        // The sheet is looked up again on the new activity; it must still carry Ann Lee in tvTitle
        // and still unstar her.
        BottomSheetEditFavoriteDialogFragment sheet = shownFragment(main, BottomSheetEditFavoriteDialogFragment.class);
        assertEquals("Ann Lee", ((TextView) sheet.getDialog().findViewById(R.id.tvTitle)).getText().toString());
        sheet.getDialog().findViewById(R.id.tvDelete).performClick();
        // The empty view comes from the recreated activity's fragment, since views found before
        // the recreate belong to the old one.
        final View empty = main.getCurrentFragment().getView().findViewById(R.id.tvNoFavorites);
        waitUntil("empty favourites shown", () -> empty.getVisibility() == View.VISIBLE);
    }

    @Test
    public void afterACallFromAFavouritesSheetTheGridStillListsTheFavourites() {
        signIn("monthly", 0f);
        StandInContactsProvider device = contacts();
        // Two starred contacts and one unstarred, so the grid must list 2 rows and never Carla
        // Diaz.
        device.addContact("Ann Lee", true, "2125550101");
        device.addContact("Bob Stone", true, "2125550102");
        device.addContact("Carla Diaz", false, "2125550103");
        MainTabsActivity main = screens.start(MainTabsActivity.class);
        RecyclerView grid = main.getCurrentFragment().getView().findViewById(R.id.recyclerView);
        waitForRows(grid, 2);
        rowWithText(grid, "Bob Stone").findViewById(R.id.ivImage).performClick();
        idle();

        BottomSheetEditFavoriteDialogFragment sheet = shownFragment(main, BottomSheetEditFavoriteDialogFragment.class);
        // The number list in the sheet is a RecyclerView with id llCall; layOut gives it rows
        // before one is looked up by the label "Mobile 2125550102", Bob's number.
        RecyclerView numbers = sheet.getDialog().findViewById(R.id.llCall);
        layOut(numbers);
        rowWithText(numbers, "Mobile 2125550102").performClick();
        // The tap must have fired an ACTION_CALL intent before the activity is left and brought
        // back.
        started(Intent.ACTION_CALL);
        screens.leaveAndComeBack(main);

        // After returning, the grid must still hold both favourites, with tvNoFavorites gone
        // rather than shown.
        assertEquals(View.GONE, main.getCurrentFragment().getView().findViewById(R.id.tvNoFavorites).getVisibility());
        assertEquals(2, grid.getAdapter().getItemCount());
        // The grid is laid out again before the tap, and Ann's sheet must still open, so the rows
        // still respond after the return.
        layOut(grid);
        rowWithText(grid, "Ann Lee").findViewById(R.id.ivImage).performClick();
        idle();
        assertNotNull(shownFragment(main, BottomSheetEditFavoriteDialogFragment.class));
    }
}
