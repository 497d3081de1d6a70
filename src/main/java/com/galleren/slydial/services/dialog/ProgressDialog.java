/*
 * Shows a progress dialog whose layout is bound to a ProgressViewModel holding this fragment, over
 * a transparent window background. The Builder creates one dialog, can set whether it can be
 * cancelled, and either returns it or shows it under the tag "ProgressDialog".
 */
package com.galleren.slydial.services.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.databinding.DialogProgressBinding;
import com.galleren.slydial.services.viewmodel.ProgressViewModel;

public class ProgressDialog extends DialogFragment {

    private static final String TAG = "ProgressDialog";
    private ProgressViewModel viewmodel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogProgressBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_progress, container, false);
        try {
            // Clears the window background so only the layout is drawn. If getDialog() or its
            // window is null, the resulting exception is caught and the default background stays.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception e) {

        }
        viewmodel = new ProgressViewModel(this);
        binding.setViewmodel(viewmodel);
        return binding.getRoot();
    }

    /**
     * Progress dialog builder
     */
    public static class Builder {
        private ProgressDialog dialog;

        public Builder() {
            dialog = new ProgressDialog();
        }

        public Builder cancelable(boolean cancelable) {
            // Controls whether back presses and outside taps close the dialog; it must be called
            // before the dialog is shown.
            dialog.setCancelable(cancelable);
            return this;
        }

        public ProgressDialog build() {
            return dialog;
        }

        public ProgressDialog buildAndShow(FragmentManager fragmentManager) {
            dialog.show(fragmentManager, TAG);
            return dialog;
        }
    }
}
