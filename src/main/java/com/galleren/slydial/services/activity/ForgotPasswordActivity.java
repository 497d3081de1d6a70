/*
 * Shows ForgotPasswordFragment over the activity's whole content view; the activity has no layout
 * of its own.
 */
package com.galleren.slydial.services.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.galleren.slydial.services.fragment.ForgotPasswordFragment;

/**
 * Hosts the forgot-password screen. Its success dialog finishes this activity when dismissed.
 */
public class ForgotPasswordActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start: after recreation the fragment manager restores the fragment, and
        // replacing it would create a new instance without its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new ForgotPasswordFragment())
                    .commit();
        }
    }
}
