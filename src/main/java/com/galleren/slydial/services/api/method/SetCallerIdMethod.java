/*
 * Maps the text reply of the set_callerid call onto one of five ResponseStatus values by substring
 * search, returning null for a reply it does not recognise.
 */
package com.galleren.slydial.services.api.method;

public class SetCallerIdMethod {

    public static final String NAME = "set_callerid";

    private static final String RESPONSE_SUCCESS = "OK";
    private static final String CALLER_ID_INVALID = "callerid invalid";
    private static final String CALLER_ID_REQUIRED = "callerid required";
    private static final String CALLER_ID_NOT_REGISTERED = "not registered";
    private static final String CALLER_ID_NOT_UPDATED = "callerid not updated";
    private static final String TAG = SetCallerIdMethod.class.getSimpleName();


    public enum ResponseStatus {
        success_ok, caller_id_invalid, caller_id_required, caller_id_not_registered, caller_id_not_updated;
    }

    /**
     * Order matters: "OK" is tested first, so any reply containing it counts as success even if it
     * also carries an error phrase, and the remaining phrases are tried top to bottom. All tests
     * are case-sensitive, and a null response throws NullPointerException.
     */
    public static ResponseStatus parseServerResponse(String response) {
        if (response.contains(RESPONSE_SUCCESS)) {
            return ResponseStatus.success_ok;
        }else if (response.contains(CALLER_ID_INVALID)) {
            return ResponseStatus.caller_id_invalid;
        }else if (response.contains(CALLER_ID_REQUIRED)) {
            return ResponseStatus.caller_id_required;
        }else if (response.contains(CALLER_ID_NOT_REGISTERED)) {
            return ResponseStatus.caller_id_not_registered;
        }else if (response.contains(CALLER_ID_NOT_UPDATED)) {
            return ResponseStatus.caller_id_not_updated;
        }
        return null;
    }
}
