/*
 * Shows LoginFragment over the content view. While the activity exists it listens on the default
 * EventBus, so a wrong-credentials event raises the wrong-password dialog.
 */
package com.galleren.slydial.services.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.galleren.slydial.services.dialog.WrongPasswordDialog;
import com.galleren.slydial.services.event.ApiWrongCredentials;
import com.galleren.slydial.services.fragment.LoginFragment;

import de.greenrobot.event.EventBus;

/**
 * Hosts the log-in screen for a verified, registered number.
 */
public class LoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered only in onDestroy, so events arrive for the activity's
        // whole life, stopped or not.
        EventBus.getDefault().register(this);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new LoginFragment())
                    .commit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEvent(ApiWrongCredentials event) {
        // WrongPasswordDialog.isShowing is a static flag. Checking it first keeps repeated
        // credential failures from stacking dialogs.
        if (!WrongPasswordDialog.isShowing) new WrongPasswordDialog(getSupportFragmentManager()).buildAdShowDialog(this);
    }
}
