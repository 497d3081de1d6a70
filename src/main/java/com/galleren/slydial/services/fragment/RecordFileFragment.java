/*
 * Drives the recording screen in stages. The user types a name, and once audio permission is
 * granted the screen switches to the recording layout and taps the record button itself. The
 * public showFirstStep, showSecondStep and showFinalStep methods set visibility and colours of the
 * record panel, wave view, countdown and buttons for each stage. Only showSecondStep is called
 * here. When audio permission is missing, both audio and storage permission are requested, and
 * onRequestPermissionsResult either resumes the same step or shows an error dialog. The view model
 * is created in onCreateView and its onDestroy runs when the fragment is destroyed.
 */
package com.galleren.slydial.services.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.activity.RecordActivity;
import com.galleren.slydial.services.databinding.FragmentRecordFileBinding;
import com.galleren.slydial.services.dialog.ErrorDialog;
import com.galleren.slydial.services.viewmodel.RecordFileViewModel;

public class RecordFileFragment extends Fragment {

    private static final String TAG = "RecordFileFragment";

    public FragmentRecordFileBinding binding;
    public RecordFileViewModel viewmodel;
    Activity activity;
    /**
     * Request code matched in onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_RECORD_AUDIO = 5;
    /**
     * Set once, to the bottom edge of the name and date row after its first layout.
     */
    private int topWaveView;
    /**
     * Looked up in the activity's window, so it is the activity's header rather than a view in
     * this fragment's layout.
     */
    TextView tvHeader;

