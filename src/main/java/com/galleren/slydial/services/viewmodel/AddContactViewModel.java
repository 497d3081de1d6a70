package com.galleren.slydial.services.viewmodel;

import android.util.Log;
import android.view.View;

import androidx.databinding.BaseObservable;

import com.galleren.slydial.services.event.AddContactEvent;

import de.greenrobot.event.EventBus;

/**
 * Behind the "add a contact" footer row of a new campaign: its add button asks the record screen
 * to open the contacts, as NewCampaignViewModel.onAddContact does.
 */
public class AddContactViewModel extends BaseObservable {
    private static final String TAG = "AddContactViewModel";

    public void onAdd(View view) {
        Log.d(TAG, "onAdd() called with: view = [" + view + "]");
        EventBus.getDefault().post(new AddContactEvent());
    }
}
