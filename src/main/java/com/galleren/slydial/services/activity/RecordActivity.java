/*
 * Hosts RecordViewModel, which drives the recording and campaign screens inside this activity's
 * layout. The activity reads the intent extras and hands them, with the fragment manager and two
 * content containers, to the view model. It then forwards the start and stop callbacks, Back and
 * permission results to it. It also listens on EventBus from onCreate to onDestroy for credential
 * failures.
 */
package com.galleren.slydial.services.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.databinding.ActivityRecordBinding;
import com.galleren.slydial.services.dialog.WrongPasswordDialog;
import com.galleren.slydial.services.event.ApiWrongCredentials;
import com.galleren.slydial.services.model.HistoryEntry;
import com.galleren.slydial.services.viewmodel.RecordViewModel;

import de.greenrobot.event.EventBus;

/**
 * Records a message and sends, schedules or reschedules it as a campaign. The extras choose the
 * start: "FileEntryId" opens the campaign form for that recording, "HistoryEntry" for that
 * campaign, neither opens the recorder; "IsSchedule" asks for a scheduled send. The result codes
 * are set by RecordViewModel.
 */
public class RecordActivity extends AppCompatActivity {
    private static final String TAG = "RecordActivity";

    /**
     * The contacts permission request made by RecordViewModel.hasContactsPermission.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_CONTACTS = 3;

    ActivityRecordBinding binding;
    RecordViewModel viewmodel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the activity's whole life, until onDestroy, before the view model exists.
        EventBus.getDefault().register(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_record);

        // hasExtra separates "no recording" from an id of 0, since getLongExtra alone would return
        // the default 0. No extra gives null; an extra of 42 gives 42.
        Long fileEntryId = getIntent().hasExtra("FileEntryId") ? getIntent().getLongExtra("FileEntryId", 0) : null;
        // Null when the extra is absent; a present extra must be a HistoryEntry for the cast.
        HistoryEntry historyEntry = (HistoryEntry) getIntent().getSerializableExtra("HistoryEntry");
        boolean isSchedule = getIntent().getBooleanExtra("IsSchedule", false);
        Log.d(TAG, "onCreate: fileEntryId = [" + fileEntryId + "], historyEntry = [" + historyEntry + "], isSchedule = [" + isSchedule + "]");

        // The binding must exist first, because its contactsContent and dialerContent views are
        // passed in.
        viewmodel = new RecordViewModel(this, false, R.id.content, binding.contactsContent,
                binding.dialerContent, fileEntryId, historyEntry, getSupportFragmentManager(), isSchedule);
        binding.setViewmodel(viewmodel);
    }

    @Override
    protected void onStart() {
        super.onStart();
        viewmodel.onStart();
    }

    @Override
    protected void onStop() {
        viewmodel.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The activity's own Back handling runs only when onBack returns false.
        if (!viewmodel.onBack()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSIONS_REQUEST_READ_CONTACTS) {
            // Requires at least two results, with the first two both granted. A single result or
            // any denial leaves contacts closed.
            if (grantResults.length > 1
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                viewmodel.openContactsOnPermissionGranted();
            }
        } else {
            // Every fragment currently attached receives the result and checks the request code
            // itself.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    public void changeTextHeader(String text) {
        binding.tvHeader.setText(text);
    }

    public void onEvent(ApiWrongCredentials event) {
        // The static flag stops repeated credential failures from stacking dialogs.
        if (!WrongPasswordDialog.isShowing) new WrongPasswordDialog(getSupportFragmentManager()).buildAdShowDialog(this);
    }
}
