/*
 * Turns a failed Retrofit call into events on the default EventBus and hands the same error back
 * unchanged, so the call's failure callback still receives it.
 */
package com.galleren.slydial.services.api;

import android.util.Log;

import com.galleren.slydial.services.event.ApiErrorEvent;
import com.galleren.slydial.services.event.NetworkErrorEvent;

import de.greenrobot.event.EventBus;

import retrofit.ErrorHandler;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class GlobalErrorHandler implements ErrorHandler {
    private static final String TAG = "GlobalErrorHandler";

    @Override
    public Throwable handleError(RetrofitError retrofitError) {
        if (retrofitError == null) {
            return retrofitError;
        }
        Log.d(TAG, "apidbg Error: " + retrofitError.getKind());

        // Only the NETWORK kind posts NetworkErrorEvent; other kinds go straight on to the
        // response check below.
        switch (retrofitError.getKind()) {
            case NETWORK:
                EventBus.getDefault().post(new NetworkErrorEvent());
                break;
        }

        Response errorResponse = retrofitError.getResponse();
        // ApiErrorEvent is built from the HTTP status, reason and URL, so an error with no
        // response stops here.
        if (errorResponse == null) {
            return retrofitError;
        }
        EventBus.getDefault().post(new ApiErrorEvent(
                errorResponse.getStatus(),
                errorResponse.getReason(),
                errorResponse.getUrl())
        );


        return retrofitError;
    }
}