    private Handler reqHandler;
    private Runnable reqRunnable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        activity = getActivity();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // Assumes the host activity's layout contains a view with this id.
        tvHeader = (TextView) activity.getWindow().getDecorView().findViewById(R.id.tvHeader);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_record_file, container, false);
        viewmodel = new RecordFileViewModel(getContext(), getFragmentManager(), this);
        // Any failure while tinting the loader is ignored, and the loader keeps its default tint.
        try {
            binding.downloadingProgressBar.loader.setIndeterminateTintList(ContextCompat.getColorStateList(getActivity(), R.color.colorAccent));
        } catch (Exception e) {
        }

        DisplayMetrics appMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(appMetrics);

        // Positions are known only after layout. The listener removes itself first, so it runs
        // once.
        binding.nameDateTimeRl.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.nameDateTimeRl.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                setTopWaveView(binding.nameDateTimeRl.getBottom());
            }
        });

        // Runs once, after the record buttons are first laid out, and hides the wave view.
        binding.recordBtns.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.recordBtns.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                setZOrderOnBottomSurfaceView();
            }
        });

        binding.setViewmodel(viewmodel);

        binding.name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts either a hardware Enter key, when an event is present, or the keyboard's
                // Done action.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    // Without audio permission, a request is started and nothing else happens. The
                    // result callback continues the flow if both grants arrive.
                    if (!hasRecordAudioPermissionandStoragePermission()) {
                        return false;
                    } else {
                        // A blank or all-space name leaves the screen unchanged.
                        if (!binding.name.getText().toString().trim().equals("")) {
                            tvHeader.setText("Record a message");
                            showSecondStep();
                            // Triggers the record button's own click handling, as if the user
                            // tapped it.
                            binding.rec.performClick();
                        }
                    }
                }
                // Always false, so the editor's default handling still runs.
                return false;
            }
        });

        binding.name.requestFocus();
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The view model's onDestroy runs before the base class.
        viewmodel.onDestroy();
        super.onDestroy();
    }

    public void setTopWaveView(int top) {
        topWaveView = top;
    }

    /**
     * Only makes the wave view INVISIBLE, keeping its space in the layout.
     */
    public void setZOrderOnBottomSurfaceView() {
        binding.drawWaveView.setVisibility(View.INVISIBLE);
    }

    /**
     * Hides the record panel and wave view and returns the background to white.
     */
    public void showFirstStep() {
        binding.linRecord.setVisibility(View.INVISIBLE);
        binding.relParent.setBackgroundColor(Color.WHITE);
        binding.drawWaveView.setVisibility(View.INVISIBLE);
    }

    public void showSecondStep() {
        binding.linRecord.setVisibility(View.VISIBLE);
        // The next call sets the wave view to INVISIBLE, so it ends this method INVISIBLE rather
        // than GONE.
        binding.drawWaveView.setVisibility(View.GONE);
        setZOrderOnBottomSurfaceView();
        binding.time.setVisibility(View.GONE);
        binding.countdown.setVisibility(View.VISIBLE);
        binding.startStop.setVisibility(View.GONE);
        binding.rec.setVisibility(View.VISIBLE);
        // The name field is locked and drawn in white once recording starts, against the
        // primary-colour background.
        binding.name.setEnabled(false);
        binding.name.setTextColor(Color.WHITE);
        binding.date.setTextColor(Color.WHITE);
        binding.relParent.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.colorPrimary));
    }

    /**
     * Shows the wave view, timer and start/stop control, and hides the countdown and the record
     * button.
     */
    public void showFinalStep() {
        binding.linRecord.setVisibility(View.VISIBLE);
        binding.drawWaveView.setVisibility(View.VISIBLE);
        setZOrderOnTopSurfaceView();
        binding.time.setVisibility(View.VISIBLE);
        binding.countdown.setVisibility(View.GONE);
        binding.startStop.setVisibility(View.VISIBLE);
        binding.rec.setVisibility(View.GONE);
        binding.name.setEnabled(false);
        binding.name.setTextColor(Color.WHITE);
        binding.date.setTextColor(Color.WHITE);
        binding.relParent.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.colorPrimary));
    }

    /**
     * Only makes the wave view VISIBLE.
     */
    public void setZOrderOnTopSurfaceView() {
        binding.drawWaveView.setVisibility(View.VISIBLE);
    }


    private boolean hasRecordAudioPermissionandStoragePermission() {
        // Only the audio grant decides the result. Storage is requested alongside it only when
        // audio is missing.
        if (ActivityCompat.checkSelfPermission(activity,
                Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            Log.d(TAG, "hasRecordAudioPermission() called with: checkSelfPermission]");
            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale
                    (activity, Manifest.permission.RECORD_AUDIO) &&
                    ActivityCompat.shouldShowRequestPermissionRationale
                            (activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Log.d(TAG, "hasRecordAudioPermission() called with: shouldShowRequestPermissionRationale]");
                if (reqHandler != null) {
                    reqHandler.removeCallbacks(reqRunnable);
                }

                requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_RECORD_AUDIO);
                return false;
            } else {
                Log.d(TAG, "hasRecordAudioPermission() called with: requestPermissions]");
                requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_RECORD_AUDIO);
                return false;
            }
        } else {
            Log.d(TAG, "hasRecordAudioPermission() called with: has permission");
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions, int[] grantResult) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResult);
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_RECORD_AUDIO: {
                // Continues only when both the audio and storage grants are present, in that order
                // in the result array.
                if (grantResult.length > 0
                        && grantResult[0] == PackageManager.PERMISSION_GRANTED
                        && grantResult[1] == PackageManager.PERMISSION_GRANTED) {
                    // Continues only with a non-blank name and the same header, as the editor
                    // action does.
                    if (!binding.name.getText().toString().trim().equals("")) {
                        tvHeader.setText("Record a message");
                        showSecondStep();
                        binding.rec.performClick();
                    }
                }
                else{
                    // Any refusal shows an error dialog with a settings button. The cast requires
                    // the host to be a RecordActivity.
                    new ErrorDialog.Builder()
                            .buttonPositive(getString(R.string.settings_button_label),true)
                            .message(getString(R.string.error_write_external_storage_permission_request))
                            .isError(true)
                            .buildAndShow(((RecordActivity)activity).getSupportFragmentManager());
                }
            }

        }
    }
}
