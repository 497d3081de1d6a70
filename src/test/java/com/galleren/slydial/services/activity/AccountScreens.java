package com.galleren.slydial.services.activity;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Drives the app's screens in a Robolectric test as a person and the system would: starts the
 * manifest's launcher, follows the activities the app starts, waits for server answers, and reads
 * what the error dialog shows.
 */
final class AccountScreens {

    private final List<ActivityController<?>> controllers = new ArrayList<>();

    /** The activity the manifest names for MAIN/LAUNCHER, started as the launcher starts it. */
    Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.size() != 1) fail("launcher activities in the manifest: " + found.size());
        main.setClassName(app, found.get(0).activityInfo.name);
        return start(main);
    }

    Activity start(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        idle();
        return controller.get();
    }

    /** Waits for the next activity the app starts, and takes that intent off the queue. */
    Intent nextStarted(Activity from) {
        waitUntil(from, () -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Starts, as the system would, the next activity the app asked for. */
    Activity follow(Activity from) throws Exception {
        return start(nextStarted(from));
    }

    /** Runs the main looper until the condition holds; the server answers on other threads. */
    void waitUntil(Activity screen, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    fail("timed out on " + screen.getClass().getSimpleName() + "; dialog shows: " + errorDialogText(screen));
                }
                Thread.sleep(20);
                idle();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Gives pending server calls a moment and runs what they posted. */
    void settle() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            idle();
        }
    }

    void type(Activity screen, int id, String text) {
        TextView field = screen.findViewById(id);
        field.setText(text);
        idle();
    }

    void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    /** The texts the shown ErrorDialog holds, joined by "|"; null when none is shown. */
    String errorDialogText(Activity screen) {
        if (!(screen instanceof FragmentActivity)) return null;
        Fragment dialog = ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("ErrorDialog");
        if (dialog == null || dialog.getView() == null) return null;
        StringBuilder texts = new StringBuilder();
        collect(dialog.getView(), texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        if (view instanceof TextView) texts.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Destroys what the test started, so no screen stays registered on the event bus. */
    void closeAll() {
        for (ActivityController<?> controller : controllers) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished and destroyed by the app
            }
        }
        controllers.clear();
    }
}
