/*
 * Describes one subscription plan as a data-binding observable with an expandable state, and
 * offers a fixed sample list of three plans. The expanded flag starts true and setExpanded
 * notifies the binding, while onClick and onContinue only post ExpandItem and OpenAddFunds events
 * carrying the plan id, leaving the reaction to EventBus subscribers.
 */
package com.galleren.slydial.services.model;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.galleren.slydial.services.event.ExpandItem;
import com.galleren.slydial.services.event.OpenAddFunds;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionEntry extends BaseObservable {

    private int id;
    private String name;
    private String description;
    private boolean expanded;

    public SubscriptionEntry(int id, String name, String description) {
        this.id = id;
        this.name = name;
        this.description = description;
        // Every plan starts expanded until setExpanded(false) is called.
        this.expanded = true;
    }

    public static List<SubscriptionEntry> getSampleSubscriptions() {
        // Each call builds a new list with ids 0, 1 and 2; the descriptions contain inline bold
        // and underline HTML tags, so they need HTML rendering to show as formatted text.
        List<SubscriptionEntry> mList = new ArrayList<>();

        mList.add(new SubscriptionEntry(0, "Premium Group",
                "Send a <b>prerecorded</b> message to up to 10 phone numbers at once, through the slydial app. For each successfully delivered voice message, $0.10 will be deducted from your credit balance. Credits never expire."));

        mList.add(new SubscriptionEntry(1, "Premium Monthly",
                "The Premium Monthly subscription allows you to send unlimited <b><u>live</b></u> voicemails to <b>one</b> phone number at a time.  The ability to prerecord a message is <b>not</b> included in this plan. This plan renews every 30 days.\n"));

        mList.add(new SubscriptionEntry(2, "Premium Annual",
                "The Premium Annual subscription allows you to send unlimited <b><u>live</b></u> voicemails to <b>one</b> phone number at a time.  The ability to prerecord a message is <b>not</b> included in this plan. This plan renews every 365 days.\n"));

        return mList;
    }

    @Override
    public String toString() {
        return "FaqEntry{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", expanded=" + expanded +
                '}';
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    @Bindable
    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        // generated data-binding field id of "expanded"
        notifyPropertyChanged(18);
    }

    public void onClick(View v) {
        // Only the id travels with the event, so a subscriber must map it back to the matching
        // entry.
        EventBus.getDefault().post(new ExpandItem(id));
    }

    public void onContinue(View v) {
        EventBus.getDefault().post(new OpenAddFunds(id));
    }
}
