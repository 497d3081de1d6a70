/*
 * Holds the activity for the phone-number verification screen and offers one helper that hides the
 * soft keyboard.
 */
package com.galleren.slydial.services.viewmodel;

import android.app.Activity;
import android.app.Service;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class PhoneNumberVerificationViewModel extends BaseApiViewModel {

    Activity activity;
    private boolean termsAccepted;
    private static final String TAG = "PhoneNumbVerifViewModel";

    public PhoneNumberVerificationViewModel(Activity activity) {
        this.activity = activity;
    }

    /**
     * Focus is requested first so that the view's activity has a focused view whose window token
     * can be used. The view's context must be an Activity for the cast.
     */
    public void hideSoftKeyboard(View editText) {
        editText.requestFocus();
        if (editText.hasFocus()) {
            InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Service.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow((( Activity) editText.getContext()).getCurrentFocus().getWindowToken(), 0);
        }
    }
}
