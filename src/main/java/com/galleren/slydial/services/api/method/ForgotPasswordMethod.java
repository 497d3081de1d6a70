/*
 * Maps a forgot-password reply to success_ok when it contains "OK", to error when it contains
 * "ERROR", and to null otherwise. "OK" is checked first, so a reply containing both counts as
 * success.
 */
package com.galleren.slydial.services.api.method;

public class ForgotPasswordMethod {

    private static final String TAG = "ForgotPasswordMethod";
    public static final String NAME = "forget_password";
    private static final String RESPONSE_SUCCESS = "OK";
    private static final String ERROR = "ERROR";

    public enum ResponseStatus {
        success_ok,
        error_wrong_login_or_password,
        error
    }

    public static ResponseStatus parseServerResponse(String response) {
        ResponseStatus responseStatus;
        if (response.contains(RESPONSE_SUCCESS)) {
            responseStatus = ResponseStatus.success_ok;
        } else if (response.contains(ERROR)) {
            responseStatus = ResponseStatus.error;
        } else {
            responseStatus = null;
        }

        return responseStatus;
    }

}
