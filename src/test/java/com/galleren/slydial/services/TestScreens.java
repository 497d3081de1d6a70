package com.galleren.slydial.services;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galleren.slydial.services.activity.MainTabsActivity;
import com.galleren.slydial.services.api.ResponseParser;
import com.galleren.slydial.services.api.method.AudioListsMethod;
import com.galleren.slydial.services.config.SlydialApplication;
import com.galleren.slydial.services.dao.SlydialDatabase;
import com.galleren.slydial.services.dialog.ErrorDialog;
import com.galleren.slydial.services.event.DialogButtonDismissClicked;
import com.galleren.slydial.services.model.FileEntry;
import com.galleren.slydial.services.model.User;
import com.galleren.slydial.services.util.AudioRecorder;
import com.galleren.slydial.standin.StandInContactsProvider;
import com.galleren.slydial.standin.StandInServer;

import de.greenrobot.event.EventBus;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedFile;

/**
 * Drives the app's screens in a Robolectric test as a person and the system would: a signed-in
 * user on the stand-in server (premium only when a test asks), the device's contacts, activities
 * started as the launcher and the system start them, taps and typing, waits for server answers
 * that arrive on the main looper, what dialogs and lists show, and recordings and campaigns put on
 * the server through the app's own API. As a test's @Rule it closes, after each test, the screens
 * the test started.
 */
public final class TestScreens extends ExternalResource {

    public static final String ANI = "5551230000";
    public static final String PASSWORD = "secret12";

    /** Activities started by a test; the EventBus outlives a test, so each is closed after it. */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    // --- the server and the signed-in user

    /**
     * A fresh server account with this plan and balance, and the app's stored user for it as a
     * log-in leaves it. Only test code makes a user premium.
     */
    public static StandInServer signIn(String plan, float balance) {
        StandInServer server = StandInServer.start();
        server.reset();
        server.addUser(ANI, PASSWORD, "Ann", "ann@example.com");
        server.setPlan(ANI, plan, balance);
        Context context = RuntimeEnvironment.getApplication();
        User user = SlydialDatabase.getCurrentUser();
        if (user == null) {
            user = new User();
        }
        user.setAni(ANI);
        user.setPassword(PASSWORD);
        user.setName("Ann");
        user.setEmail("ann@example.com");
        user.determineAccountType(plan, balance,
                context.getString(R.string.free_account), context.getString(R.string.group_slydial_name), "");
        user.save();
        SlydialApplication.getInstance().refreshRequestInterceptorAfterLogin();
        return server;
    }

