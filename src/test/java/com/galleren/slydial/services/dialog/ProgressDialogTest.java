/*
 * Checks that a ProgressDialog built as non-cancelable is showing once the main looper is idled,
 * and that dismiss() both closes its Dialog and removes the fragment from the activity. The Dialog
 * is held in a local so that its state can still be read after dismissal.
 */
package com.galleren.slydial.services.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProgressDialogTest {
    @Test
    public void showsUntilDismissed() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ProgressDialog progress = new ProgressDialog.Builder().cancelable(false)
                .buildAndShow(activity.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = progress.getDialog();
        assertTrue(dialog.isShowing());
        assertFalse(progress.isCancelable());

        progress.dismiss();
        // Dismissal finishes only after the looper is idled again, and only then do isShowing and
        // the fragment list reflect it.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
    }
}
