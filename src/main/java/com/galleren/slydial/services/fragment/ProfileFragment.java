/*
 * Shows the profile screen through a ProfileViewModel. The view model receives the fragment
 * manager, the activity and a set of views from the binding, including phone fields, the save
 * button, check and delete icons and the second-number rows. The view model's onStart and onStop
 * follow the fragment's. The getters let callers reach the view model, the binding and the save
 * button's enabled state.
 */
package com.galleren.slydial.services.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.databinding.FragmentProfileBinding;
import com.galleren.slydial.services.viewmodel.ProfileViewModel;

public class ProfileFragment extends Fragment {

    FragmentProfileBinding binding;
    Activity activity;

    boolean isPremium = false;
    Button save;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false);
        binding.setViewmodel(new ProfileViewModel(getFragmentManager(), getActivity(), binding.vSecondNumber, binding.phone, binding.save,
                binding.rlSecondNumber, binding.rlPhone, binding.ivCheck, binding.ivCheck2, binding.ivDelete, binding.addSecondPhoneNumber, binding.phoneSecond));
        return binding.getRoot();
    }

    /**
     * Reads the view model back from the binding, so it fails if called before onCreateView.
     */
    public ProfileViewModel getProfileViewModel() {
        return binding.getViewmodel();
    }

    public FragmentProfileBinding getProfileBinding() {
        return binding;
    }

    @Override
    public void onStart() {
        super.onStart();
        binding.getViewmodel().onStart();
    }

    @Override
    public void onStop() {
        binding.getViewmodel().onStop();
        super.onStop();
    }

    /**
     * Reads the button's current enabled state on each call, refreshing the save field from the
     * binding first.
     */
    public boolean isSaveEnabled(){
        save = binding.save;
        return save.isEnabled();
    }
}
