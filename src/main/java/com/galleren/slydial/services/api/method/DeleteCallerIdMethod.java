/*
 * Maps a delete-caller-id reply to a status by substring checks in the order "OK", "callerid not
 * found.", "not registered", returning null for any other reply. The not-found text includes its
 * trailing period, so a reply without that period falls through to the later checks.
 */
package com.galleren.slydial.services.api.method;

public class DeleteCallerIdMethod {

    private static final String TAG = "DeleteCallerIdMethod";
    public static final String NAME = "delete_callerid";
    private static final String RESPONSE_SUCCESS = "OK";
    private static final String CALLER_ID_NOT_FOUND = "callerid not found.";
    private static final String CALLER_ID_NOT_REGISTERED = "not registered";

    public enum ResponseStatus {
        success_ok,
        caller_id_not_found,
        caller_id_not_registered
    }

    public static ResponseStatus parseServerResponse(String response) {
        ResponseStatus responseStatus;

        if (response.contains(RESPONSE_SUCCESS)) {
            responseStatus = ResponseStatus.success_ok;
        } else if (response.contains(CALLER_ID_NOT_FOUND)) {
            responseStatus = ResponseStatus.caller_id_not_found;
        } else if (response.contains(CALLER_ID_NOT_REGISTERED)) {
            responseStatus = ResponseStatus.caller_id_not_registered;
        } else {
            responseStatus = null;
        }

        return responseStatus;
    }

}
