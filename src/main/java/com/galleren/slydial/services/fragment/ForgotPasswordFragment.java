/*
 * Runs the forgot-password form. onCreateView binds a ForgotPasswordViewModel, focuses the email
 * field and sets the submit button's first state. onResume asks for the soft keyboard to be shown.
 * onStart and onStop forward to the view model through the binding.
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
import com.galleren.slydial.services.databinding.FragmentForgotPasswordBinding;
import com.galleren.slydial.services.viewmodel.ForgotPasswordViewModel;

/**
 * Forgot-password screen. Submit is live only while the email field holds non-blank text.
 */
public class ForgotPasswordFragment extends Fragment {

    FragmentForgotPasswordBinding binding;
    ForgotPasswordViewModel forgotPasswordViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_forgot_password, container, false);
        // The view model gets this fragment, the fragment manager and the activity, so it can
        // reach back into this screen and its navigation.
        forgotPasswordViewModel = new ForgotPasswordViewModel(this, getFragmentManager(), getActivity());
        binding.setViewmodel(forgotPasswordViewModel);
        // Focusing the email field here, together with SOFT_INPUT_STATE_VISIBLE in onResume, opens
        // the keyboard on that field.
        binding.email.requestFocus();

        // At creation the field is normally empty, so the button usually starts disabled and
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
        // Asks for the keyboard to be visible whenever the window takes focus. It runs on every
        // resume, not just the first.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    public void onStop() {
        binding.getViewmodel().onStop();
        super.onStop();
    }

    /**
     * Within this class it runs only once, from onCreateView. Anything that changes the email text
     * must call it again to keep the button in step.
     */
    public void enableDisableButton() {
        // The text is trimmed first, so an entry of only spaces, such as "   ", counts as empty
        // and keeps submit disabled.
        if (!binding.email.getText().toString().trim().equals("")) {
            binding.submit.setEnabled(true);
            binding.submit.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.button_blue));
        } else {
            binding.submit.setEnabled(false);
            binding.submit.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.button_dimmed));
        }
    }
}
