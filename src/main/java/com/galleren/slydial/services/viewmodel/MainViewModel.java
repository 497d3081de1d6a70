/*
 * Drives the main tabbed screen: it turns taps into navigation, dialogs or event-bus posts, and
 * routes picked contacts to the call flow. The constructor reads the current user's premium flag
 * once, and the recording actions check that flag. If the user is premium they post an
 * OpenRecordActivity event; otherwise they show an error dialog. A ContactSelected event with a
 * valid number goes straight to the slydial API call. An invalid one shows an error naming the
 * number. Saving the profile is forwarded to the profile fragment's own view model when that tab
 * is showing.
 */
package com.galleren.slydial.services.viewmodel;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.activity.MainTabsActivity;
import com.galleren.slydial.services.activity.SlydialNumberActivity;
import com.galleren.slydial.services.dao.SlydialDatabase;
import com.galleren.slydial.services.dialog.ErrorDialog;
import com.galleren.slydial.services.event.ContactSelected;
import com.galleren.slydial.services.event.NetworkErrorEvent;
import com.galleren.slydial.services.event.OpenContacts;
import com.galleren.slydial.services.event.OpenRecordActivity;
import com.galleren.slydial.services.fragment.ProfileFragment;
import com.galleren.slydial.services.util.ConnectionUtil;
import com.galleren.slydial.services.validation.PhoneNumberMockValidator;

import de.greenrobot.event.EventBus;

public class MainViewModel extends BaseViewModel{
    private static final String TAG = "MainViewModel";

    FragmentManager mManager;
    boolean isPremium = false;
    public MainViewModel(AppCompatActivity activity, boolean spinnerVisible, FragmentManager manager) {
        super(activity, spinnerVisible);
        // Read once here, so a premium change during this view model's life is not seen by the
        // recording actions.
        isPremium = SlydialDatabase.getCurrentUser().isPremium();
        mManager = manager;

    }
    @Override
    public void onStart() {
        super.onStart();
        // An offline device gets the same handling as a posted network error, once per start.
        if (!ConnectionUtil.isOnline(activity)) {
            onEvent(new NetworkErrorEvent());
        }
    }

    public void onEvent(ContactSelected event) {
        Log.d(TAG, "onEvent() called with: event = [" + event + "]");

        final String phoneNumber = event.getContact().getSelectedPhoneNumber();
        // Only a number that passes the validator reaches the API call. Any other number shows an
        // error dialog with the number filled into the message.
        if (PhoneNumberMockValidator.isValid(phoneNumber)) {
            SlydialNumberViewModel.callAPI(activity, phoneNumber, activity.getSupportFragmentManager());
        } else {
            new ErrorDialog.Builder().message(activity.getString(R.string.error_wrong_number, phoneNumber)).isError(true).buildAndShow(activity.getSupportFragmentManager());
        }
    }

    public void goToRecordingScreen(View view) {
        if (isPremium) {
            EventBus.getDefault().post(new OpenRecordActivity());
        } else {
            new ErrorDialog.Builder()
                    .message(R.string.error_record_a_slydial_non_premium_user)
                    .isError(true)
                    .buildAndShow(mFragmentManager);
        }
    }

    public void saveProfile(View view) {
        try {
            // The call is forwarded only when the host is the tabs activity and its current tab is
            // the profile fragment. In every other case nothing happens. Any exception is printed
            // and swallowed, so a failed save does not crash the screen.
            if (activity instanceof MainTabsActivity) {
                Fragment currentFragment = ((MainTabsActivity)activity).getCurrentFragment();
                if (currentFragment instanceof ProfileFragment) {
                    ((ProfileFragment)currentFragment).getProfileViewModel().onSave(view);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onSlydialNumber(View view) {
        // The dial screen is opened for a result rather than started plainly.
        Intent intent = new Intent(view.getContext(), SlydialNumberActivity.class);
        // The result comes back to the activity under this request code.
        activity.startActivityForResult(intent, MainTabsActivity.REQUEST_DIAL);
    }

    public void onRecordSlydial(View view) {
        if (isPremium) {
            EventBus.getDefault().post(new OpenRecordActivity());
        } else {
            // Same premium gate as goToRecordingScreen, but this dialog is shown through the
            // manager passed to the constructor.
            new ErrorDialog.Builder()
                    .message(R.string.error_record_a_slydial_non_premium_user)
                    .isError(true)
                    .buildAndShow(mManager);
        }
    }

    public void onSlydialContact(View view) {
        // Opening the contact list is left to whichever subscriber handles this event.
        EventBus.getDefault().post(new OpenContacts());
    }
}
