/*
 * Shows a list of call history entries in a RecyclerView, inflating one item_call_history row per
 * entry and handing each entry to that row's data binding. The list is held by reference, so
 * changes to it appear only after the caller notifies the adapter.
 */
package com.galleren.slydial.services.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.model.CallHistoryEntry;
import com.galleren.slydial.services.viewmodel.DataBindingViewHolder;

import java.util.List;

public class CallHistoryAdapter extends RecyclerView.Adapter<DataBindingViewHolder> {
    private List<CallHistoryEntry> historyEntries;

    public CallHistoryAdapter(List<CallHistoryEntry> historyEntries) {
        this.historyEntries = historyEntries;
    }

    @Override
    public DataBindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The parent is passed so the row gets its layout params from it, and attachToRoot is
        // false because RecyclerView adds the view itself.
        View view = inflater.inflate(R.layout.item_call_history, parent , false);
        return new DataBindingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DataBindingViewHolder holder, int position) {
        CallHistoryEntry entry = historyEntries.get(position);
        holder.getBinding().setVariable(22, entry);
        // Applies the new entry at once, so a recycled row doesn't briefly show the previous
        // entry's data.
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return historyEntries.size();
    }
}
