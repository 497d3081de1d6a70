/*
 * Hosts the add-funds form. It reads the plan id from its arguments and hands it, together with
 * the activity and fragment manager, to an AddFundsViewModel bound to the layout. It then forwards
 * onStart and onStop to that view model, so the view model follows the fragment's visible
 * lifetime.
 */
package com.galleren.slydial.services.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.databinding.FragmentAddFundsBinding;
import com.galleren.slydial.services.viewmodel.AddFundsViewModel;

/**
 * Card form for adding funds to one plan, opened from the plans list (OpenAddFunds).
 */
public class AddFundsFragment extends Fragment {

    private static final String ARG_PLAN_ID = "planId";

    FragmentAddFundsBinding binding;

    public AddFundsFragment() {
    }

    /**
     * planId is the SubscriptionEntry id that OpenAddFunds carries. Without it the group plan (0)
     * is used.
     */
    public static AddFundsFragment newInstance(int planId) {
        AddFundsFragment fragment = new AddFundsFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PLAN_ID, planId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_funds, container, false);
        // A missing Bundle or a missing key both give 0. For example, newInstance(7) yields 7,
        // while the no-argument constructor alone yields 0.
        int planId = getArguments() != null ? getArguments().getInt(ARG_PLAN_ID, 0) : 0;
        // A new view model is made each time the view is created, and getFragmentManager is the
        // manager that owns this fragment.
        binding.setViewmodel(new AddFundsViewModel(getActivity(), getFragmentManager(), planId));
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        binding.getViewmodel().onStart();
    }

    @Override
    public void onStop() {
        // The view model is stopped before super.onStop, which mirrors the order in onStart.
        binding.getViewmodel().onStop();
        super.onStop();
    }
}
