package com.galleren.slydial.services;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.galleren.slydial.services.api.ResponseParser;
import com.galleren.slydial.services.api.method.AudioListsMethod;
import com.galleren.slydial.services.config.SlydialApplication;
import com.galleren.slydial.services.dao.SlydialDatabase;
import com.galleren.slydial.services.model.FileEntry;
import com.galleren.slydial.services.model.User;
import com.galleren.slydial.services.util.AudioRecorder;
import com.galleren.slydial.standin.StandInServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedFile;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test-side set-up for the record, reports and files tests: a signed-in user that the stand-in
 * server knows (premium only when a test asks), recordings and campaigns put on the server through
 * the app's own API, and waiting for the answers that arrive on the main looper.
 */
public final class RecordingTestSupport {
    public static final String ANI = "5551230000";
    public static final String PASSWORD = "secret1";

    /** Activities started by a test; the EventBus outlives a test, so each is closed after it. */
    private static final List<ActivityController<?>> STARTED = new ArrayList<>();

    private RecordingTestSupport() {
    }

    public static <T extends Activity> T launch(Class<T> activityClass, android.content.Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent);
        STARTED.add(controller);
        controller.setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Stops and destroys, newest first, what launch started, so nothing stays registered. */
    public static void closeActivities() {
        Collections.reverse(STARTED);
        for (ActivityController<?> controller : STARTED) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished and torn down
            }
        }
        STARTED.clear();
    }

    /** A fresh server account and the app's stored user for it; premium means a monthly plan. */
    public static StandInServer signIn(boolean premium) {
        StandInServer server = StandInServer.start();
        server.reset();
        server.addUser(ANI, PASSWORD, "Test User", "test@example.com");
        if (premium) {
            server.setPlan(ANI, "Monthly", 5f);
        }
        Context context = RuntimeEnvironment.getApplication();
        User user = SlydialDatabase.getCurrentUser();
        if (user == null) {
            user = new User();
        }
        user.setAni(ANI);
        user.setPassword(PASSWORD);
        user.setName("Test User");
        user.setEmail("test@example.com");
        user.determineAccountType(premium ? "Monthly" : "", premium ? 5f : 0f,
                context.getString(R.string.free_account), context.getString(R.string.group_slydial_name), "");
        user.save();
        return server;
    }

    /** Runs the main looper until the condition holds; the server answers on other threads. */
    public static void waitUntil(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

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
    public static void sendCampaign(FileEntry file, String startUtc, String... numbers) throws Exception {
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

    /** The texts of every dialog fragment the activity shows. */
    public static List<String> dialogTexts(FragmentActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                collectTexts(((DialogFragment) fragment).getDialog().getWindow().getDecorView(), texts);
            }
        }
        return texts;
    }

    /** Clicks the dialog view showing this label, as the user taps a dialog's button. */
    public static void clickDialogButton(FragmentActivity activity, String label) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                View button = findByText(((DialogFragment) fragment).getDialog().getWindow().getDecorView(), label);
                if (button != null) {
                    button.performClick();
                    shadowOf(Looper.getMainLooper()).idle();
                    return;
                }
            }
        }
        throw new AssertionError("no dialog shows " + label);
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

    /** Shows the main tab at this index (1 History, 2 Files) and returns its fragment. */
    public static Fragment openTab(com.galleren.slydial.services.activity.MainTabsActivity tabs, int index) {
        tabs.changeFragment(index, false);
        shadowOf(Looper.getMainLooper()).idle();
        return tabs.getCurrentFragment();
    }

    /** Lays a list out at phone size so that its rows exist. */
    public static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    public static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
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
