/*
 * Shows a screen where a phone number is entered twice. The screen is built from a data-binding
 * layout, and its view model receives the host activity, this fragment and the fragment manager.
 * onCreateView inflates the layout, attaches the view model, focuses the first number field and
 * sets the continue button's starting state. onStart and onStop forward to the view model, and
 * onResume asks the window to show the soft keyboard.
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
import com.galleren.slydial.services.databinding.FragmentRegisterSecindaryPhoneBinding;
import com.galleren.slydial.services.viewmodel.RegSecondMobileNumberViewModel;

public class RegSecondMobileNumberFragment extends Fragment {

    FragmentRegisterSecindaryPhoneBinding binding;
    RegSecondMobileNumberViewModel registrationViewModel;

    public RegSecondMobileNumberFragment() {
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_register_secindary_phone, container, false);
        // Passing this fragment lets the view model reach back into it, and a fresh view model is
        // built each time the view is created.
        registrationViewModel = new RegSecondMobileNumberViewModel(getActivity(),this, getFragmentManager());
        binding.setViewmodel(registrationViewModel);
        binding.tvHeader.setText(getString(R.string.title_activity_registration));

        binding.number.requestFocus();

        // Run before returning so the continue button starts in the right state, which is dimmed
        // when both fields are empty.
        enableDisableButton();
        return binding.getRoot() ;
    }
    @Override
    public void onStart () {
        super.onStart();
        binding.getViewmodel().onStart();
    }

    @Override
    public void onResume () {
        super.onResume();
        // Asks for the keyboard on every resume, to go with the focus placed on the number field
        // in onCreateView.
        this.getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    public void onStop () {
        // The view model is stopped before super.onStop, while the binding is still in place.
        binding.getViewmodel().onStop();
        super.onStop();
    }


    public void enableDisableButton()
    {
        // Enabled only when both fields hold text after trimming, so "5551234" with "   " keeps
        // the button disabled; the two values are not compared with each other here.
        if (!binding.number.getText().toString().trim().equals("") &&
                !binding.renumber.getText().toString().trim().equals(""))
        {
            binding.continueBtn.setEnabled(true);
            binding.continueBtn.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.button_blue));
        } else {
            binding.continueBtn.setEnabled(false);
            binding.continueBtn.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.button_dimmed));
        }
    }

}
