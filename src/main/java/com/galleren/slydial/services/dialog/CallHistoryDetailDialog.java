/*
 * Shows one CallHistoryEntry in a dialog that spans the screen width at the top, with its content
 * bound through a CallHistoryDetailViewModel. The entry comes from the Builder and is kept only in
 * a field, not in the fragment's arguments. build returns the dialog without showing it, and
 * buildAndShow shows it under the tag "CallHistoryDetailDialog".
 */
package com.galleren.slydial.services.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.databinding.DialogCallHistoryDetailBinding;
import com.galleren.slydial.services.model.CallHistoryEntry;
import com.galleren.slydial.services.viewmodel.CallHistoryDetailViewModel;

/**
 * Call log detail dialog fragment implementation
 */
public class CallHistoryDetailDialog extends DialogFragment{
    private static final String TAG = "CallHistoryDetailDialog";
    /**
     * Set only through Builder.callHistoryEntry and passed unchanged to the view model.
     */
    private CallHistoryEntry callHistoryEntry;
    private CallHistoryDetailViewModel viewmodel;


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Uses MyDialogTheme in place of the default dialog theme; onCreateView later reads this
        // same Dialog through getDialog().
        return new Dialog(getActivity(), R.style.MyDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogCallHistoryDetailBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_call_history_detail, container, false);
        // The dialog already exists here, because the fragment gets its layout inflater from the
        // dialog before onCreateView runs.
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        try {
            // Copies the current attributes and changes only width and height, so the gravity set
            // just above is kept; any exception is ignored, and the window keeps its default size.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialogWindow.getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
        } catch (Exception e) {

        }
        // Built once per view creation from the entry and this fragment, then bound to the layout.
        viewmodel = new CallHistoryDetailViewModel(callHistoryEntry, this);
        binding.setViewmodel(viewmodel);
        getDialog().setTitle(R.string.history_detail);
        return binding.getRoot();
    }

    public static class Builder {
        private CallHistoryDetailDialog dialog;

        public Builder() {
            dialog = new CallHistoryDetailDialog();
        }

        public Builder callHistoryEntry(CallHistoryEntry callHistoryEntry) {
            dialog.callHistoryEntry = callHistoryEntry;
            return this;
        }


        public CallHistoryDetailDialog build() {
            return dialog;
        }

        public CallHistoryDetailDialog buildAndShow(FragmentManager fragmentManager) {
            dialog.show(fragmentManager, TAG);
            return dialog;
        }
    }
}
