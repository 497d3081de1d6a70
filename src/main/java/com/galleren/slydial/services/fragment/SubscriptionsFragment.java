/*
 * Shows subscription entries in a vertical list through a data-bound view model. The view model is
 * created in onCreateView with the list from SubscriptionEntry.getSampleSubscriptions, and it is
 * started and stopped along with the fragment.
 */
package com.galleren.slydial.services.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.databinding.FragmentSubscriptionsBinding;
import com.galleren.slydial.services.model.SubscriptionEntry;
import com.galleren.slydial.services.viewmodel.SubscriptionsViewModel;

public class SubscriptionsFragment extends Fragment {
    private SubscriptionsViewModel viewmodel;

    public SubscriptionsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept local because nothing after view creation uses the binding; only the view model is
        // stored.
        FragmentSubscriptionsBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_subscriptions, container, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The list content is fixed here when the view is created, and this fragment does not
        // reload it later.
        viewmodel = new SubscriptionsViewModel(binding.recyclerView, SubscriptionEntry.getSampleSubscriptions());
        binding.setViewmodel(viewmodel);

        return binding.getRoot() ;
    }

    @Override
    public void onStart () {
        super.onStart();
        viewmodel.onStart();
    }

    @Override
    public void onStop () {
        // Stopped before super.onStop, in the reverse of onStart's order.
        viewmodel.onStop();
        super.onStop();
    }
}
