/*
 * Shows a number-entry screen whose view model is told whether the number is being added to a
 * campaign. That flag goes into the arguments bundle in newInstance, is read back in onCreate, and
 * then sets both the view model's mode and whether the header is shown. When hosted by
 * RecordActivity, the fragment also opens the soft keyboard on the number field. onStart and
 * onStop forward to the view model held by the binding.
 */
package com.galleren.slydial.services.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.activity.RecordActivity;
import com.galleren.slydial.services.databinding.FragmentSlydialNumberBinding;
import com.galleren.slydial.services.viewmodel.SlydialNumberViewModel;

public class SlydialNumberFragment extends Fragment {
    /**
     * Bundle key for the campaign flag, and both factories and onCreate must use the same key.
     */
    private static final String ADD_NUMBER_KEY = "Add number";

    private FragmentSlydialNumberBinding binding;

    /**
     * Stays false when no arguments are set, as when the public constructor is used directly.
     */
    private boolean addNumberToCampaign = false;
    public static SlydialNumberFragment newInstance(boolean addNumberToCampaign) {
        SlydialNumberFragment fragment = new SlydialNumberFragment();
        Bundle args = new Bundle();
        args.putBoolean(ADD_NUMBER_KEY, addNumberToCampaign);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Behaves the same as newInstance(false).
     */
    public static SlydialNumberFragment newInstance() {
        SlydialNumberFragment fragment = new SlydialNumberFragment();
        Bundle args = new Bundle();
        args.putBoolean(ADD_NUMBER_KEY, false);
        fragment.setArguments(args);
        return fragment;
    }

    public SlydialNumberFragment() {
    }

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeping the flag in arguments rather than a constructor parameter lets it survive the
        // system recreating the fragment, since arguments are restored with it.
        if (getArguments() != null)
            addNumberToCampaign = getArguments().getBoolean(ADD_NUMBER_KEY);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_slydial_number, container, false);
        binding.setViewmodel(new SlydialNumberViewModel(getFragmentManager(), addNumberToCampaign));

        // Campaign mode hides the header and normal mode shows it.
        if (addNumberToCampaign)
            binding.relHeader.setVisibility(View.GONE);
        else
            binding.relHeader.setVisibility(View.VISIBLE);

        try {
            binding.number.requestFocus();
            if (getActivity() instanceof RecordActivity) {
                // Posting defers showSoftInput until the field has been attached; called directly
                // inside onCreateView, the view has no window yet and the request may have no
                // effect.
                binding.number.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // getActivity returns null if the fragment has detached before the
                            // runnable runs, and the resulting exception is swallowed like any
                            // other.
                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.showSoftInput(binding.number, InputMethodManager.SHOW_IMPLICIT);
                        } catch (Exception ex) {
                            // Do nothing
                        }
                    }
                });
            }
        } catch (Exception ex) {
            // Do nothing
        }

        return binding.getRoot();
    }

    @Override
    public void onStart () {
        super.onStart();
        binding.getViewmodel().onStart();
    }

    @Override
    public void onStop () {
        super.onStop();
        binding.getViewmodel().onStop();
    }
}
