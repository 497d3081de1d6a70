/*
 * Displays contacts in data-bound item_contact rows and brings the displayed list in line with a
 * new list by editing it in place. animateTo runs three passes over the shared contacts list:
 * removals, then additions, then moves. Each pass fires the matching fine-grained RecyclerView
 * notification, so rows animate instead of the whole list reloading. The mode given at
 * construction is bound into every row and decides whether contacts are clickable.
 */
package com.galleren.slydial.services.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.model.Contact;
import com.galleren.slydial.services.viewmodel.DataBindingViewHolder;

import java.util.List;

public class ContactAdapter extends RecyclerView.Adapter<DataBindingViewHolder> {
    /**
     * getContacts returns this same instance, so callers see every edit made by animateTo,
     * addItem, removeItem and moveItem.
     */
    protected List<Contact> contacts;
    private int mode;

    public ContactAdapter(List<Contact> contacts, int mode) {
        this.contacts = contacts;
        this.mode = mode;
    }

    @Override
    public DataBindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_contact, parent , false);
        return new DataBindingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DataBindingViewHolder holder, int position) {
        Contact contact = contacts.get(position);
        // Only mode 0 makes a contact clickable. The flag is stored on the Contact object itself,
        // so it stays with the contact after its row is recycled.
        contact.setClickable((mode == 0));
        holder.getBinding().setVariable(5, contact);
        holder.getBinding().setVariable(25, mode);
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    /**
     * Order matters. Example: old [A,B,C] and new [C,A]. Removal drops B, giving [A,C]. There are
     * no additions. The move pass at position 1 finds A at 0 and moves it, giving [C,A].
     */
    public void animateTo(List<Contact> contacts) {
        applyAndAnimateRemovals(contacts);
        applyAndAnimateAdditions(contacts);
        applyAndAnimateMovedItems(contacts);
    }

    private void applyAndAnimateRemovals(List<Contact> newList) {
        // Walks backwards so that removing index i doesn't shift the items still to be checked.
        // Membership is tested with Contact.equals.
        for (int i = contacts.size() - 1; i >= 0; i--) {
            final Contact model = contacts.get(i);
            if (!newList.contains(model)) {
                removeItem(i);
            }
        }
    }

    private void applyAndAnimateAdditions(List<Contact> newModels) {
        for (int i = 0, count = newModels.size(); i < count; i++) {
            final Contact model = newModels.get(i);
            if (!contacts.contains(model)) {
                // When index i is reached, every earlier item of the new list is already in
                // contacts, so the list has at least i entries and the insert stays in range.
                addItem(i, model);
            }
        }
    }

    private void applyAndAnimateMovedItems(List<Contact> newModels) {
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            final Contact model = newModels.get(toPosition);
            // indexOf uses equals and returns -1 for a missing model, which the check below skips.
            final int fromPosition = contacts.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    public Contact removeItem(int position) {
        final Contact model = contacts.remove(position);
        notifyItemRemoved(position);
        return model;
    }

    public void addItem(int position, Contact model) {
        contacts.add(position, model);
        notifyItemInserted(position);
    }

    public void moveItem(int fromPosition, int toPosition) {
        final Contact model = contacts.remove(fromPosition);
        contacts.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }

    public List<Contact> getContacts() {
        return contacts;
    }
}
