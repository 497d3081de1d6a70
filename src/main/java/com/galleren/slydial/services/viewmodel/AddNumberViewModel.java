package com.galleren.slydial.services.viewmodel;

import android.util.Log;
import android.view.View;

import androidx.databinding.BaseObservable;

import com.galleren.slydial.services.event.AddNumberEvent;

import de.greenrobot.event.EventBus;

/**
 * Behind the "add a number" footer row of a new campaign: its add button asks the record screen
 * to open the dial panel, as NewCampaignViewModel.onAddNumber does.
 */
public class AddNumberViewModel extends BaseObservable {
    private static final String TAG = "AddNumberViewModel";

    public void onAdd(View view) {
        Log.d(TAG, "onAdd() called with: view = [" + view + "]");
        EventBus.getDefault().post(new AddNumberEvent());
    }
}
