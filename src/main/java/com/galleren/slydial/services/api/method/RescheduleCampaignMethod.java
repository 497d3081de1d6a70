/*
 * Maps a reschedule-campaign reply to one of six statuses, or to null, by substring checks run in
 * a fixed order where the first match wins.
 */
package com.galleren.slydial.services.api.method;

public class RescheduleCampaignMethod {

    private static final String TAG = "RescheduleCampaignMethod";
    public static final String NAME = "reschedule_campaign";
    private static final String RESPONSE_SUCCESS = "OK";
    private static final String INVALID_GROUP_ID_NOT_FOUND = "Group id required";
    private static final String INVALID_CAMPAIGN_NOT_FOUND = "found";
    private static final String INVALID_START_DATE_FOUND = "Invalid Start Time";
    private static final String NOT_UPDATED = "cannot be updated";
    private static final String WRONG_PASSWORD = "password";

    public enum ResponseStatus {
        success_ok,
        error_wrong_login_or_password,
        error_audio_group_id_not_found,
        error_campaign_not_found,
        error_start_date,
        error_not_updated
    }

    /**
     * The order matters because "found" is a broad match. "Group id required" is tested before it,
     * while "Invalid Start Time" and "cannot be updated" only match replies that contain none of
     * "OK", "password" or "found". For example, "ERROR: Campaign not found" gives
     * error_campaign_not_found.
     */
    public static ResponseStatus parseServerResponse(String response) {
        ResponseStatus responseStatus;
        if (response.contains(RESPONSE_SUCCESS)) {
            responseStatus = ResponseStatus.success_ok;
        } else if (response.contains(WRONG_PASSWORD)) {
            responseStatus = ResponseStatus.error_wrong_login_or_password;
        } else if (response.contains(INVALID_GROUP_ID_NOT_FOUND)) {
            responseStatus = ResponseStatus.error_audio_group_id_not_found;
        } else if (response.contains(INVALID_CAMPAIGN_NOT_FOUND)) {
            responseStatus = ResponseStatus.error_campaign_not_found;
        } else if (response.contains(INVALID_START_DATE_FOUND)) {
            responseStatus = ResponseStatus.error_start_date;
        } else if (response.contains(NOT_UPDATED)) {
            responseStatus = ResponseStatus.error_not_updated;
        } else {
            responseStatus = null;
        }

        return responseStatus;
    }

}
