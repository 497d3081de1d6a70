/*
 * Shows the mobile-number registration screen. The layout is bound to a RegMobileNumberViewModel
 * built from this fragment and its fragment manager, and the number field takes focus. The view
 * model's onStart and onStop follow the fragment's, and the keyboard is requested on each resume.
 * The continue button is enabled only when both number fields are non-blank and the terms box is
 * checked.
 */
package com.galleren.slydial.services.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.databinding.FragmentRegMobileNumberBinding;
import com.galleren.slydial.services.viewmodel.RegMobileNumberViewModel;

public class RegMobileNumberFragment extends Fragment {

    FragmentRegMobileNumberBinding binding;
    RegMobileNumberViewModel registrationViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_reg_mobile_number, container, false);
        registrationViewModel = new RegMobileNumberViewModel(this, getFragmentManager());
        binding.setViewmodel(registrationViewModel);
        binding.tvHeader.setText(getString(R.string.title_activity_registration));
        binding.number.requestFocus();

        // Sets the button's starting state from the fields as they stand when the view is built.
        enableDisableButton();

        return binding.getRoot();

    }

    @Override
    public void onStart() {
        super.onStart();
        binding.getViewmodel().onStart();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks for the soft keyboard on every resume, so it opens for the focused number field.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

    }

    @Override
    public void onStop() {
        // Stops the view model before the base class, the reverse of onStart's order.
        binding.getViewmodel().onStop();
        super.onStop();

    }

    /**
     * Each field is trimmed, so spaces alone count as empty. For example, "555" with a blank
     * repeat field, or with the terms box unchecked, leaves the button disabled. The two numbers
     * are not compared with each other here. The enabled flag and the background drawable always
     * change together.
     */
    public void enableDisableButton() {
        if (!binding.number.getText().toString().trim().equals("") && !binding.renumber.getText().toString().trim().equals("") && binding.terms.isChecked()) {
            binding.continueBtn.setEnabled(true);
            binding.continueBtn.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.button_blue));
        } else {
            binding.continueBtn.setEnabled(false);
            binding.continueBtn.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.button_dimmed));
        }
    }
}
