/*
 * Lists subscription entries as expandable rows. Each row is data-bound to its entry, and its
 * answer text is set from the entry's HTML description. expand works like an accordion: it closes
 * any other open entry and toggles the one asked for. It then notifies each changed index so those
 * rows rebind.
 */
package com.galleren.slydial.services.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.model.SubscriptionEntry;
import com.galleren.slydial.services.viewmodel.DataBindingViewHolder;

import java.util.List;

public class SubscriptionAdapter extends RecyclerView.Adapter<DataBindingViewHolder> {
    private List<SubscriptionEntry> subscriptionEntries;

    public SubscriptionAdapter(List<SubscriptionEntry> subscriptionEntries) {
        this.subscriptionEntries = subscriptionEntries;
    }

    @Override
    public DataBindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_subscription, parent , false);

        return new DataBindingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DataBindingViewHolder holder, int position) {
        SubscriptionEntry entry = subscriptionEntries.get(position);
        holder.getBinding().setVariable(41, entry);
        holder.getBinding().executePendingBindings();

        TextView tvDescription = holder.itemView.findViewById(R.id.answer);
        // Runs after the binding, so this rendered HTML replaces whatever the binding put in the
        // answer view.
        tvDescription.setText(Html.fromHtml(entry.getDescription()));
    }

    @Override
    public int getItemCount() {
        return subscriptionEntries.size();
    }

    /**
     * Matches the argument against entry ids, not list indices. Example: ids 0 to 2 with id 1
     * open. expand(2) closes index 1 and opens index 2, notifying both, and a second expand(2)
     * closes it again. An id with no entry just closes every open one.
     */
    public void expand(int position) {
        for(int index = 0; index < subscriptionEntries.size(); index++) {
            SubscriptionEntry entry = subscriptionEntries.get(index);
            if (entry.isExpanded() && entry.getId() != position) {
                entry.setExpanded(false);
                notifyItemChanged(index);
            }

            if(entry.getId() == position) {
                entry.setExpanded(!entry.isExpanded());
                notifyItemChanged(index);
            }
        }
    }
}
