/*
 * Maps a registration reply to a status. "OK" gives success, "Need Phone" a missing field,
 * "already registered" a duplicate phone number, and anything else null. The checks run in that
 * order on case-sensitive substrings, so the first text found decides the result.
 */
package com.galleren.slydial.services.api.method;

public class RegisterMethod {

    private static final String TAG = "RegisterMethod";
    public static final String NAME = "register";
    private static final String RESPONSE_SUCCESS = "OK";
    private static final String MISSING_FIELD = "Need Phone";
    private static final String ALREADY_REGISTERED = "already registered";

    public enum ResponseStatus {
        success_ok,
        error_missing_field,
        error_phone_number_already_registered
    }

    public static ResponseStatus parseServerResponse(String response) {
        ResponseStatus responseStatus;
        if (response.contains(RESPONSE_SUCCESS)) {
            responseStatus = ResponseStatus.success_ok;
        } else if (response.contains(MISSING_FIELD)) {
            responseStatus = ResponseStatus.error_missing_field;
        } else if (response.contains(ALREADY_REGISTERED)) {
            responseStatus = ResponseStatus.error_phone_number_already_registered;
        } else {
            responseStatus = null;
        }

        return responseStatus;
    }

}
