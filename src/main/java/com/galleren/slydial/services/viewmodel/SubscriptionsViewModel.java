package com.galleren.slydial.services.viewmodel;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.galleren.slydial.services.adapter.SubscriptionAdapter;
import com.galleren.slydial.services.event.ExpandItem;
import com.galleren.slydial.services.model.SubscriptionEntry;

import java.util.List;

/**
 * Plans list. The entries are shown through a SubscriptionAdapter, and a tap on a plan (ExpandItem,
 * received between onStart and onStop) opens it and closes the others.
 */
public class SubscriptionsViewModel extends BaseApiViewModel {

    private static final String TAG = "SubscriptionsViewModel";

    private final SubscriptionAdapter adapter;

    public SubscriptionsViewModel(RecyclerView recyclerView, List<SubscriptionEntry> subscriptionEntries) {
        adapter = new SubscriptionAdapter(subscriptionEntries);
        recyclerView.setAdapter(adapter);
    }

    public void onEvent(ExpandItem event) {
        Log.d(TAG, "onEvent() called with: event = [" + event + "]");
        adapter.expand(event.getId());
    }
}
