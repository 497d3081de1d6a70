/*
 * Shows history entries with one of three row layouts, chosen by campaign type. "Group" gets
 * item_history, "Single" gets item_call_history_new, and every other type, including an empty one,
 * gets the title layout. Binding follows the same split. Non-empty types other than "Single" get
 * the entry plus a swipe listener, and swiping is allowed only for "Scheduled" status. "Single"
 * entries are first converted to a CallHistoryEntry. An empty type binds the entry alone.
 * tmpSwipeLayout, shared across rows, closes the previously swiped row when another row starts
 * swiping.
 */
package com.galleren.slydial.services.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.model.CallHistoryEntry;
import com.galleren.slydial.services.model.HistoryEntry;
import com.galleren.slydial.services.viewmodel.DataBindingViewHolder;

import java.util.List;

import ru.rambler.libs.swipe_layout.SwipeLayout;

public class HistoryAdapter extends RecyclerView.Adapter<DataBindingViewHolder> {
    private List<HistoryEntry> historyEntries;
    SwipeLayout tmpSwipeLayout;

    public HistoryAdapter(List<HistoryEntry> historyEntries) {
        this.historyEntries = historyEntries;
    }

    /**
     * Returns 1 for "Single", 0 for "Group" and 2 for anything else. getCampaignType must not be
     * null, or equals throws.
     */
    @Override
    public int getItemViewType(int position) {
        if(historyEntries.get(position).getCampaignType().equals("Single")) {
            return 1;
        } else if(historyEntries.get(position).getCampaignType().equals("Group")) {
            return 0;
        } else {
            return 2;
        }
    }

    @Override
    public DataBindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;

        if(viewType == 0) {
            view = inflater.inflate(R.layout.item_history, parent , false);
        } else if(viewType == 1){
            view = inflater.inflate(R.layout.item_call_history_new, parent , false);
        } else {
            view = inflater.inflate(R.layout.item_title_history_new, parent , false);
        }

        return new DataBindingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DataBindingViewHolder holder, int position) {
        HistoryEntry entry = historyEntries.get(position);

        // Example: "Group" or any other non-empty type takes this branch, "Single" takes the next,
        // and "" takes the last.
        if(!entry.getCampaignType().equals("Single") && !entry.getCampaignType().isEmpty()) {
            holder.getBinding().setVariable(22, entry);
            holder.getBinding().executePendingBindings();

            final SwipeLayout slFile = holder.itemView.findViewById(R.id.slFile);

            // The listener is set on every bind and replaces the one from the recycled row's
            // previous entry.
            slFile.setOnSwipeListener(new SwipeLayout.OnSwipeListener() {
                @Override
                public void onBeginSwipe(SwipeLayout slFile, boolean moveToRight) {
                    try {
                        if(tmpSwipeLayout != null && !tmpSwipeLayout.equals(slFile)) {
                            tmpSwipeLayout.animateReset();
                        }

                        tmpSwipeLayout = slFile;
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onSwipeClampReached(SwipeLayout slFile, boolean moveToRight) {

                }

                @Override
                public void onLeftStickyEdge(SwipeLayout slFile, boolean moveToRight) {

                }

                @Override
                public void onRightStickyEdge(SwipeLayout slFile, boolean moveToRight) {

                }
            });
            // Both states are set on every bind, because a recycled layout keeps its previous
            // swipe setting. getStatus must not be null.
            if(entry.getStatus().equals("Scheduled")) {
                slFile.setSwipeEnabled(true);
            } else {
                slFile.setSwipeEnabled(false);
            }

        } else if(entry.getCampaignType().equals("Single") && !entry.getCampaignType().isEmpty()) {
            // The Single row is bound to a CallHistoryEntry built from the campaign id and date,
            // with the filename used as the contact name.
            CallHistoryEntry callEntry = new CallHistoryEntry(historyEntries.get(position).getCampaignId(), historyEntries.get(position).getDate());
            callEntry.setContactLookup(historyEntries.get(position).getContactLookup());
            callEntry.setContactPhoto(historyEntries.get(position).getContactPhoto());
            callEntry.setContactName(historyEntries.get(position).getFilename());

            holder.getBinding().setVariable(22, callEntry);
            holder.getBinding().executePendingBindings();
        } else {
            holder.getBinding().setVariable(22, entry);
            holder.getBinding().executePendingBindings();
        }
    }

    @Override
    public void onViewAttachedToWindow(DataBindingViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        try {
            final SwipeLayout slFile = holder.itemView.findViewById(R.id.slFile);
            // Closes a reused row without animating. Exceptions, for example from a row layout
            // without slFile, are logged.
            slFile.reset();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return historyEntries.size();
    }

    /**
     * Scans every entry without stopping at the first match. If an entry has a null id, equals
     * throws and the exception is caught, so only matches found before that entry count. Example:
     * ids [a, null, b] searched for b returns false.
     */
    public boolean containsCampaignId(String campaignId) {
        boolean containsCampaignId = false;
        try {
            for(HistoryEntry entry : historyEntries) {
                if(entry.getCampaignId().equals(campaignId)) {
                    containsCampaignId = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return containsCampaignId;
    }
}
