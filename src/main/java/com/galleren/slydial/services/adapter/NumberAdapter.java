/*
 * Shows phone numbers in data-bound rows. One of two row layouts is chosen for the whole adapter
 * by the fromBottomSheet flag given at construction. Both layouts get their PhoneNumber through
 * the same binding variable id.
 */
package com.galleren.slydial.services.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.model.PhoneNumber;
import com.galleren.slydial.services.viewmodel.DataBindingViewHolder;

import java.util.List;

public class NumberAdapter extends RecyclerView.Adapter<DataBindingViewHolder> {
    private List<PhoneNumber> numbers;
    boolean fromBottomSheet;

    public NumberAdapter(List<PhoneNumber> numbers, boolean fromBottomSheet) {
        this.numbers = numbers;
        this.fromBottomSheet = fromBottomSheet;
    }

    @Override
    public DataBindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        // The flag is fixed for each adapter, so viewType is ignored and every row uses the same
        // layout.
        if(fromBottomSheet) {
            view = inflater.inflate(R.layout.item_number_new, parent , false);
        } else {
            view = inflater.inflate(R.layout.item_number, parent , false);
        }
        return new DataBindingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DataBindingViewHolder holder, int position) {
        PhoneNumber number = numbers.get(position);
        holder.getBinding().setVariable(27, number);
        // Applies the number at once, so a recycled row doesn't briefly show the previous number.
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return numbers.size();
    }
}
