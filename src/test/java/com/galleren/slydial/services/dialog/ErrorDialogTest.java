/*
 * Shows ErrorDialog through its Builder inside a Robolectric activity, then checks the texts and
 * views it puts on screen and what its buttons do. A Listener registered on the default EventBus
 * records the parent name of each DialogButtonPositiveClicked event, so a test can tell whether a
 * click posted one. The listener is registered before each test and unregistered after it, so
 * events do not carry over between tests. The show helper idles the main looper so the dialog
 * exists and is showing before its views are looked up.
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
import com.galleren.slydial.services.event.DialogButtonPositiveClicked;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

@RunWith(RobolectricTestRunner.class)
public class ErrorDialogTest {
    /**
     * EventBus finds onEvent by its name and parameter type. The list keeps parent names in
     * posting order.
     */
    public static class Listener {
        final List<String> positive = new ArrayList<>();

        public void onEvent(DialogButtonPositiveClicked event) {
            positive.add(event.getParentName());
        }
    }

    private AppCompatActivity activity;
    private final Listener listener = new Listener();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        EventBus.getDefault().register(listener);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(listener);
    }

    private View show(ErrorDialog.Builder builder) {
        ErrorDialog dialog = builder.buildAndShow(activity.getSupportFragmentManager());
        // Idling the main looper runs the pending fragment work, so getDialog() returns a dialog
        // that is already showing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.getDialog().isShowing());
        // Views are found through the dialog window's decor view, because they are not part of the
        // activity's layout.
        return dialog.getDialog().getWindow().getDecorView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void twoButtonDialogShowsItsTextsAndPostsPositiveWithParentName() {
        ErrorDialog.Builder builder = new ErrorDialog.Builder().title("Delete recording")
                .message("Delete it?").button("No").buttonPositive("Yes").parentName("FilesViewModel");
        View root = show(builder);

        assertEquals("Delete recording", text(root, R.id.tvTitleDialog));
        assertEquals("Delete it?", text(root, R.id.message));
        assertEquals("No", text(root, R.id.button));
        assertEquals("Yes", text(root, R.id.buttonPositive));
        assertEquals(View.VISIBLE, root.findViewById(R.id.buttonPositive).getVisibility());
        // In this dialog, which never calls isError, the result icon stays hidden.
        assertEquals(View.GONE, root.findViewById(R.id.ivResult).getVisibility());

        // A positive click posts one event that carries the builder's parent name, and it
        // dismisses the dialog, leaving no fragments.
        root.findViewById(R.id.buttonPositive).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, listener.positive.size());
        assertEquals("FilesViewModel", listener.positive.get(0));
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void singleButtonDialogFallsBackToDefaultTextsAndShowsTheIcon() {
        // Only isError is set, so every text falls back to its default string resource, and the
        // positive button stays hidden.
        View root = show(new ErrorDialog.Builder().isError(true));

        assertEquals(activity.getString(R.string.error_def_title), text(root, R.id.tvTitleDialog));
        assertEquals(activity.getString(R.string.error_def_message), text(root, R.id.message));
        assertEquals(activity.getString(R.string.error_def_button), text(root, R.id.button));
        assertEquals(View.GONE, root.findViewById(R.id.buttonPositive).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.ivResult).getVisibility());

        // The single plain button dismisses the dialog without posting any positive event.
        root.findViewById(R.id.button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(listener.positive.isEmpty());
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
    }
}
