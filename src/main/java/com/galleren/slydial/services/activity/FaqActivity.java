/*
 * Shows a static FAQ screen. onCreate only inflates activity_faq and adds no state, events or
 * further logic.
 */
package com.galleren.slydial.services.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.galleren.slydial.services.R;

public class FaqActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
    }
}
