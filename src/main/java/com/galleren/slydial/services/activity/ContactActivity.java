/*
 * Hosts the contacts screen. On creation it reads an OpenContacts event and an optional contact
 * list from the launching intent, attaches the list to the event, and shows a ContactsFragment
 * built from that event. It listens on the default EventBus from onCreate until onDestroy: a
 * CallingEvent closes the screen, and ApiWrongCredentials raises a wrong-password dialog.
 */
package com.galleren.slydial.services.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.dialog.WrongPasswordDialog;
import com.galleren.slydial.services.event.ApiWrongCredentials;
import com.galleren.slydial.services.event.CallingEvent;
import com.galleren.slydial.services.event.OpenContacts;
import com.galleren.slydial.services.fragment.ContactsFragment;
import com.galleren.slydial.services.model.Contact;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class ContactActivity extends AppCompatActivity {
    Activity activity;
    ArrayList<Contact> addedContacts;
    OpenContacts event;
    ContactsFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         activity = this;
        // Registering first means the onEvent handlers below can receive events posted while the
        // fragment is being set up.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_contact);
        event = (OpenContacts) getIntent().getSerializableExtra("OpenContacts");
        addedContacts = (ArrayList<Contact>) getIntent().getSerializableExtra("AddedContacts");

        // The event's contacts are replaced only when the intent carried an "AddedContacts" list.
        if(addedContacts != null)event.setContacts(addedContacts);

        fragment = ContactsFragment.newInstance(event);
         // commitAllowingStateLoss lets the transaction go through even if the activity state was
         // already saved, where a plain commit would throw.
         getSupportFragmentManager().beginTransaction().replace(R.id.content,fragment).commitAllowingStateLoss();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEvent(CallingEvent event){
        finish();
    }

    public void onEvent(ApiWrongCredentials event){
        // The static isShowing flag stops repeated credential failures from stacking several
        // dialogs.
        if (!WrongPasswordDialog.isShowing)new WrongPasswordDialog(getSupportFragmentManager()).buildAdShowDialog(this);
    }

    public Fragment getCurrentFragment(){
        return fragment;
    }
}
