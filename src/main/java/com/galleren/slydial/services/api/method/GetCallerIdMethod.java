package com.galleren.slydial.services.api.method;

public class GetCallerIdMethod {

    private static final String TAG = "GetCallerIdMethod";
    public static final String NAME = "get_callerid";
    private static final String RESPONSE_SUCCESS = "OK";
    private static final String CALLER_ID_NOT_FOUND = "callerid not found";
    private static final String CALLER_ID_NOT_REGISTERED = "not registered";
    /**
     * Shared static value. Each successful parse overwrites it and it persists across calls.
     */
    public static String callerId = "";

    public enum ResponseStatus {
        success_ok,
        caller_id_not_found,
        caller_id_not_registered
    }

    /**
     * Any reply that is not one of the two error texts counts as success. The reply, without the
     * line break ResponseParser ends each line with, becomes callerId.
     */
    public static ResponseStatus parseServerResponse(String response) {
        ResponseStatus responseStatus;
        if (response.contains(CALLER_ID_NOT_FOUND)) {
            responseStatus = ResponseStatus.caller_id_not_found;
        } else if (response.contains(CALLER_ID_NOT_REGISTERED)) {
            responseStatus = ResponseStatus.caller_id_not_registered;
        } else {
            callerId = response.trim();
            responseStatus = ResponseStatus.success_ok;
        }

        return responseStatus;
    }

}
