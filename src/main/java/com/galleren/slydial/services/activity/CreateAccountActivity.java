package com.galleren.slydial.services.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.galleren.slydial.services.fragment.CreateAccountFragment;

/**
 * Hosts the create-account screen for a verified number that has no account yet.
 */
public class CreateAccountActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new CreateAccountFragment())
                    .commit();
        }
    }
}
