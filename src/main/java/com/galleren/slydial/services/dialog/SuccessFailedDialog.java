/*
 * Shows a full-screen confirmation dialog with a result image, a title, a message and OK and
 * Cancel buttons whose click listeners come from the caller. newInstance puts the error flag and
 * message in the arguments, and onCreate reads them back. A non-empty message is shown with
 * "Delete" as both the title and the OK text. The listeners live only in fields, and onViewCreated
 * attaches them, so they must be set before the view is created. A tap on the root view dismisses
 * the dialog.
 */
package com.galleren.slydial.services.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.galleren.slydial.services.R;

public class SuccessFailedDialog extends DialogFragment implements View.OnClickListener {

    Activity activity;
    TextView tvMessage, tvTitle, tvOk, tvCancel;
    ImageView ivResult;
    String message;
    boolean isError;
    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "isError";
    private static final String ARG_PARAM2 = "message";

    /**
     * Caller-supplied handlers for the OK and Cancel buttons, attached in onViewCreated.
     */
    View.OnClickListener onClickListenerOk, onClickListenerCancel;

    public SuccessFailedDialog() {
        // Required empty public constructor
    }

    public static SuccessFailedDialog newInstance(boolean isError, String message) {
        SuccessFailedDialog fragment = new SuccessFailedDialog();
        Bundle args = new Bundle();
        args.putBoolean(ARG_PARAM1, isError);
        args.putString(ARG_PARAM2, message);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnClickListenerOk(View.OnClickListener onClickListenerOk) {
        this.onClickListenerOk = onClickListenerOk;
    }

    public void setOnClickListenerCancel(View.OnClickListener onClickListenerCancel) {
        this.onClickListenerCancel = onClickListenerCancel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyDialogTheme);
        if (getArguments() != null) {
            try {
                // Missing keys give false and an empty message, and an empty message keeps the
                // layout's default texts.
                isError = getArguments().getBoolean(ARG_PARAM1, false);
                message = getArguments().getString(ARG_PARAM2, "");
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.dialog_sucess_error, container, true);
        // Asks for a window without a title bar, on top of the STYLE_NO_TITLE set in onCreate.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        if (isAdded()) {
            // Stretches the root to fill the window, so the dismissing listener below catches taps
            // anywhere outside the buttons.
            android.view.ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
            params.height = android.view.WindowManager.LayoutParams.MATCH_PARENT;
            view.setLayoutParams(params);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
            ivResult = view.findViewById(R.id.ivResult);
            tvMessage = view.findViewById(R.id.tvMessage);
            tvTitle = view.findViewById(R.id.tvTitleDialog);
            tvOk = view.findViewById(R.id.tvOK);
            tvCancel = view.findViewById(R.id.tvCancel);
            // A null or empty message leaves the message, title and OK texts as the layout defines
            // them.
            if(message != null && !message.isEmpty()){
                tvMessage.setText(message);
                tvTitle.setText("Delete");
                tvOk.setText("Delete");
            }
            // A listener still null here leaves the button without a click handler, and setting
            // one later has no effect on this view.
            tvOk.setOnClickListener(onClickListenerOk);
            tvCancel.setOnClickListener(onClickListenerCancel);
        }

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onClick(View view) {

    }
}
