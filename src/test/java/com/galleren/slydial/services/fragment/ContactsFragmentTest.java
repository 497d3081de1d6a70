package com.galleren.slydial.services.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.TabsScreens;
import com.galleren.slydial.services.activity.ContactActivity;
import com.galleren.slydial.services.adapter.ContactAdapter;
import com.galleren.slydial.services.dialog.NumberPickerDialog;
import com.galleren.slydial.services.event.OpenContacts;
import com.galleren.slydial.standin.StandInContactsProvider;
import com.galleren.slydial.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/** Job 9: pick a contact and call it; search; a contact with several numbers opens the picker. */
@RunWith(RobolectricTestRunner.class)
public class ContactsFragmentTest {

    private final TabsScreens screens = new TabsScreens();
    private StandInServer server;
    private ContactActivity screen;
    private RecyclerView list;

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @Before
    public void open() {
        server = screens.logIn("monthly");
        StandInContactsProvider contacts = screens.contacts();
        contacts.addContact("Ann Lee", false, "2125550101");
        contacts.addContact("Bob Stone", false, "(212) 555-0102", "2125550103");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactActivity.class)
                .putExtra("OpenContacts", new OpenContacts());
        screen = screens.start(ContactActivity.class, intent);
        list = screen.getCurrentFragment().getView().findViewById(R.id.recyclerView);
        screens.waitForRows(list, 2);
    }

    @After
    public void close() {
        screens.closeAll();
    }

    @Test
    public void pickingAContactCallsIt() {
        TabsScreens.rowWithText(list, "Ann Lee").findViewById(R.id.relContact).performClick();

        assertEquals("tel:5555550100", screens.started(Intent.ACTION_CALL).getDataString());
        assertEquals("2125550101", server.callLog(TabsScreens.ANI).get(0).getNumber());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void contactWithTwoNumbersShowsThePicker() {
        TabsScreens.rowWithText(list, "Bob Stone").findViewById(R.id.relContact).performClick();
        TabsScreens.idle();

        NumberPickerDialog picker = (NumberPickerDialog) screen.getSupportFragmentManager().findFragmentByTag("NumberPickerDialog");
        RecyclerView numbers = picker.getView().findViewById(R.id.recyclerView);
        screens.waitForRows(numbers, 2);
        TabsScreens.rowWithText(numbers, "Mobile 2125550103").performClick();

        assertEquals("tel:5555550100", screens.started(Intent.ACTION_CALL).getDataString());
        assertEquals("2125550103", server.callLog(TabsScreens.ANI).get(0).getNumber());
    }

    @Test
    public void searchFindsANameAndATypedNumberCanBeCalled() {
        EditText search = screen.findViewById(R.id.edtSearch);
        search.setText("bob");
        TabsScreens.idle();
        ContactAdapter adapter = (ContactAdapter) list.getAdapter();
        assertEquals(1, adapter.getItemCount());
        assertEquals("Bob Stone", adapter.getContacts().get(0).getName());

        search.setText("2125550177");
        TabsScreens.layOut(list);
        assertEquals(1, adapter.getItemCount());
        TabsScreens.rowWithText(list, "2125550177").findViewById(R.id.relContact).performClick();

        screens.started(Intent.ACTION_CALL);
        screens.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.callLog(TabsScreens.ANI).size() == 1;
            }
        });
        assertEquals("2125550177", server.callLog(TabsScreens.ANI).get(0).getNumber());
    }
}
