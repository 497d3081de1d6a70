/*
 * Shows a full-screen message dialog bound through an ErrorViewModel; the Builder sets the title,
 * message and button texts as strings or resource ids. In onCreateView a text given as a String
 * wins over a resource id, and a missing title, message or button falls back to the error_def_
 * strings. The positive button has no default, and whether one was given picks the ErrorViewModel
 * constructor. A tap on the root view dismisses the dialog, and with closeActivity(true)
 * dismissing also finishes the host activity.
 */
package com.galleren.slydial.services.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.databinding.DialogErrorBinding;
import com.galleren.slydial.services.viewmodel.ErrorViewModel;

public class ErrorDialog extends DialogFragment {
    private static final String TAG = "ErrorDialog";
    private int buttonPositiveId;
    Activity activity;
    ImageView ivResult;

    private String parentName;

    private ErrorViewModel viewmodel;
    private String button;
    private int buttonId;
    private String message;
    private int messageId;
    private String title;
    private int titleId;
    /**
     * When true, any dismissal, including a tap on the background, finishes the host activity.
     */
    private boolean booleanCloseActivity = false;
    /**
     * Passed only to the two-button view model, so it has effect only when a positive button text
     * exists.
     */
    private boolean redirectToSettings = false;
    private String buttonPositive;
    /**
     * Background color of the root view; onCreateView sets it to 0, a fully transparent ARGB
     * value, on every SDK level.
     */
    private int black50pColor;

    public ErrorDialog() {

    }


    Button buttonDismiss;
    /**
     * Passed only to the one-button view model, set through Builder.isError.
     */
    private boolean booleanIsError = false;

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (booleanCloseActivity)
            getActivity().finish();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Layout changes are made only while the fragment is attached to its activity.
        if (isAdded()) {
            // Stretches the root to fill the dialog window, so the dismissing click listener below
            // covers the whole screen outside views that take their own clicks.
            android.view.ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
            params.height = android.view.WindowManager.LayoutParams.MATCH_PARENT;
            view.setLayoutParams(params);
            view.setBackgroundColor(black50pColor);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
            // Looks up the same views on the same root that onCreateView already found and gave to
            // the view model.
            ivResult = view.findViewById(R.id.ivResult);
            buttonDismiss = view.findViewById(R.id.button);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is built from it.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyDialogTheme);
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DialogErrorBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_error, container, false);
        activity = getActivity();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            black50pColor = 0;
        } else
            black50pColor = 0;

        View v = binding.getRoot();
        ivResult = v.findViewById(R.id.ivResult);
        buttonDismiss = v.findViewById(R.id.button);
        // Resolution order for each text: a String wins, then a non-zero id, then the default
        // string. For example, title("Oops") with title(R.string.x) also set shows "Oops", and
        // with neither set it shows error_def_title. The resolved text is stored back, so later
        // view creations reuse it.
        if(title == null) {
            if(titleId == 0)
                titleId = R.string.error_def_title;
            title = getString(titleId);
        }
        if(message == null){
            if(messageId == 0)
                messageId = R.string.error_def_message;
            message = getString(messageId);
        }
        if(button == null){
            if(buttonId == 0)
                buttonId = R.string.error_def_button;
            button = getString(buttonId);
        }
        // The positive text stays null when neither a String nor a non-zero id was given, and that
        // null picks the one-button view model below.
        if(buttonPositive == null){
            if(buttonPositiveId != 0)
                buttonPositive = getString(buttonPositiveId);
        }
        if(buttonPositive != null)
            viewmodel = new ErrorViewModel(title, message, button, buttonPositive, parentName, this, redirectToSettings, ivResult, activity);
        else
            viewmodel = new ErrorViewModel(title, message, button, parentName, this, ivResult, buttonDismiss, booleanIsError, activity);
        binding.setViewmodel(viewmodel);
        // Removes the window's title area, matching the STYLE_NO_TITLE set in onCreate.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return binding.getRoot();
    }

    /**
     * Each setter writes straight into the fields of the single dialog it wraps, so every setting
     * must be made before the dialog is shown; a later call of the same setter replaces the
     * earlier value.
     */
    public static class Builder {
        private ErrorDialog errorDialog;

        public Builder() {
            this.errorDialog = new ErrorDialog();
        }

        public Builder closeActivity(boolean closeActivity) {
            errorDialog.booleanCloseActivity = closeActivity;

            return this;
        }

        public Builder title(String title) {
            errorDialog.title = title;
            return this;
        }

        public Builder isError(boolean isError) {
            errorDialog.booleanIsError = isError;
            return this;
        }

        public Builder title(int titleId) {
            errorDialog.titleId = titleId;
            return this;
        }

        public Builder message(String message) {
            errorDialog.message = message;
            return this;
        }

        public Builder message(int messageId) {
            errorDialog.messageId = messageId;
            return this;
        }

        public Builder button(String button) {
            errorDialog.button = button;
            return this;
        }

        public Builder button(int buttonId) {
            errorDialog.buttonId = buttonId;
            return this;
        }

        public Builder buttonPositive(String buttonPositive) {
            errorDialog.buttonPositive = buttonPositive;
            return this;
        }

        /**
         * Also sets the flag passed on when the settings redirect applies; it is read only with a
         * positive button, which this call always supplies.
         */
        public Builder buttonPositive(String buttonPositive, boolean redirect) {
            errorDialog.buttonPositive = buttonPositive;
            errorDialog.redirectToSettings = redirect;
            return this;
        }

        public Builder buttonPositive(int buttonPositiveId) {
            errorDialog.buttonPositiveId = buttonPositiveId;
            return this;
        }

        public Builder parentName(String parentName) {
            errorDialog.parentName = parentName;
            return this;
        }

        public ErrorDialog build() {
            return errorDialog;
        }

        /**
         * With a null manager the dialog is returned unshown. An IllegalStateException from show,
         * such as after the host has saved its state, is logged and swallowed, and the unshown
         * dialog is still returned.
         */
        public ErrorDialog buildAndShow(FragmentManager fragmentManager) {
            if (fragmentManager != null) {
                try {
                    errorDialog.show(fragmentManager, TAG);
                } catch (IllegalStateException e) {
                    Log.e(TAG, "Unable to show error dialog! This is likely because onSaveInstanceState has already been called.");
                }
            }
            return errorDialog;
        }
    }
}
