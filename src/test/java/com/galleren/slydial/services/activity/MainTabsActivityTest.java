package com.galleren.slydial.services.activity;

import static com.galleren.slydial.services.TestScreens.contacts;
import static com.galleren.slydial.services.TestScreens.errorDialogText;
import static com.galleren.slydial.services.TestScreens.idle;
import static com.galleren.slydial.services.TestScreens.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.TestScreens;
import com.galleren.slydial.services.event.OpenContacts;
import com.galleren.slydial.services.fragment.CallHistoryFragment;
import com.galleren.slydial.services.fragment.DialFragment;
import com.galleren.slydial.services.fragment.FaqFragment;
import com.galleren.slydial.services.fragment.FilesFragment;
import com.galleren.slydial.services.fragment.HomeFragment;
import com.galleren.slydial.services.fragment.ProfileFragment;
import com.galleren.slydial.services.fragment.ReportingFragment;
import com.galleren.slydial.standin.StandInServer;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The main tabs switch fragments; the header's arc menu dials, picks a contact or records. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsActivityTest {

    @Rule
    public final TestScreens screens = new TestScreens();

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @Test
    public void tabsSwitchFragments() {
        signIn("monthly", 0f);
        contacts();
        MainTabsActivity main = screens.start(MainTabsActivity.class);
        // Home is the fragment shown right after start.
        assertTrue(shown(main) instanceof HomeFragment);

        // Ordered by child index in mTabParent, so tapping child i must show tabs[i]. TAB_PROFILE
        // is compared with that same index, so it must be 3.
        Class<?>[] tabs = {HomeFragment.class, ReportingFragment.class, FilesFragment.class, ProfileFragment.class,
                FaqFragment.class, DialFragment.class, CallHistoryFragment.class};
        // Walks from the last tab to the first so each tap changes the shown tab, ending with
        // Home, which was already shown at start.
        for (int i = tabs.length - 1; i >= 0; i--) {
            main.mTabParent.getChildAt(i).performClick();
            idle();
            assertEquals(tabs[i], shown(main).getClass());
            // The activity's own record of the current fragment must match what the container
            // holds.
            assertEquals(shown(main), main.getCurrentFragment());
            // Save belongs to the Profile tab only.
            assertEquals(i == MainTabsActivity.TAB_PROFILE ? View.VISIBLE : View.GONE, main.binding.tvSave.getVisibility());
        }
    }

    @Test
    public void arcMenuDialsANumberPicksAContactOrRecords() {
        signIn("monthly", 0f);
        contacts();
        MainTabsActivity main = screens.start(MainTabsActivity.class);
        ShadowActivity shadow = shadowOf(main);

        // Child 1 dials, and the activity is started for a result with REQUEST_DIAL.
        chooseArcItem(main, 1);
        // Taking the entry removes it from Robolectric's queue, so the next check sees only the
        // next start.
        ShadowActivity.IntentForResult dial = shadow.getNextStartedActivityForResult();
        assertEquals(SlydialNumberActivity.class.getName(), dial.intent.getComponent().getClassName());
        assertEquals(MainTabsActivity.REQUEST_DIAL, dial.requestCode);

        chooseArcItem(main, 2);
        Intent contacts = shadow.getNextStartedActivity();
        assertEquals(ContactActivity.class.getName(), contacts.getComponent().getClassName());
        // The contact picker is opened for choosing a single contact.
        assertEquals(OpenContacts.SELECT_MODE.ONE, ((OpenContacts) contacts.getSerializableExtra("OpenContacts")).getMode());

        chooseArcItem(main, 3);
        assertEquals(RecordActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        // The plus button is a second route to recording, besides arc item 3.
        main.binding.ivPlus.performClick();
        idle();
        assertEquals(RecordActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recordingIsRefusedToAUserWithoutPremium() {
        signIn("", 0f);
        contacts();
        MainTabsActivity main = screens.start(MainTabsActivity.class);

        main.binding.ivPlus.performClick();
        idle();

        assertTrue(errorDialogText(main).contains(main.getString(R.string.error_record_a_slydial_non_premium_user)));
        // The refusal must start no activity at all.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void tabsWithoutFragmentsStartAndReportTheTappedTab() {
        PlainTabs tabs = screens.start(PlainTabs.class);
        tabs.mTabParent.getChildAt(1).performClick();
        assertEquals(1, tabs.getCurrentIndex());
        // Index 0 comes from the selection made during creation and index 1 from the tap.
        assertEquals(Arrays.asList(0, 1), tabs.pages);
    }

    /** A tab bar whose getFragments gives null: a tab tap only selects it and tells the listener. */
    public static class PlainTabs extends TabActivity {
        /**
         * Each index the page-change listener is told about, in order.
         */
        final List<Integer> pages = new ArrayList<>();

        @Override
        public void onCreate(Bundle savedInstanceState) {
            // The listener is set before super.onCreate so that the selection made during creation
            // is reported too.
            setOnPageChangeListener(new PageChangeListener() {
                @Override
                public boolean beforePageChanged(int index) {
                    // Returning true lets every tab change go ahead.
                    return true;
                }

                @Override
                public void onPageChanged(int index) {
                    pages.add(index);
                }
            });
            super.onCreate(savedInstanceState);
        }

        @Override public int getSelectedColor() { return Color.BLUE; }
        @Override public int getUnSelectedColor() { return Color.GRAY; }
        /**
         * Two icons and two titles give this bar two tabs.
         */
        @Override public ArrayList<Drawable> getIconsSet() {
            return new ArrayList<>(Arrays.asList(ContextCompat.getDrawable(this, R.drawable.tabs_ic_home),
                    ContextCompat.getDrawable(this, R.drawable.tabs_ic_faq)));
        }
        @Override public ArrayList<Drawable> getSelectedIconColors() { return null; }
        @Override public ArrayList<Integer> getSelectedTextColors() { return null; }
        @Override public ArrayList<String> getTitlesSet() { return new ArrayList<>(Arrays.asList("Home", "FAQ")); }
        @Override public ArrayList<Boolean> getPaddingIndexes() { return null; }
        @Override public ArrayList<Boolean> getEnabledRippleIndexes() { return null; }
        /**
         * A null fragment list is the case under test: a tap selects the tab without switching
         * fragments.
         */
        @Override public ArrayList<Fragment> getFragments() { return null; }
    }

    /** Opens the arc menu with its button (child 0) and taps the item at this child index. */
    private static void chooseArcItem(MainTabsActivity main, int child) {
        // The menu button is child 0, so item indexes start at 1.
        main.binding.arcMenu.getChildAt(0).performClick();
        main.binding.arcMenu.getChildAt(child).performClick();
        // idle lets the item's action finish, so the started activity or dialog can be checked.
        idle();
    }

    private static Fragment shown(MainTabsActivity main) {
        // The shown fragment is whatever sits in the activity_content container.
        return main.getSupportFragmentManager().findFragmentById(R.id.activity_content);
    }
}
