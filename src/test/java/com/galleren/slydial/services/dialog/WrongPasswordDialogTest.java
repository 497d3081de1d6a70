/*
 * Checks the guard that keeps WrongPasswordDialog from stacking. The static isShowing flag is
 * tested before any new dialog is built. Two calls in a row leave one fragment, dismissing the
 * dialog clears the flag, and a later call shows the dialog again. Because the flag is static, it
 * outlives single tests in the same process and is reset first.
 */
package com.galleren.slydial.services.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WrongPasswordDialogTest {
    /** What the hosts do on ApiWrongCredentials (ContactActivity.onEvent). */
    private static void onWrongCredentials(AppCompatActivity activity) {
        if (!WrongPasswordDialog.isShowing) new WrongPasswordDialog(activity.getSupportFragmentManager()).buildAdShowDialog(activity);
    }

    @Test
    public void showsOnceWhileShowingAndAgainAfterDismiss() {
        // The flag is reset because an earlier test in this process may have left it true, and
        // then nothing would be shown.
        WrongPasswordDialog.isShowing = false;
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();

        onWrongCredentials(activity);
        // The second call is made before the looper is idled. Only one fragment results, so the
        // flag is already true by the time the first call returns.
        onWrongCredentials(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, fm.getFragments().size());
        WrongPasswordDialog dialog = (WrongPasswordDialog) fm.getFragments().get(0);
        assertTrue(dialog.getDialog().isShowing());
        assertFalse(dialog.isCancelable());

        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // Dismissing the dialog clears the static flag, so the next wrong-credentials event can
        // show the dialog again.
        assertFalse(WrongPasswordDialog.isShowing);
        onWrongCredentials(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, fm.getFragments().size());
        assertTrue(WrongPasswordDialog.isShowing);
    }
}
