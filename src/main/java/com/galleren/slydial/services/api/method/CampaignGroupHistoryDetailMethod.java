package com.galleren.slydial.services.api.method;

import android.util.Log;

import com.galleren.slydial.services.model.HistoryDetailEntry;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Parses one campaign's details. Server text: a first line "file=<serverFilename>" naming the
 * campaign's recording, then one line a recipient, "phoneNumber,yyyy-MM-dd HH:mm:ss,status"
 * (status "success" = delivered, e.g. also "Scheduled", "failed"). Errors start with "ERROR":
 * with "password" the login is wrong, with "not premium" the user is not premium; any other
 * error gives null.
 */
public class CampaignGroupHistoryDetailMethod {

    private static final String TAG = "CampaignGroupHistoryDetailMethod";
    public static final String NAME = "campaigndetails";
    private static final String RESPONSE_ERROR = "ERROR";
    private static final String WRONG_PASSWORD = "password";
    private static final String NOT_PREMIUM = "not premium";
    private static final String FILE = "file=";

    public static class CampaignDetailsList {

        public enum ResponseStatus {
            success_ok,
            error_wrong_login_or_password,
            error_not_premium_user
        }

        private List<CampaignDetailResponse> campaignDetailsResponseList;
        private ResponseStatus responseStatus;

        /**
         * Used for error replies. The list stays null.
         */
        public CampaignDetailsList(ResponseStatus responseStatus) {
            this.responseStatus = responseStatus;
        }

        public CampaignDetailsList(List<CampaignDetailResponse> campaignDetailsResponseList, ResponseStatus responseStatus) {
            this.campaignDetailsResponseList = campaignDetailsResponseList;
            this.responseStatus = responseStatus;
        }

        public ResponseStatus getResponseStatus() {
            return responseStatus;
        }

        public List<CampaignDetailResponse> getCampaignDetailsResponseList() {
            return campaignDetailsResponseList;
        }

        @Override
        public String toString() {
            return "CampaignDetailsList{" +
                    "campaignDetailsResponseList=" + campaignDetailsResponseList +
                    ", responseStatus=" + responseStatus +
                    '}';
        }
    }

    /**
     * The "file=" line and rows with fewer than three fields or a date that does not parse are
     * not recipients.
     */
    public static CampaignDetailsList parseServerResponse(String response) {
        if (response == null) {
            // ResponseParser gives null for an empty body, which is an empty list.
            response = "";
        }
        if (response.startsWith(RESPONSE_ERROR)) {
            if (response.contains(WRONG_PASSWORD)) {
                return new CampaignDetailsList(CampaignDetailsList.ResponseStatus.error_wrong_login_or_password);
            } else if (response.contains(NOT_PREMIUM)) {
                return new CampaignDetailsList(CampaignDetailsList.ResponseStatus.error_not_premium_user);
            }
            return null;
        }
        String[] lines = response.split(Pattern.quote("\n"));
        List<CampaignDetailResponse> details = new ArrayList<>(lines.length);
        for (String oneLine : lines) {
            String[] values = oneLine.split(Pattern.quote(","));
            if (oneLine.startsWith(FILE) || values.length < 3) {
                continue;
            }
            try {
                details.add(new CampaignDetailResponse(values[0],
                        CampaignDetailResponse.dateFormat.parse(values[1]), values[2]));
            } catch (ParseException e) {
                Log.e(TAG, "parseServerResponse: bad row " + oneLine, e);
            }
        }
        return new CampaignDetailsList(details, CampaignDetailsList.ResponseStatus.success_ok);
    }

    /**
     * The server filename from the "file=" line, or "" when there is none.
     */
    public static String getAudioFileName(String response) {
        for (String oneLine : response.split(Pattern.quote("\n"))) {
            if (oneLine.startsWith(FILE)) {
                return oneLine.substring(FILE.length()).trim();
            }
        }
        return "";
    }

    public static class CampaignDetailResponse {

        private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        private final String phoneNumber;
        private final Date date;
        private final String status;

        public CampaignDetailResponse(String phoneNumber, Date date, String status) {
            this.phoneNumber = phoneNumber;
            this.date = date;
            this.status = status;
        }

        /**
         * A new, unsaved entry, not yet linked to its campaign.
         */
        public HistoryDetailEntry getHistoryDetailEntry() {
            return new HistoryDetailEntry(phoneNumber, date, status);
        }

        @Override
        public String toString() {
            return "CampaignDetailResponse{" +
                    "phoneNumber='" + phoneNumber + '\'' +
                    ", date=" + date +
                    ", status='" + status + '\'' +
                    '}';
        }
    }
}
