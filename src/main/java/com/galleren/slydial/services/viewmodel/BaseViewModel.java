/*
 * Drives a screen with a contacts filter spinner. The spinner's entries come from a string array,
 * and each selection is turned into a FilterContacts event on EventBus. Its visibility and
 * selection are bindable properties; showing the spinner resets the selection to the first entry,
 * and a ContactsClosed event hides it. The constructor also supplies the activity's fragment
 * manager that the inherited dialog helpers need.
 */
package com.galleren.slydial.services.viewmodel;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.Bindable;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.event.ContactsClosed;
import com.galleren.slydial.services.event.ContactsOpened;
import com.galleren.slydial.services.event.FilterContacts;

import de.greenrobot.event.EventBus;

public class BaseViewModel extends BaseApiViewModel {
    private static final String TAG = "BaseViewModel";
    protected AppCompatActivity activity;
    private final ArrayAdapter<String> adapter;
    private boolean spinnerVisible;
    private int spinnerSelection;

    public BaseViewModel(AppCompatActivity activity, boolean spinnerVisible) {
        this.spinnerVisible = spinnerVisible;
        this.activity = activity;
        // Runs before adapter and mFragmentManager are assigned; it only touches the visibility
        // and selection fields.
        setSpinnerVisible(spinnerVisible);
        String[] values = activity.getResources().getStringArray(R.array.contacts_filter);

        adapter = new ArrayAdapter<String>(activity,
                R.layout.item_filter, R.id.name, values);
        // The closed spinner uses item_filter with its text in R.id.name, and the open list uses
        // item_filter_dropdown.
        adapter.setDropDownViewResource(R.layout.item_filter_dropdown);
        mFragmentManager = activity.getSupportFragmentManager();
    }

    @Bindable
    public int getSpinnerSelection() {
        return spinnerSelection;
    }

    @Bindable
    public boolean isSpinnerVisible() {
        return spinnerVisible;
    }

    public void setSpinnerVisible(boolean spinnerVisible) {
        this.spinnerVisible = spinnerVisible;
        notifyPropertyChanged(40);
        // The selection is reset to the first entry only when the spinner is shown; hiding it
        // keeps the last selection.
        if (spinnerVisible) {
            spinnerSelection = 0;
            notifyPropertyChanged(39);
        }
    }

    @Bindable
    public ArrayAdapter<String> getAdapter() {
        return adapter;
    }

    /**
     * Static and reads no view model state; it only puts the given adapter on the given spinner.
     */
    public static void setListAdapter(Spinner view, ArrayAdapter<String> adapter) {
        view.setAdapter(adapter);
    }

    /**
     * Each call returns a new listener. Position 1 maps to FAVOURITE and every other position to
     * ALL. For example, position 0 or 2 posts ALL.
     */
    public AdapterView.OnItemSelectedListener getFilterListener() {
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Log.d(TAG, "onItemSelected() called with: adapterView = [" + adapterView + "], view = [" + view + "], i = [" + i + "], l = [" + l + "]");
                FilterContacts.FILTERS filter;
                switch (i) {
                    case 1:
                        filter = FilterContacts.FILTERS.FAVOURITE;
                        break;
                    default:
                        filter = FilterContacts.FILTERS.ALL;
                        break;
                }
                EventBus.getDefault().post(new FilterContacts(filter));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        };
    }

    @Override
    public void onStart() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
    }

    public void onEvent(ContactsOpened event) {
        Log.d(TAG, "onEvent() called with: event = [" + event + "]");
    }

    /**
     * Only hides the spinner; the selection is left as it was until the spinner is shown again.
     */
    public void onEvent(ContactsClosed event) {
        Log.d(TAG, "onEvent() called with: event = [" + event + "]");
        setSpinnerVisible(false);
    }

}
