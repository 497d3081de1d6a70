package com.galleren.slydial.services;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galleren.slydial.services.config.SlydialApplication;
import com.galleren.slydial.services.model.User;
import com.galleren.slydial.standin.StandInContactsProvider;
import com.galleren.slydial.standin.StandInServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Drives the tab screens in a Robolectric test: a logged-in user on the stand-in server, the
 * device's contacts, activities started as the system would, and waits for server answers and
 * contact loads.
 */
public final class TabsScreens {

    public static final String ANI = "5551234567";
    public static final String PASSWORD = "secret12";

    private final List<ActivityController<?>> controllers = new ArrayList<>();

    /** A user with this plan on the server, stored in the app as logged in. */
    public StandInServer logIn(String plan) {
        StandInServer server = StandInServer.start();
        server.reset();
        server.addUser(ANI, PASSWORD, "Ann", "ann@example.com");
        server.setPlan(ANI, plan, 0f);
        User user = new User(ANI, PASSWORD, "Ann", "ann@example.com");
        user.setAccountType(plan);
        user.setBalance(0f);
        user.save();
        SlydialApplication.getInstance().refreshRequestInterceptorAfterLogin();
        return server;
    }

    /** The device's contacts, empty, with the permissions to read and star them and to call. */
    public StandInContactsProvider contacts() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.CALL_PHONE);
        return Robolectric.setupContentProvider(StandInContactsProvider.class, ContactsContract.AUTHORITY);
    }

    public <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    public <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        idle();
        return controller.get();
    }

    /** Takes started activities off the queue until one with this action comes; fails after a wait. */
    public Intent started(final String action) {
        final Intent[] found = new Intent[1];
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Intent next;
                while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                    if (action.equals(next.getAction())) {
                        found[0] = next;
                        return true;
                    }
                }
                return false;
            }
        });
        return found[0];
    }

    /** Runs the main looper until the condition holds; the server and loaders answer on other threads. */
    public void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    fail("timed out");
                }
                Thread.sleep(20);
                idle();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the list shows this many rows, and lays them out. */
    public void waitForRows(final RecyclerView list, final int count) {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getItemCount() == count;
            }
        });
        layOut(list);
    }

    /** Lays the list out at a phone's size, so its rows exist as views. */
    public static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        idle();
    }

    /** The row view that shows this text, or null. */
    public static View rowWithText(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains("|" + text + "|")) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The texts of a view and its descendants, each between "|". */
    public static String texts(View view) {
        StringBuilder texts = new StringBuilder("|");
        collect(view, texts);
        return texts.toString();
    }

    /** The texts the shown ErrorDialog holds; null when none is shown. */
    public static String errorDialogText(FragmentActivity screen) {
        Fragment dialog = screen.getSupportFragmentManager().findFragmentByTag("ErrorDialog");
        return dialog == null || dialog.getView() == null ? null : texts(dialog.getView());
    }

    private static void collect(View view, StringBuilder texts) {
        if (view instanceof TextView) texts.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Destroys what the test started, so no screen stays registered on the event bus. */
    public void closeAll() {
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
