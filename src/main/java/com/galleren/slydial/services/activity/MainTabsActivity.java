/*
 * Builds the main tabbed screen on TabActivity, which supplies the binding, titles and fragments
 * fields; the overridden getters describe the seven tabs. onCreate binds a MainViewModel, adds
 * three arc-menu items that call into it, keeps the header in step with the selected tab and asks
 * for contacts and call permissions. While started, it listens on EventBus: tabs post events, and
 * this activity answers by opening activities or stacking fragments over the tabs. Results from
 * other screens refresh the Home favourites, the Calls list or the profile's caller id.
 */
package com.galleren.slydial.services.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.dialog.WrongPasswordDialog;
import com.galleren.slydial.services.event.ApiWrongCredentials;
import com.galleren.slydial.services.event.CallingEvent;
import com.galleren.slydial.services.event.OpenAddFunds;
import com.galleren.slydial.services.event.OpenContacts;
import com.galleren.slydial.services.event.OpenRecordActivity;
import com.galleren.slydial.services.event.OpenReportingDetailsEvent;
import com.galleren.slydial.services.event.ShowSubscriptionsEvent;
import com.galleren.slydial.services.fragment.AddFundsFragment;
import com.galleren.slydial.services.fragment.CallHistoryFragment;
import com.galleren.slydial.services.fragment.DialFragment;
import com.galleren.slydial.services.fragment.FaqFragment;
import com.galleren.slydial.services.fragment.FilesFragment;
import com.galleren.slydial.services.fragment.HomeFragment;
import com.galleren.slydial.services.fragment.ProfileFragment;
import com.galleren.slydial.services.fragment.ReportingFragment;
import com.galleren.slydial.services.fragment.SubscriptionsFragment;
import com.galleren.slydial.services.viewmodel.MainViewModel;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The main screen: Home, History, Files, Profile and FAQ, the tabs whose changes TabActivity logs,
 * then Dial and Calls. The header holds the record button, the profile's Save and the arc menu
 * (dial a number, pick a contact, record). It opens the screens the tabs ask for through events.
 */
public class MainTabsActivity extends TabActivity {

    /**
     * Positions in getFragments, getIconsSet and getTitlesSet. The refresh and result handlers
     * cast fragments.get(...) at these indexes, so reordering the tabs means changing the
     * constants and those lists together.
     */
    public static final int TAB_HOME = 0;
    public static final int TAB_HISTORY = 1;
    public static final int TAB_FILES = 2;
    public static final int TAB_PROFILE = 3;
    public static final int TAB_FAQ = 4;
    public static final int TAB_DIAL = 5;
    public static final int TAB_CALLS = 6;

    /**
     * Only read in onActivityResult; this class itself starts no activity for a result.
     */
    public static final int REQUEST_FAVORITE_EDITED = 100;
    public static final int REQUEST_DIAL = 102;
    public static final int REQUEST_SECOND_NUMBER = 888;
    /**
     * Used only for the permission request made in onCreate, and matched in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_PERMISSIONS = 1;

    /**
     * Created in onCreate and started and stopped with the activity; the arc-menu clicks also call
     * into it.
     */
    private MainViewModel viewmodel;

