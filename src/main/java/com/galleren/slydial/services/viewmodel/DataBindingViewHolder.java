package com.galleren.slydial.services.viewmodel;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row bound once, when the holder is made, to its layout's generated binding.
 */
public class DataBindingViewHolder extends RecyclerView.ViewHolder {

    private final ViewDataBinding binding;

    public DataBindingViewHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
    }

    public ViewDataBinding getBinding() {
        return binding;
    }
}
