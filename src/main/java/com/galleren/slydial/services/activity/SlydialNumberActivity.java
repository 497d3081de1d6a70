/*
 * Puts the number fragment on screen and reacts to two events from the default EventBus for as
 * long as the activity exists: a CallingEvent ends the screen with RESULT_OK, and an
 * ApiWrongCredentials event opens the wrong-password dialog.
 */
package com.galleren.slydial.services.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.galleren.slydial.services.dialog.WrongPasswordDialog;
import com.galleren.slydial.services.event.ApiWrongCredentials;
import com.galleren.slydial.services.event.CallingEvent;
import com.galleren.slydial.services.fragment.SlydialNumberFragment;

import de.greenrobot.event.EventBus;

/**
 * Hosts the number entry screen. Once the call goes out the screen closes with RESULT_OK.
 */
public class SlydialNumberActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, as in ContactActivity.
        EventBus.getDefault().register(this);
        // Only on a fresh start; after recreation the fragment manager restores the fragment
        // itself, and replacing again would build a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, SlydialNumberFragment.newInstance())
                    .commit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEvent(CallingEvent event) {
        setResult(Activity.RESULT_OK);
        finish();
    }

    public void onEvent(ApiWrongCredentials event) {
        // The static isShowing flag keeps several failing requests from stacking dialogs.
        if (!WrongPasswordDialog.isShowing) new WrongPasswordDialog(getSupportFragmentManager()).buildAdShowDialog(this);
    }
}
