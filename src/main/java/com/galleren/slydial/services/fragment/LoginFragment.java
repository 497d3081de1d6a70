/*
 * Shows the password sign-in screen. onCreateView inflates the data-bound layout, attaches a
 * LoginViewModel built from this fragment and its fragment manager, and focuses the password
 * field. The view model's onStart and onStop run inside the fragment's own onStart and onStop. The
 * sign-in button is enabled only while the password holds non-blank text, and the keyboard's Done
 * action on that field starts sign-in through the view model.
 */
package com.galleren.slydial.services.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.databinding.FragmentLoginBinding;
import com.galleren.slydial.services.viewmodel.LoginViewModel;

public class LoginFragment extends Fragment implements TextView.OnEditorActionListener {

    FragmentLoginBinding binding;
    LoginViewModel loginViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Passing false for attach leaves adding the returned root to the container to the
        // fragment manager.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false);
        loginViewModel = new LoginViewModel(this, getFragmentManager());
        binding.setViewmodel(loginViewModel);
        // Routes the password field's editor actions to onEditorAction below.
        binding.password.setOnEditorActionListener(this);
        binding.password.setTypeface(Typeface.DEFAULT);
        binding.password.requestFocus();
        binding.tvHeader.setText(getString(R.string.login_password));

        // Sets the button's starting state from whatever the field holds when the view is built.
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
        // Asks for the soft keyboard on every resume, so it opens for the focused password field.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

    }

    /**
     * Trims before testing, so a password of only spaces counts as empty. The enabled flag and the
     * background drawable always change together, so the button's look matches whether it can be
     * pressed.
     */
    public void enableDisableButton() {
        if (!binding.password.getText().toString().trim().equals("")) {
            binding.signin.setEnabled(true);
            binding.signin.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.button_blue));
        } else {
            binding.signin.setEnabled(false);
            binding.signin.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.button_dimmed));
        }
    }

    @Override
    public void onStop() {
        // The view model is stopped before the base class stops, the reverse of onStart's order.
        binding.getViewmodel().onStop();
        super.onStop();

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only Done is handled and consumed by returning true. Any other action returns false, so
        // the system's default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            loginViewModel.onSignIn(v);
            return true;
        }
        return false;
    }
}
