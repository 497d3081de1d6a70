/*
 * A dialog the user cannot cancel, whose one button empties the current user's ANI and password,
 * closes the dialog and restarts at the registration screen. A caller builds it with a
 * FragmentManager and then calls buildAdShowDialog, which shows it and sets the static isShowing
 * flag. That flag is shared by all instances and is cleared in onDismiss.
 */
package com.galleren.slydial.services.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.activity.RegMobileNumberActivity;
import com.galleren.slydial.services.dao.SlydialDatabase;
import com.galleren.slydial.services.databinding.DialogWrongPasswordBinding;
import com.galleren.slydial.services.model.User;

/**
 * Shown when the server refuses the stored login. Its button logs the user out the way the
 * profile's logout does and opens the registration screen. isShowing stays true from show until
 * dismiss, so hosts show at most one at a time.
 */
public class WrongPasswordDialog extends DialogFragment {
    private static final String TAG = "WrongPasswordDialog";
    /**
     * Because it is static, one flag covers every instance: it is set right after show is
     * requested and reset on dismiss.
     */
    public static boolean isShowing = false;

    private FragmentManager fragmentManager;
    private Activity activity;

    public WrongPasswordDialog() {
        // Required empty public constructor
    }

    public WrongPasswordDialog(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * The activity is kept for the button, while show uses the manager given to the constructor,
     * so call this only on an instance built with one.
     */
    public void buildAdShowDialog(Activity activity) {
        this.activity = activity;
        show(fragmentManager, TAG);
        isShowing = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the title bar and applies MyDialogTheme.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyDialogTheme);
        // Back presses and outside taps don't close it, so the button is the only way out.
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DialogWrongPasswordBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_wrong_password, container, false);
        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                User user = SlydialDatabase.getCurrentUser();
                if (user != null) {
                    // The fields are set to empty strings rather than null, and update then
                    // persists them.
                    user.setAni("");
                    user.setPassword("");
                    user.update();
                }
                dismiss();
                // Prefers the activity passed to buildAdShowDialog and otherwise uses the
                // fragment's host.
                Activity host = activity != null ? activity : getActivity();
                host.startActivity(new Intent(host, RegMobileNumberActivity.class));
                // Finishes the host and the activities beneath it that share its affinity, so back
                // does not return to the logged-in screens.
                host.finishAffinity();
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after super, so the flag resets only once the dialog has been dismissed.
        isShowing = false;
    }
}
