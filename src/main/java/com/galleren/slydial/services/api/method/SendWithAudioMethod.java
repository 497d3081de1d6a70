/*
 * Maps a send-with-audio reply to a status by ordered, case-sensitive substring checks, returning
 * null when none match.
 */
package com.galleren.slydial.services.api.method;

public class SendWithAudioMethod {

    private static final String TAG = "SendWithAudioMethod";
    public static final String NAME = "sendwithaudio";
    private static final String RESPONSE_SUCCESS = "OK";
    private static final String INVALID_DESTINATION_NUMBERS = "Invalid Destinations Numbers";
    private static final String INVALID_AUDIO_FILE_NOT_FOUND = "find";
    private static final String WRONG_PASSWORD = "password";

    public static enum ResponseStatus {
        success_ok,
        error_wrong_login_or_password,
        error_audio_file_not_found,
        error_invalid_destination_numbers
    }

    /**
     * "find" is tested before "Invalid Destinations Numbers", so a reply containing both reports
     * the missing audio file. The destination error is only returned when "OK", "password" and
     * "find" are all absent.
     */
    public static ResponseStatus parseServerResponse(String response) {
        ResponseStatus responseStatus;

        if (response.contains(RESPONSE_SUCCESS)) {
            responseStatus = ResponseStatus.success_ok;
        } else if (response.contains(WRONG_PASSWORD)) {
            responseStatus = ResponseStatus.error_wrong_login_or_password;
        } else if (response.contains(INVALID_AUDIO_FILE_NOT_FOUND)) {
            responseStatus = ResponseStatus.error_audio_file_not_found;
        } else if (response.contains(INVALID_DESTINATION_NUMBERS)) {
            responseStatus = ResponseStatus.error_invalid_destination_numbers;
        } else {
            responseStatus = null;
        }

        return responseStatus;
    }

}
