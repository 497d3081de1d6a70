/*
 * Backs a dialog that lists one contact's phone numbers and lets the user pick one. The
 * constructor fills the given RecyclerView with an adapter over the contact's numbers. While
 * registered between onStart and onStop, the view model receives NumberSelected events from the
 * bus. A valid pick is written into the contact as its selected number, posted as
 * ContactWithSelectedNumber, and closes the dialog. An invalid pick shows an error and leaves the
 * dialog open for another choice.
 */
package com.galleren.slydial.services.viewmodel;

import android.app.Activity;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.adapter.NumberAdapter;
import com.galleren.slydial.services.dialog.ErrorDialog;
import com.galleren.slydial.services.dialog.NumberPickerDialog;
import com.galleren.slydial.services.event.ContactWithSelectedNumber;
import com.galleren.slydial.services.event.NumberSelected;
import com.galleren.slydial.services.model.Contact;
import com.galleren.slydial.services.validation.PhoneNumberMockValidator;

import de.greenrobot.event.EventBus;

public class NumberPickerViewModel {


    private static final String TAG = "NumberPickerViewModel";
    private final Contact contact;
    private final NumberAdapter adapter;
    private NumberPickerDialog numberPickerDialog;
    Activity activity;

    public NumberPickerViewModel(Activity activity, RecyclerView rvNumber, Contact contact, NumberPickerDialog dialog) {
        this.contact = contact;
        this.activity= activity;
        this.numberPickerDialog = dialog;
        adapter = new NumberAdapter(contact.getPhoneNumbers(), true);
        rvNumber.setAdapter(adapter);
    }

    public void onStart() {
        EventBus.getDefault().register(this);
    }

    public void onStop() {
        EventBus.getDefault().unregister(this);
    }

    public void onEvent(NumberSelected event) {
        // Validation happens before anything on the contact changes, so a rejected number never
        // becomes the selected one.
        if(!PhoneNumberMockValidator.isValid(event.getPhoneNumber().getNumber()))
        {
           onEvent(event.getPhoneNumber().getNumber());
            return;
        }

      Log.d(TAG, "onEvent() called with: event = [" + event + "]");
        // The contact object itself is changed and then posted, so receivers see the new selected
        // number on it.
        contact.setSelectedPhoneNumber(event.getPhoneNumber().getNumber());
        EventBus.getDefault().post(new ContactWithSelectedNumber(contact));
        numberPickerDialog.dismiss();
    }

    /**
     * Because its name is onEvent and the view model is registered, the bus also calls this for
     * any String posted while the dialog is open. That string is shown as a wrong number. The host
     * activity must be an AppCompatActivity for the cast below.
     */
    public void onEvent(String event) {
        Log.d(TAG, "onEvent() called with: event = [ Wrong number " + event + "]");

            new ErrorDialog.Builder()
                    .message(activity.getString(R.string.error_wrong_number, event))
                    .isError(true)
                    .buildAndShow(((AppCompatActivity)activity).getSupportFragmentManager());
        }
}
