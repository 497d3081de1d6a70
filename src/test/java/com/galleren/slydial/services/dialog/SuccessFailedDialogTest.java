/*
 * Checks SuccessFailedDialog created by newInstance(false, message). The message appears in
 * tvMessage, and both the title and the OK button read Delete, which turns the dialog into a
 * delete question. The caller's click listener is set before show(), and clicking OK must run it
 * exactly once. An AtomicInteger does the counting because the anonymous listener can only capture
 * an effectively final local.
 */
package com.galleren.slydial.services.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galleren.slydial.services.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class SuccessFailedDialogTest {
    @Test
    public void messageTurnsItIntoADeleteQuestionWhoseOkRunsTheCallersListener() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        final AtomicInteger ok = new AtomicInteger();
        SuccessFailedDialog dialog = SuccessFailedDialog.newInstance(false, "Delete the second number?");
        dialog.setOnClickListenerOk(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ok.incrementAndGet();
            }
        });
        dialog.show(activity.getSupportFragmentManager(), "SuccessFailedDialog");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.getDialog().isShowing());

        View root = dialog.getDialog().getWindow().getDecorView();
        assertEquals("Delete the second number?", ((TextView) root.findViewById(R.id.tvMessage)).getText().toString());
        assertEquals("Delete", ((TextView) root.findViewById(R.id.tvTitleDialog)).getText().toString());
        assertEquals("Delete", ((TextView) root.findViewById(R.id.tvOK)).getText().toString());
        // performClick runs the listener synchronously, so the count is checked without idling the
        // looper.
        root.findViewById(R.id.tvOK).performClick();
        assertEquals(1, ok.get());
    }
}
