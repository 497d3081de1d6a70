package com.galleren.slydial.services.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.databinding.FragmentDialBinding;
import com.galleren.slydial.services.viewmodel.DialViewModel;

/**
 * The dial screen: call a number or a contact, record, send to a group, or upgrade. The view model
 * listens for user updates while the fragment is started.
 */
public class DialFragment extends Fragment {

    private DialViewModel viewmodel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentDialBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dial, container, false);
        viewmodel = new DialViewModel(getFragmentManager(), this);
        binding.setViewmodel(viewmodel);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        viewmodel.registerEventBus();
    }

    @Override
    public void onStop() {
        viewmodel.unregisterEvenBus();
        super.onStop();
    }
}
