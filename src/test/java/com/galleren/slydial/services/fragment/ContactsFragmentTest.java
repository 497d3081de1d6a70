/*
 * Covers picking, searching and calling contacts in ContactActivity, which is opened with an
 * OpenContacts extra. Before each test a user is signed in on StandInServer and
 * StandInContactsProvider gets two contacts, one with a single number and one with two. The test
 * then waits until both rows are listed. Online, a call shows up twice: as an ACTION_CALL intent
 * to a fixed number, and as the picked number in the server's call log. With no active network,
 * the picked number travels inside the dialled string instead. The number picker is also checked
 * after the activity is recreated.
 */
package com.galleren.slydial.services.fragment;

import static com.galleren.slydial.services.TestScreens.ANI;
import static com.galleren.slydial.services.TestScreens.contacts;
import static com.galleren.slydial.services.TestScreens.idle;
import static com.galleren.slydial.services.TestScreens.layOut;
import static com.galleren.slydial.services.TestScreens.rowWithText;
import static com.galleren.slydial.services.TestScreens.signIn;
import static com.galleren.slydial.services.TestScreens.started;
import static com.galleren.slydial.services.TestScreens.waitForRows;
import static com.galleren.slydial.services.TestScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.TestScreens;
import com.galleren.slydial.services.activity.ContactActivity;
import com.galleren.slydial.services.adapter.ContactAdapter;
import com.galleren.slydial.services.dialog.NumberPickerDialog;
import com.galleren.slydial.services.event.OpenContacts;
import com.galleren.slydial.standin.StandInContactsProvider;
import com.galleren.slydial.standin.StandInServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** Pick a contact and call it; search; a contact with several numbers opens the picker. */
@RunWith(RobolectricTestRunner.class)
public class ContactsFragmentTest {

    @Rule
    public final TestScreens screens = new TestScreens();
    private StandInServer server;
    private ContactActivity screen;
    private RecyclerView list;

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @Before
    public void open() {
        server = signIn("monthly", 0f);
        StandInContactsProvider contacts = contacts();
        contacts.addContact("Ann Lee", false, "2125550101");
        // Bob Stone has one formatted number and one plain number; having two numbers is what
        // makes a tap on him open the picker.
        contacts.addContact("Bob Stone", false, "(212) 555-0102", "2125550103");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactActivity.class)
                .putExtra("OpenContacts", new OpenContacts());
        screen = screens.start(ContactActivity.class, intent);
        list = screen.getCurrentFragment().getView().findViewById(R.id.recyclerView);
        waitForRows(list, 2);
    }

    @Test
    public void pickingAContactCallsIt() {
        // The click goes to relContact inside the row rather than to the row itself.
        rowWithText(list, "Ann Lee").findViewById(R.id.relContact).performClick();

        assertEquals("tel:5555550100", started(Intent.ACTION_CALL).getDataString());
        assertEquals("2125550101", server.callLog(ANI).get(0).getNumber());
        // After a call to a contact with a single number, the activity finishes.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void contactWithTwoNumbersShowsThePicker() {
        rowWithText(list, "Bob Stone").findViewById(R.id.relContact).performClick();
        idle();

        // The picker is found by its tag, and its rows are awaited before one is clicked.
        NumberPickerDialog picker = (NumberPickerDialog) screen.getSupportFragmentManager().findFragmentByTag("NumberPickerDialog");
        RecyclerView numbers = picker.getView().findViewById(R.id.recyclerView);
        waitForRows(numbers, 2);
        // The picker row shows the number type followed by the number.
        rowWithText(numbers, "Mobile 2125550103").performClick();

        assertEquals("tel:5555550100", started(Intent.ACTION_CALL).getDataString());
        assertEquals("2125550103", server.callLog(ANI).get(0).getNumber());
    }

    @Test
    public void searchFindsANameAndATypedNumberCanBeCalled() {
        EditText search = screen.findViewById(R.id.edtSearch);
        // The search filter ignores case: the lowercase "bob" matches "Bob Stone" and leaves one
        // row.
        search.setText("bob");
        idle();
        ContactAdapter adapter = (ContactAdapter) list.getAdapter();
        assertEquals(1, adapter.getItemCount());
        assertEquals("Bob Stone", adapter.getContacts().get(0).getName());

        search.setText("2125550177");
        // A number that matches no contact still yields one row showing it. layOut lays the list
        // out again so that this row exists as a view before rowWithText looks for it.
        layOut(list);
        assertEquals(1, adapter.getItemCount());
        rowWithText(list, "2125550177").findViewById(R.id.relContact).performClick();

        started(Intent.ACTION_CALL);
        // In this case the server log is polled until the single call arrives, instead of being
        // read at once.
        waitUntil("call on the server", () -> server.callLog(ANI).size() == 1);
        assertEquals("2125550177", server.callLog(ANI).get(0).getNumber());
    }

    @Test
    public void numberPickerShownAgainAfterRotationCallsTheChosenNumber() {
        rowWithText(list, "Bob Stone").findViewById(R.id.relContact).performClick();
        idle();
        // Recreating the activity, as a rotation does, must bring the picker back under the same
        // tag with a working list.
        screen = screens.recreate(screen);

        NumberPickerDialog picker = (NumberPickerDialog) screen.getSupportFragmentManager().findFragmentByTag("NumberPickerDialog");
        RecyclerView numbers = picker.getView().findViewById(R.id.recyclerView);
        waitForRows(numbers, 2);
        rowWithText(numbers, "Mobile 2125550103").performClick();

        started(Intent.ACTION_CALL);
        // The restored picker still sends the chosen number to the server.
        assertEquals("2125550103", server.callLog(ANI).get(0).getNumber());
    }

    @Test
    public void offlineThePickedContactIsDialledAsTonesEndingWithTheHash() {
        // Clearing the active network info makes the app behave as offline.
        shadowOf((ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        rowWithText(list, "Ann Lee").findViewById(R.id.relContact).performClick();

        // Offline, the dialled string is the fixed number, then four commas (dialling pauses),
        // then the contact's number ending in '#'.
        assertEquals("5555550100,,,,2125550101#", started(Intent.ACTION_CALL).getData().getSchemeSpecificPart());
    }
}
