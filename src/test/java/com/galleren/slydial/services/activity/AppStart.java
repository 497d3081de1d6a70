package com.galleren.slydial.services.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galleren.slydial.services.TestScreens;
import com.galleren.slydial.standin.StandInServer;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the app as its host would: the stand-in server runs, and Robolectric launches the
 * manifest's launcher activity. Prints what the first screen shows and writes a PNG of it to
 * target/first-screen.png. Its name matches none of Surefire's test patterns, so only
 * `mvn -B test -Dtest=AppStart` runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Rule
    public final TestScreens screens = new TestScreens();

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @Test
    public void start() throws Exception {
        Activity first = screens.launch();
        View root = first.getWindow().getDecorView();
        StringBuilder shown = new StringBuilder();
        texts(root, shown);
        System.out.println("First screen: " + first.getClass().getSimpleName() + "\n" + shown);

        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File png = new File("target", "first-screen.png");
        try (OutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the first screen: " + png.getAbsolutePath());
    }

    /** Each shown text or hint of the visible views, one a line. */
    private static void texts(View view, StringBuilder shown) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) shown.append("  ").append(text.getText()).append('\n');
            else if (text.getHint() != null) shown.append("  [").append(text.getHint()).append("]\n");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), shown);
        }
    }
}
