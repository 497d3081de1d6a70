/*
 * Runs SMS verification for one phone number taken from the intent. onCreate reads the extras,
 * wires the code field, Continue, Resend and Wrong-number views, and sends the first code at once.
 * sendCode and checkCode post the number, and for checkCode the code too, through
 * SlydialApplication's Retrofit services, then read the "status" field of the reply. A "sent"
 * status starts a countdown that keeps Resend hidden; an "approved" status leads to onVerified.
 * Each network callback returns early once the activity is finishing, and every unsuccessful
 * outcome shows an ErrorDialog.
 */
package com.galleren.slydial.services.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.api.ResponseParser;
import com.galleren.slydial.services.config.SlydialApplication;
import com.galleren.slydial.services.databinding.ActivityPhoneNumberVerificationAcrivityBinding;
import com.galleren.slydial.services.dialog.ErrorDialog;
import com.galleren.slydial.services.viewmodel.PhoneNumberVerificationViewModel;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Verifies the number in the CallerId extra by a code sent to it by SMS. A verified number goes on
 * to log-in when PhoneRegistered, else to account creation; opened with FromProfile it returns
 * RESULT_OK with the CallerId instead.
 */
public class PhoneNumberVerificationAcrivity extends AppCompatActivity {

    private static final String TAG = "PhoneNumberVerification";
    /**
     * Sixty seconds in milliseconds, counted down in 1000 ms ticks by startResendTimer.
     */
    private static final long RESEND_WAIT_MS = 60000;