    public static Intent getMainIntent(Context context) {
        return new Intent(context, MainTabsActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before setViewmodel, so the layout's click bindings get a non-null model.
        viewmodel = new MainViewModel(this, false, getSupportFragmentManager());
        // Wires ivPlus to goToRecordingScreen and tvSave to saveProfile.
        binding.setViewmodel(viewmodel);
        addArcMenuItem(R.drawable.tabs_ic_arc_number, "Dial a number", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewmodel.onSlydialNumber(view);
            }
        });
        addArcMenuItem(R.drawable.tabs_ic_arc_contact, "Call a contact", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewmodel.onSlydialContact(view);
            }
        });
        addArcMenuItem(R.drawable.tabs_ic_arc_record, "Record a message", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewmodel.onRecordSlydial(view);
            }
        });

        setOnPageChangeListener(new PageChangeListener() {
            @Override
            public boolean beforePageChanged(int index) {
                return true;
            }

            @Override
            public void onPageChanged(int index) {
                showHeaderFor(index);
            }
        });
        // The first tab was shown by TabActivity before the listener existed.
        showHeaderFor(getCurrentIndex());

        // The check covers READ_CONTACTS only, so once it is granted WRITE_CONTACTS and CALL_PHONE
        // are not asked for again here.
        if (!hasContactsPermission()) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS,
                    Manifest.permission.WRITE_CONTACTS, Manifest.permission.CALL_PHONE}, REQUEST_PERMISSIONS);
        }
    }

    /**
     * Builds an icon-only arc item; the text becomes the content description, not a visible label.
     */
    private void addArcMenuItem(int icon, String text, View.OnClickListener listener) {
        ImageView item = new ImageView(this);
        item.setImageResource(icon);
        item.setContentDescription(text);
        binding.arcMenu.addItem(item, listener);
    }

    /**
     * The header shows the tab's title; Save shows only on the Profile tab, disabled until an
     * edit enables it.
     */
    private void showHeaderFor(int index) {
        binding.tvHeader.setText(titles.get(index));
        if (index == TAB_PROFILE) {
            binding.tvSave.setVisibility(View.VISIBLE);
            // Save is reset to disabled each time the Profile tab is shown, so leaving and
            // returning drops any enabled state left by earlier edits.
            enableDisableSaveButton(false);
        } else {
            binding.tvSave.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration lasts only from onStart to onStop, so events posted while the activity is
        // stopped are not delivered here.
        EventBus.getDefault().register(this);
        viewmodel.onStart();
    }

    @Override
    protected void onStop() {
        // Stops the view model before unregistering, the reverse of the start order.
        viewmodel.onStop();
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    public Fragment getCurrentFragment() {
        // Relies on the fragments list and the pager index being in the same order.
        return fragments.get(getCurrentIndex());
    }

    public void enableDisableSaveButton(boolean enable) {
        binding.tvSave.setEnabled(enable);
        // A disabled Save refuses clicks and is also drawn at half opacity (0.5).
        binding.tvSave.setAlpha(enable ? 1f : 0.5f);
    }

    public boolean hasContactsPermission() {
        // WRITE_CONTACTS and CALL_PHONE are not checked, so true means only that contacts can be
        // read.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Reloads the campaign reports of the History tab, when its view exists.
     */
    public void refreshAllHistory() {
        // The cast holds only while TAB_HISTORY's fragment is a ReportingFragment. A fragment with
        // no view yet is skipped rather than refreshed.
        ReportingFragment reportingFragment = (ReportingFragment) fragments.get(TAB_HISTORY);
        if (reportingFragment.getView() != null) {
            reportingFragment.refreshReschedule();
        }
    }

    private void refreshCallHistory() {
        CallHistoryFragment callHistoryFragment = (CallHistoryFragment) fragments.get(TAB_CALLS);
        // Skipped when the fragment has no view, so refresh is called only on a created fragment.
        if (callHistoryFragment.getView() != null) {
            callHistoryFragment.refresh();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Tests the permission itself rather than grantResults, so a denial matters here only if
        // it is READ_CONTACTS.
        if (requestCode == REQUEST_PERMISSIONS && hasContactsPermission()) {
            ((HomeFragment) fragments.get(TAB_HOME)).loadFavorites();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is never read, so each case runs whether the other screen returned OK or was
        // cancelled.
        switch (requestCode) {
            case REQUEST_FAVORITE_EDITED:
                ((HomeFragment) fragments.get(TAB_HOME)).reloadFavorites();
                break;
            case REQUEST_DIAL:
                // A call placed from the dial screen is a new row in the user's calls.
                refreshCallHistory();
                break;
            case REQUEST_SECOND_NUMBER:
                // Only when the Profile tab is current; otherwise the caller id is not reloaded
                // here.
                if (getCurrentFragment() instanceof ProfileFragment) {
                    ((ProfileFragment) getCurrentFragment()).getProfileViewModel().getCallerId();
                }
                break;
        }
    }

    /**
     * Shows a full-screen fragment over the tabs; Back closes it.
     */
    private void showOverTabs(Fragment fragment) {
        // add rather than replace keeps the tabs alive underneath, and addToBackStack(null) lets
        // Back pop just this fragment.
        getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment)
                .addToBackStack(null)
                .commit();
    }

    // #############  EventBus #############

    public void onEvent(OpenContacts event) {
        // The event itself is the extra, so OpenContacts must be Serializable or Parcelable for
        // putExtra to accept it.
        Intent intent = new Intent(this, ContactActivity.class);
        intent.putExtra("OpenContacts", event);
        startActivity(intent);
    }

    /**
     * Extras read by RecordActivity: "FileEntryId" (long, only with a recording), "HistoryEntry"
     * (only with a campaign) and "IsSchedule".
     */
    public void onEvent(OpenRecordActivity event) {
        Intent intent = new Intent(this, RecordActivity.class);
        if (event.getFileEntry() != null) {
            // Put only when a recording exists, so RecordActivity's hasExtra check can tell "no
            // recording" from an id of 0.
            intent.putExtra("FileEntryId", event.getFileEntry().getId());
        }
        if (event.getHistoryEntry() != null) {
            intent.putExtra("HistoryEntry", event.getHistoryEntry());
        }
        // Always put, so RecordActivity never falls back to its own default.
        intent.putExtra("IsSchedule", event.isScheduleCampaign());
        startActivity(intent);
    }

    public void onEvent(OpenReportingDetailsEvent event) {
        Intent intent = new Intent(this, ReportingDetailsActivity.class);
        // RecordActivity reads the same key with getSerializableExtra, so the entry crosses as a
        // Serializable.
        intent.putExtra("HistoryEntry", event.getHistoryEntry());
        startActivity(intent);
    }

    public void onEvent(ShowSubscriptionsEvent event) {
        showOverTabs(new SubscriptionsFragment());
    }

    public void onEvent(OpenAddFunds event) {
        // The event's id is passed on to AddFundsFragment.newInstance.
        showOverTabs(AddFundsFragment.newInstance(event.getId()));
    }

    public void onEvent(ApiWrongCredentials event) {
        // The static flag stops repeated credential failures from stacking dialogs.
        if (!WrongPasswordDialog.isShowing) new WrongPasswordDialog(getSupportFragmentManager()).buildAdShowDialog(this);
    }

    /**
     * A call went out from a tab: the user's calls list gains a row.
     */
    public void onEvent(CallingEvent event) {
        // Does the same refresh as a REQUEST_DIAL result.
        refreshCallHistory();
    }

    // #############  Tabs #############

    @Override
    public int getSelectedColor() {
        // Parsed on each call; getSelectedTextColors calls this once per tab.
        return Color.parseColor("#1E5AA8");
    }

    @Override
    public int getUnSelectedColor() {
        return Color.parseColor("#9E9E9E");
    }

    @Override
    public ArrayList<Drawable> getIconsSet() {
        ArrayList<Drawable> icons = new ArrayList<>();
        // The drawable order must follow the tab constants: seven icons for seven tabs.
        int[] ids = {R.drawable.tabs_ic_home, R.drawable.tabs_ic_history, R.drawable.tabs_ic_files,
                R.drawable.tabs_ic_profile, R.drawable.tabs_ic_faq, R.drawable.tabs_ic_dial, R.drawable.tabs_ic_calls};
        for (int id : ids) {
            icons.add(ContextCompat.getDrawable(this, id));
        }
        return icons;
    }

    @Override
    public ArrayList<Drawable> getSelectedIconColors() {
        return null;
    }

    @Override
    public ArrayList<Integer> getSelectedTextColors() {
        ArrayList<Integer> colors = new ArrayList<>();
        // The loop runs seven times, one entry per tab, all in the selected colour. The count must
        // change if a tab is added or removed.
        for (int i = 0; i < 7; i++) {
            colors.add(getSelectedColor());
        }
        return colors;
    }

    @Override
    public ArrayList<String> getTitlesSet() {
        // Arrays.asList is wrapped in a new ArrayList, so the returned list can be resized.
        return new ArrayList<>(Arrays.asList("Home", "History", "Files", "Profile", "FAQ", "Dial", "Calls"));
    }

    @Override
    public ArrayList<Boolean> getPaddingIndexes() {
        return null;
    }

    @Override
    public ArrayList<Boolean> getEnabledRippleIndexes() {
        return null;
    }

    @Override
    public ArrayList<Fragment> getFragments() {
        // Builds new fragment instances on every call. This order is what fixes the TAB_
        // constants.
        return new ArrayList<Fragment>(Arrays.asList(new HomeFragment(), new ReportingFragment(), new FilesFragment(),
                new ProfileFragment(), new FaqFragment(), new DialFragment(), new CallHistoryFragment()));
    }
}
