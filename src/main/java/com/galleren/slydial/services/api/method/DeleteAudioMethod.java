/*
 * Maps a delete-audio reply to a status by ordered, case-sensitive substring checks, returning
 * null when nothing matches. "OK" is checked first, so any reply containing it counts as success
 * whatever else it says. Then "password" gives a login error, and any text containing "found"
 * gives the not-found status.
 */
package com.galleren.slydial.services.api.method;

public class DeleteAudioMethod {

    private static final String TAG = "DeleteAudioMethod";
    public static final String NAME = "deleteaudio";
    private static final String RESPONSE_SUCCESS = "OK";
    private static final String INVALID_AUDIO_FILE_NOT_FOUND = "found";
    private static final String WRONG_PASSWORD = "password";

    public enum ResponseStatus {
        success_ok,
        error_wrong_login_or_password,
        error_audio_file_not_found
    }

    public static ResponseStatus parseServerResponse(String response) {
        ResponseStatus responseStatus;
        if (response.contains(RESPONSE_SUCCESS)) {
            responseStatus = ResponseStatus.success_ok;
        } else if (response.contains(WRONG_PASSWORD)) {
            responseStatus = ResponseStatus.error_wrong_login_or_password;
        } else if (response.contains(INVALID_AUDIO_FILE_NOT_FOUND)) {
            responseStatus = ResponseStatus.error_audio_file_not_found;
        } else {
            responseStatus = null;
        }

        return responseStatus;
    }

}
