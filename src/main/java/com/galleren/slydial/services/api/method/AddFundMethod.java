package com.galleren.slydial.services.api.method;

/**
 * Reads the answer to adding funds by card. Server text: "OK" when the card was charged; a text
 * with "password" when the login is wrong; a text with "declined" when the payment was not made
 * (e.g. "ERROR: payment declined"). Any other text gives null.
 */
public class AddFundMethod {

    private static final String TAG = "AddFundMethod";
    public static final String NAME = "addfunds";
    private static final String RESPONSE_SUCCESS = "OK";
    private static final String WRONG_PASSWORD = "password";
    private static final String DECLINED = "declined";

    public enum ResponseStatus {
        success_ok,
        error_wrong_login_or_password,
        error_payment_declined
    }

    /**
     * Checks run in order and the first match wins.
     */
    public static ResponseStatus parseServerResponse(String response) {
        ResponseStatus responseStatus;
        if (response.contains(RESPONSE_SUCCESS)) {
            responseStatus = ResponseStatus.success_ok;
        } else if (response.contains(WRONG_PASSWORD)) {
            responseStatus = ResponseStatus.error_wrong_login_or_password;
        } else if (response.contains(DECLINED)) {
            responseStatus = ResponseStatus.error_payment_declined;
        } else {
            responseStatus = null;
        }

        return responseStatus;
    }
}
