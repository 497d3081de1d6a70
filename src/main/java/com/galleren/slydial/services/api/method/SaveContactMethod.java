/*
 * Maps a save-contact reply to a status by case-sensitive substring checks in the order "OK",
 * "Need Phone", "already registered", "not premium". The first match decides, so a reply
 * containing "OK" is success whatever else it holds, and a reply matching none yields null for the
 * caller to handle.
 */
package com.galleren.slydial.services.api.method;

public class SaveContactMethod {

    private static final String TAG = "SaveContactMethod";
    public static final String NAME = "savecontact";
    private static final String RESPONSE_SUCCESS = "OK";
    private static final String MISSING_FIELD = "Need Phone";
    private static final String ALREADY_REGISTERED = "already registered";
    private static final String NOT_PREMIUM = "not premium";

    public enum ResponseStatus {
        success_ok,
        error_missing_field,
        error_phone_number_already_registered,
        not_premium
    }

    public static ResponseStatus parseServerResponse(String response) {
        ResponseStatus responseStatus;
        if (response.contains(RESPONSE_SUCCESS)) {
            responseStatus = ResponseStatus.success_ok;
        } else if (response.contains(MISSING_FIELD)) {
            responseStatus = ResponseStatus.error_missing_field;
        } else if (response.contains(ALREADY_REGISTERED)) {
            responseStatus = ResponseStatus.error_phone_number_already_registered;
        } else if (response.contains(NOT_PREMIUM)) {
            responseStatus = ResponseStatus.not_premium;
        } else {
            responseStatus = null;
        }

        return responseStatus;
    }

}
