package com.galleren.slydial.services.api.method;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Parses the older campaign list (the reports screen reads allcallhistory instead). Server text:
 * one line a campaign, "campaignId,recipients,serverFilename,yyyy-MM-dd HH:mm:ss ET"; an empty
 * text is an empty list. Errors start with "ERROR": with "password" the login is wrong; any other
 * error gives null.
 */
public class CampaignsHistoryMethod {

    private static final String TAG = "CampaignsHistoryMethod";
    public static final String NAME = "campaignhistory";
    private static final String RESPONSE_ERROR = "ERROR";
    private static final String WRONG_PASSWORD = "password";

    public static class CampaignList {

        public enum ResponseStatus {
            success_ok,
            error_wrong_login_or_password
        }

        private List<CampaignResponse> campaignResponseList;
        private ResponseStatus responseStatus;

        /**
         * Used for error replies. The list stays null.
         */
        public CampaignList(ResponseStatus responseStatus) {
            this.responseStatus = responseStatus;
        }

        public CampaignList(List<CampaignResponse> campaignResponseList, ResponseStatus responseStatus) {
            this.campaignResponseList = campaignResponseList;
            this.responseStatus = responseStatus;
        }

        public ResponseStatus getResponseStatus() {
            return responseStatus;
        }

        public List<CampaignResponse> getCampaignResponseList() {
            return campaignResponseList;
        }

        @Override
        public String toString() {
            return "CampaignList{" +
                    "campaignResponseList=" + campaignResponseList +
                    ", responseStatus=" + responseStatus +
                    '}';
        }
    }

    /**
     * Rows with fewer than four fields are dropped; a recipient count that is not an integer
     * stays 0.
     */
    public static CampaignList parseServerResponse(String response) {
        if (response == null) {
            // ResponseParser gives null for an empty body, which is an empty list.
            response = "";
        }
        if (response.startsWith(RESPONSE_ERROR)) {
            if (response.contains(WRONG_PASSWORD)) {
                return new CampaignList(CampaignList.ResponseStatus.error_wrong_login_or_password);
            }
            return null;
        }
        String[] lines = response.split(Pattern.quote("\n"));
        List<CampaignResponse> campaigns = new ArrayList<>(lines.length);
        for (String oneLine : lines) {
            String[] values = oneLine.split(Pattern.quote(","));
            if (values.length < 4) {
                continue;
            }
            int numberOfRecipients = 0;
            try {
                numberOfRecipients = Integer.parseInt(values[1].trim());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            campaigns.add(new CampaignResponse(values[0], numberOfRecipients, values[2], values[3]));
        }
        return new CampaignList(campaigns, CampaignList.ResponseStatus.success_ok);
    }

    public static class CampaignResponse {

        private final String campaignId;
        private final int numberOfRecipients;
        private final String sentFileName;
        private final String date;

        public CampaignResponse(String campaignId, int numberOfRecipients, String sentFileName, String date) {
            this.campaignId = campaignId;
            this.numberOfRecipients = numberOfRecipients;
            this.sentFileName = sentFileName;
            this.date = date;
        }

        @Override
        public String toString() {
            return "CampaignResponse{" +
                    "campaignId='" + campaignId + '\'' +
                    ", numberOfRecipients=" + numberOfRecipients +
                    ", sentFileName='" + sentFileName + '\'' +
                    ", date='" + date + '\'' +
                    '}';
        }
    }
}
