/*
 * Hosts the sign-up form and binds a CreateAccountViewModel that receives this fragment. The
 * public enableDisableButton gates the sign-up button and can be called again as the fields
 * change. The view model's onStart and onStop follow the fragment's, and the soft keyboard is
 * requested on every resume.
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
import com.galleren.slydial.services.databinding.FragmentCreateAccountBinding;
import com.galleren.slydial.services.viewmodel.CreateAccountViewModel;

/**
 * Create-account screen for a newly verified number. Sign-up is live only while all four fields
 * hold non-blank text.
 */
public class CreateAccountFragment extends Fragment {

    FragmentCreateAccountBinding binding;
    CreateAccountViewModel createAccountViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_create_account, container, false);
        createAccountViewModel = new CreateAccountViewModel(getActivity(), this, getFragmentManager());
        binding.setViewmodel(createAccountViewModel);
        // Focuses username first, which pairs with the keyboard request in onResume.
        binding.username.requestFocus();

        // Runs once at creation, so while the fields are empty the button starts disabled and
        // dimmed.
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
        // SOFT_INPUT_STATE_VISIBLE asks for the keyboard when the window gains focus. It is set on
        // the host activity's window, so it persists for that activity's other screens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    public void onStop() {
        binding.getViewmodel().onStop();
        super.onStop();
    }

    public void enableDisableButton() {
        // Trimming makes whitespace-only fields count as empty: "  " becomes "", so the button
        // stays disabled.
        if (!binding.username.getText().toString().trim().equals("")
                && !binding.email.getText().toString().trim().equals("")
                && !binding.password.getText().toString().trim().equals("")
                && !binding.confirmPassword.getText().toString().trim().equals("")) {
            binding.signup.setEnabled(true);
            // The background swap keeps the button's look in step with its enabled state.
            binding.signup.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.button_blue));
        } else {
            binding.signup.setEnabled(false);
            binding.signup.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.button_dimmed));
        }
    }
}
