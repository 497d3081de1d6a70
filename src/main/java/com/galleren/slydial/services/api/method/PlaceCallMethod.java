/*
 * Maps a place-call reply to a status by ordered, case-sensitive substring checks. "OK" gives
 * success, then "password" gives a login error, then "invalid" gives an invalid-destination error,
 * and any other reply gives null. The first match wins, so a reply containing both "password" and
 * "invalid" reports the login error.
 */
package com.galleren.slydial.services.api.method;

public class PlaceCallMethod {

    private static final String TAG = "PlaceCallMethod";
    public static final String NAME = "placecall";
    private static final String RESPONSE_SUCCESS = "OK";
    private static final String INVALID_DESTINATION_NUMBER = "invalid";
    private static final String WRONG_PASSWORD = "password";

    public enum ResponseStatus {
        success_ok,
        error_wrong_login_or_password,
        error_invalid_destination_number
    }

    public static ResponseStatus parseServerResponse(String response) {
        ResponseStatus responseStatus;
        if (response.contains(RESPONSE_SUCCESS)) {
            responseStatus = ResponseStatus.success_ok;
        } else if (response.contains(WRONG_PASSWORD)) {
            responseStatus = ResponseStatus.error_wrong_login_or_password;
        } else if (response.contains(INVALID_DESTINATION_NUMBER)) {
            responseStatus = ResponseStatus.error_invalid_destination_number;
        } else {
            responseStatus = null;
        }

        return responseStatus;
    }

}