    ActivityPhoneNumberVerificationAcrivityBinding binding;
    PhoneNumberVerificationViewModel viewModel;
    String callerId;
    boolean phoneRegistered;
    boolean fromProfile;
    /**
     * Null until the first "sent" reply; kept so a new send or onDestroy can cancel it.
     */
    CountDownTimer resendTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_phone_number_verification_acrivity);
        viewModel = new PhoneNumberVerificationViewModel(this);
        callerId = getIntent().getStringExtra("CallerId");
        // Both flags default to false, so an intent with neither extra leads to account creation.
        phoneRegistered = getIntent().getBooleanExtra("PhoneRegistered", false);
        fromProfile = getIntent().getBooleanExtra("FromProfile", false);

        binding.tvInfo.setText(getString(R.string.verification_code_sent_to, callerId));
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.hideSoftKeyboard(view);
            }
        });
        binding.verficationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Re-evaluated on each keystroke, so Continue tracks whether the field holds
                // non-blank text.
                enableDisableButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        binding.continueBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimmed, the same way as the emptiness test in enableDisableButton.
                checkCode(binding.verficationCode.getText().toString().trim());
            }
        });
        binding.tvResendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendCode();
            }
        });
        // A wrong number is corrected on the screen that entered it.
        binding.tvWrongNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.verficationCode.requestFocus();
        // Sets the initial disabled look; the watcher fires only when the text changes.
        enableDisableButton();
        // The first code is sent automatically. Resend stays hidden until the reply or the timer
        // brings it back.
        sendCode();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching the binding after the activity is
        // destroyed.
        if (resendTimer != null) resendTimer.cancel();
        super.onDestroy();
    }

    void enableDisableButton() {
        // Blank after trimming counts as empty. For example, "   " leaves Continue disabled.
        if (!binding.verficationCode.getText().toString().trim().equals("")) {
            binding.continueBtn.setEnabled(true);
            binding.continueBtn.setBackground(ContextCompat.getDrawable(this, R.drawable.button_blue));
        } else {
            binding.continueBtn.setEnabled(false);
            binding.continueBtn.setBackground(ContextCompat.getDrawable(this, R.drawable.button_dimmed));
        }
    }

    /**
     * Resend stays hidden while the timer counts down from the last send.
     */
    void sendCode() {
        showProgress(true);
        // Hidden for the whole request, so a second send cannot start while one is in flight.
        binding.tvResendCode.setVisibility(View.GONE);
        Map<String, String> body = new HashMap<>();
        body.put("phone", callerId);
        SlydialApplication.verificationCode.sendVerificationCode(body, new Callback<Response>() {
            @Override
            public void success(Response response, Response response2) {
                // Retrofit calls back later. Returning when the activity is finishing avoids
                // updating views or showing a dialog for a closed screen.
                if (isFinishing()) return;
                showProgress(false);
                String status = status(ResponseParser.parseResponse(response));
                Log.d(TAG, "sendVerificationCode: " + status);
                if ("sent".equals(status)) {
                    startResendTimer();
                } else {
                    // Any status other than "sent", including "" from an unreadable body, counts
                    // as not sent and brings Resend back at once, with no wait.
                    binding.tvResendCode.setVisibility(View.VISIBLE);
                    showError(R.string.error_verification_code_not_sent);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (isFinishing()) return;
                showProgress(false);
                // A network or HTTP failure also restores Resend immediately.
                binding.tvResendCode.setVisibility(View.VISIBLE);
                showError(R.string.error_verification_code_not_sent);
            }
        });
    }

    void checkCode(String code) {
        showProgress(true);
        Map<String, String> body = new HashMap<>();
        body.put("phone", callerId);
        body.put("code", code);
        SlydialApplication.checkVerificationCode.checkVerificationCode(body, new Callback<Response>() {
            @Override
            public void success(Response response, Response response2) {
                if (isFinishing()) return;
                showProgress(false);
                String status = status(ResponseParser.parseResponse(response));
                Log.d(TAG, "checkVerificationCode: " + status);
                // Only an exact "approved" passes. "pending" or "" shows the wrong-code error and
                // leaves the field for another try.
                if ("approved".equals(status)) {
                    onVerified();
                } else {
                    showError(R.string.error_verification_code);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (isFinishing()) return;
                showProgress(false);
                showError(R.string.error_verification_code);
            }
        });
    }

    void onVerified() {
        // FromProfile wins over PhoneRegistered: the caller gets the number back under "CallerId",
        // and no new screen opens.
        if (fromProfile) {
            Intent data = new Intent();
            data.putExtra("CallerId", callerId);
            setResult(RESULT_OK, data);
        } else if (phoneRegistered) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            startActivity(new Intent(this, CreateAccountActivity.class));
        }
        // Finishing in every branch takes this screen off the back stack, so Back does not return
        // to it.
        finish();
    }

    private void startResendTimer() {
        // Cancels any earlier countdown, so two timers never drive the same label.
        if (resendTimer != null) resendTimer.cancel();
        binding.tvTimer.setVisibility(View.VISIBLE);
        resendTimer = new CountDownTimer(RESEND_WAIT_MS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long seconds = millisUntilFinished / 1000;
                // Whole seconds split into minutes and seconds. For example, 59400 ms left gives
                // 59 s, shown as "0:59", and 75 s would show as "1:15". Locale.US keeps the digits
                // ASCII.
                binding.tvTimer.setText(String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60));
            }

            @Override
            public void onFinish() {
                // When the wait ends, the countdown label hides and Resend returns.
                binding.tvTimer.setVisibility(View.GONE);
                binding.tvResendCode.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    private void showProgress(boolean show) {
        binding.rlProgressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void showError(int messageId) {
        new ErrorDialog.Builder().message(messageId).isError(true).buildAndShow(getSupportFragmentManager());
    }

    /**
     * The service answers {"status": ...}; an answer without one reads as "".
     */
    private static String status(String body) {
        if (body == null) return "";
        try {
            // optString gives "" for a missing key, and the catch gives "" for a body that is not
            // a JSON object. Callers therefore only ever compare against "sent" or "approved".
            return new JSONObject(body).optString("status");
        } catch (JSONException e) {
            return "";
        }
    }
}
