package com.galleren.slydial.services.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.dao.SlydialDatabase;
import com.galleren.slydial.services.fragment.RegMobileNumberFragment;
import com.galleren.slydial.services.model.User;

/**
 * The app's launcher and the host of the mobile-number registration screen. A new install gets
 * its single User row here; a logged-in user goes straight on to the main tabs.
 */
public class RegMobileNumberActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (SlydialDatabase.getCurrentUser() == null) {
            // The first insert into the empty table takes id 1, CURRENT_USER_ID.
            User user = new User("", "", "", "");
            user.setAccountType(getString(R.string.free_account));
            user.insert();
        }
        if (User.isUserLoggedIn()) {
            startActivity(MainTabsActivity.getMainIntent(this));
            finish();
            return;
        }
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new RegMobileNumberFragment())
                    .commit();
        }
    }
}
