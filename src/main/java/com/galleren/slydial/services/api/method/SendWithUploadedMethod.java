/*
 * Turns the plain-text reply of the send-with-uploaded-audio call into a ResponseStatus and pulls
 * the session identifier out of the same reply. Both methods are static and keep no state, so a
 * caller can run them in any order on one response string. Each throws NullPointerException when
 * given null.
 */
package com.galleren.slydial.services.api.method;

public class SendWithUploadedMethod {

    public static final String NAME = "sendwithuploaded";

    private static final String RESPONSE_SUCCESS = "OK";
    private static final String WRONG_PASSWORD = "password";
    private static final String INVALID_AUDIO_FILE_NOT_FOUND = "find";
    private static final String INVALID_DESTINATION_NUMBERS = "Invalid Destinations Numbers";
    private static final String SESSION_ID_KEY = "session_id=";
    private static final String TAG = SendWithUploadedMethod.class.getSimpleName();

    public enum ResponseStatus {
        success_ok, error_wrong_login_or_password, error_audio_file_not_found, error_invalid_destination_numbers;
    }

    /**
     * The checks run in a fixed order and the first substring match wins, so a reply holding both
     * "OK" and "password" yields success_ok. Matching is case-sensitive, and a reply that matches
     * none of the phrases, including an empty one, returns null.
     */
    public static ResponseStatus parseServerResponse(String response) {
        if (response.contains(RESPONSE_SUCCESS)) {
            return ResponseStatus.success_ok;
        }else if (response.contains(WRONG_PASSWORD)) {
            return ResponseStatus.error_wrong_login_or_password;
        }else if (response.contains(INVALID_AUDIO_FILE_NOT_FOUND)) {
            return ResponseStatus.error_audio_file_not_found;
        }else if (response.contains(INVALID_DESTINATION_NUMBERS)) {
            return ResponseStatus.error_invalid_destination_numbers;
        }
        return null;
    }
    /**
     * Splits on newlines and keeps the last line that contains the key, with the key text removed.
     * For "x\nsession_id=42" the result is "42"; with no such line it is the empty string.
     */
    public static String getCampaignId(String response){
        String campaignId = "";
        String[] campaigns = response.split("\n");
        for (String campaign : campaigns) {
            if(campaign.contains(SESSION_ID_KEY)){
                campaignId = campaign.replace(SESSION_ID_KEY,"");
            }
        }
        return campaignId;
    }

}