    /** The device's contacts, empty, with the permissions to read and star them and to call. */
    public static StandInContactsProvider contacts() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.CALL_PHONE);
        return Robolectric.setupContentProvider(StandInContactsProvider.class, ContactsContract.AUTHORITY);
    }

    // --- starting and closing screens

    /** The activity the manifest names for MAIN/LAUNCHER, started as the launcher starts it. */
    public Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.size() != 1) fail("launcher activities in the manifest: " + found.size());
        main.setClassName(app, found.get(0).activityInfo.name);
        return start(main);
    }

    public <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Starts, as the system would, the activity the intent names. */
    public Activity start(Intent intent) {
        try {
            return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        controllers.add(controller);
        controller.setup();
        idle();
        return controller.get();
    }

    /** Recreates a started activity as the system does on rotation, and returns the new one. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T recreate(T activity) {
        ActivityController<?> controller = controllerOf(activity);
        controller.recreate();
        idle();
        return (T) controller.get();
    }

    /** Sends a started activity to the background and brings it back, as after a call in the dialler. */
    public void leaveAndComeBack(Activity activity) {
        controllerOf(activity).pause().stop().restart().resume();
        idle();
    }

    private ActivityController<?> controllerOf(Activity activity) {
        for (ActivityController<?> controller : controllers) {
            if (controller.get() == activity) {
                return controller;
            }
        }
        throw new AssertionError("not started by this test: " + activity);
    }

    /** Waits for the next activity the app starts, and takes that intent off the queue. */
    public static Intent nextStarted(Activity from) {
        waitUntil(from, () -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Starts, as the system would, the next activity the app asked for. */
    public Activity follow(Activity from) {
        return start(nextStarted(from));
    }

    /** Takes started activities off the queue until one with this action comes; fails after a wait. */
    public static Intent started(final String action) {
        final Intent[] found = new Intent[1];
        waitUntil("an activity started for " + action, () -> {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (action.equals(next.getAction())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Stops and destroys, newest first, what the test started, so nothing stays registered. */
    public void closeAll() {
        Collections.reverse(controllers);
        for (ActivityController<?> controller : controllers) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished and destroyed by the app
            }
        }
        controllers.clear();
    }

    @Override
    protected void after() {
        closeAll();
    }

    /** Shows the main tab at this index (1 History, 2 Files) and returns its fragment. */
    public static Fragment openTab(MainTabsActivity tabs, int index) {
        tabs.changeFragment(index, false);
        idle();
        return tabs.getCurrentFragment();
    }

    // --- waiting

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Runs the main looper until the condition holds; the server and loaders answer on other threads. */
    public static void waitUntil(String what, Callable<Boolean> condition) {
        waitUntil(() -> what, condition);
    }

    /** As waitUntil(what, ...); on a time-out it names the screen and what its error dialog shows. */
    public static void waitUntil(Activity screen, Callable<Boolean> condition) {
        waitUntil(() -> screen.getClass().getSimpleName() + "; dialog shows: " + errorDialogText(screen), condition);
    }

    private static void waitUntil(Supplier<String> what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 20000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    fail("timed out waiting for " + what.get());
                }
                Thread.sleep(20);
                idle();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        idle();
    }

    /** Gives pending server calls a moment and runs what they posted. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            idle();
        }
    }

    /** Waits until the list shows this many rows, and lays them out. */
    public static void waitForRows(final RecyclerView list, final int count) {
        waitUntil(count + " rows listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        layOut(list);
    }

    /** Lays the view out at a phone's size, so a list's rows exist as views. */
    public static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        idle();
    }

    // --- touching

    public static void type(Activity screen, int id, String text) {
        type(screen.getWindow().getDecorView(), id, text);
    }

    /** Types into the field with this id in a form, such as a dialog's view. */
    public static void type(View form, int id, String text) {
        ((TextView) form.findViewById(id)).setText(text);
        idle();
    }

    public static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    /** Clicks the dialog view showing this label, as the user taps a dialog's button. */
    public static void clickDialogButton(FragmentActivity activity, String label) {
        idle();
        for (View dialog : dialogViews(activity)) {
            View button = findByText(dialog, label);
            if (button != null) {
                button.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no dialog shows " + label);
    }

    // --- reading what is shown

    /** The fragment of this type the activity shows, or null. */
    public static <T extends Fragment> T shownFragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        return null;
    }

    /** The texts of a view and its descendants, each between "|". */
    public static String texts(View view) {
        StringBuilder texts = new StringBuilder("|");
        for (String text : collectTexts(view, new ArrayList<>())) {
            texts.append(text).append('|');
        }
        return texts.toString();
    }

    /** Adds the texts of a view and its descendants to the list, and returns it. */
    public static List<String> collectTexts(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
        return texts;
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

    /** The texts the shown ErrorDialog holds, as texts(View) gives them; null when none is shown. */
    public static String errorDialogText(Activity screen) {
        if (!(screen instanceof FragmentActivity)) return null;
        Fragment dialog = ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("ErrorDialog");
        return dialog == null || dialog.getView() == null ? null : texts(dialog.getView());
    }

    /** The texts of every dialog fragment the activity shows. */
    public static List<String> dialogTexts(FragmentActivity activity) {
        idle();
        List<String> texts = new ArrayList<>();
        for (View dialog : dialogViews(activity)) {
            collectTexts(dialog, texts);
        }
        return texts;
    }

    private static List<View> dialogViews(FragmentActivity activity) {
        List<View> views = new ArrayList<>();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                views.add(((DialogFragment) fragment).getDialog().getWindow().getDecorView());
            }
        }
        return views;
    }

    private static View findByText(View view, String label) {
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findByText(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // --- the server out of reach

    /**
     * Starts the app's API again, as its onCreate wires it, against a closed loopback port, so
     * every request fails as with no network. The setting keeps the stand-in server's address.
     */
    public static void serverOutOfReach() throws Exception {
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        closed.close();
        String endpoint = System.getProperty(StandInServer.API_ENDPOINT_PROPERTY);
        System.setProperty(StandInServer.API_ENDPOINT_PROPERTY, "http://127.0.0.1:" + closed.getLocalPort() + "/prod/");
        try {
            RuntimeEnvironment.getApplication().onCreate();
        } finally {
            System.setProperty(StandInServer.API_ENDPOINT_PROPERTY, endpoint);
        }
    }

    /** Whether a progress dialog is shown on the screen. */
    public static boolean progressShown(Activity screen) {
        return ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("ProgressDialog") != null;
    }

    /**
     * Takes the step twice with the server out of reach, and waits for the second failure's
     * message and no progress. The first time's messages are closed by a tap beside them, which
     * leaves the network message's flag set, so the second failure gets no network message: the
     * screen must close its progress and give its own. The flag is cleared at the end.
     */
    public static void failsTwiceOutOfReach(final Activity screen, Runnable step, final String expected) {
        try {
            step.run();
            waitUntil(screen, () -> errorDialogText(screen) != null);
            for (Fragment dialog : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
                if (dialog instanceof ErrorDialog) dialog.getView().performClick();
            }
            idle();
            step.run();
            waitUntil(screen, () -> String.valueOf(errorDialogText(screen)).contains(expected) && !progressShown(screen));
        } finally {
            EventBus.getDefault().post(new DialogButtonDismissClicked("network_error_dialog"));
            idle();
        }
    }

    // --- recordings and campaigns on the server

    /** Uploads one second of silence as name.wav and returns the server's entry, stored locally. */
    public static FileEntry uploadRecording(final String name) throws Exception {
        File wav = new File(AudioRecorder.getFilename(name + ".wav"));
        writeSilentWav(wav);
        final AtomicReference<String> uploaded = new AtomicReference<>();
        SlydialApplication.filesApi.uploadAudio("wav", new TypedFile("text/plain", wav), bodyInto(uploaded));
        waitUntil("upload", () -> uploaded.get() != null);
        final AtomicReference<String> list = new AtomicReference<>();
        SlydialApplication.filesApi.downloadFilesList(bodyInto(list));
        waitUntil("file list", () -> list.get() != null);
        wav.delete();
        for (AudioListsMethod.AudioFileResponse file : AudioListsMethod.parseServerResponse(list.get()).getAudioFilesList()) {
            FileEntry entry = file.getFileEntry();
            if (entry.getName().replace(".wav", "").equals(name)) {
                entry.save();
                return entry;
            }
        }
        throw new AssertionError("uploaded file not listed: " + list.get());
    }

    /** Sends the recording now, or with startUtc (yyyy-MM-dd'T'HH:mm:ss.SSS'Z') scheduled. */
    public static void sendCampaign(FileEntry file, String startUtc, String... numbers) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < numbers.length; i++) {
            map.put("p" + (i + 1), numbers[i]);
        }
        AtomicReference<String> body = new AtomicReference<>();
        if (startUtc == null) {
            SlydialApplication.campaignApi.sendCampaignWithAlreadyUploadedFile(file.getFilename(), "", map, bodyInto(body));
        } else {
            SlydialApplication.campaignApi.scheduleCampaignWithAlreadyUploadedFile(file.getFilename(), startUtc, "", map, bodyInto(body));
        }
        waitUntil("campaign", () -> body.get() != null);
    }

    private static Callback<Response> bodyInto(final AtomicReference<String> body) {
        return new Callback<Response>() {
            @Override
            public void success(Response response, Response response2) {
                body.set(ResponseParser.parseResponse(response));
            }

            @Override
            public void failure(RetrofitError error) {
                body.set("failure: " + error);
            }
        };
    }

    private static void writeSilentWav(File file) throws Exception {
        int dataLength = 32000;
        byte[] bytes = new byte[44 + dataLength];
        System.arraycopy("RIFF".getBytes("US-ASCII"), 0, bytes, 0, 4);
        putInt(bytes, 4, dataLength + 36);
        System.arraycopy("WAVEfmt ".getBytes("US-ASCII"), 0, bytes, 8, 8);
        putInt(bytes, 16, 16);
        bytes[20] = 1;
        bytes[22] = 1;
        putInt(bytes, 24, 16000);
        putInt(bytes, 28, 32000);
        bytes[32] = 2;
        bytes[34] = 16;
        System.arraycopy("data".getBytes("US-ASCII"), 0, bytes, 36, 4);
        putInt(bytes, 40, dataLength);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
    }

    private static void putInt(byte[] bytes, int offset, int value) {
        for (int i = 0; i < 4; i++) {
            bytes[offset + i] = (byte) (value >> (8 * i));
        }
    }
}
