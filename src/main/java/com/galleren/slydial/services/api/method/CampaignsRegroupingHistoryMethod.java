/*
 * Turns the server's plain-text campaign history reply into a CampaignList of CampaignResponse
 * rows. Each row can later be turned into a HistoryEntry. parseServerResponse first decides
 * between success and error by searching the whole reply for "ERROR". It then splits a success
 * reply into lines, and each line into comma-separated fields. CampaignResponse keeps those fields
 * as raw strings, and only getHistoryEntry converts the date. The reply must not be null, since
 * every branch starts with a contains call on it.
 */
package com.galleren.slydial.services.api.method;

import android.util.Log;

import com.galleren.slydial.services.model.HistoryEntry;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class CampaignsRegroupingHistoryMethod {

    private static final String TAG = "CampaignsAllHistory";
    public static final String NAME = "allcallhistory";
    /**
     * These markers are matched as case-sensitive substrings anywhere in the reply, and the
     * password and premium markers are only looked at once "ERROR" has been found.
     */
    private static final String RESPONSE_ERROR = "ERROR";
    private static final String WRONG_PASSWORD = "password";
    private static final String NOT_PREMIUM = "not premium";

    /**
     * The result of one parse: the one-status constructor leaves the list null, so callers must
     * check the status before reading the rows.
     */
    public static class CampaignList {

        public enum ResponseStatus {
            success_ok,
            error_wrong_login_or_password,
            error_not_premium_user
        }

        private List<CampaignResponse> campaignResponseList;
        private ResponseStatus responseStatus;

        public CampaignList(ResponseStatus responseStatus) {
            this.responseStatus = responseStatus;
        }

        public CampaignList(List<CampaignResponse> campaignResponseList, ResponseStatus responseStatus) {
            this.responseStatus = responseStatus;
            this.campaignResponseList = campaignResponseList;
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
     * A reply without "ERROR" always yields success_ok, even when no line parses; in that case the
     * list is simply empty. A reply with "ERROR" maps to the wrong-login status when it also holds
     * "password", otherwise to the not-premium status when it holds "not premium", and otherwise
     * to null.
     */
    public static CampaignList parseServerResponse(String response) {
        if (!response.contains(RESPONSE_ERROR)) {
            // split drops trailing empty strings, so a reply ending in a line feed adds no extra
            // row.
            String[] lines = response.split(Pattern.quote("\n"));
            List<CampaignResponse> historyResponses = new ArrayList<>(lines.length);
            for (int i = 0; i < lines.length; i++) {
                String oneLine = lines[i];
                String[] values = oneLine.split(Pattern.quote(","));
                // In a full row, field 1 and anything past field 7 are not read. For
                // "t,x,42,3,m.wav,D,30,s" the row gets type t, id 42, 3 recipients, file m.wav,
                // date D, duration 30 and status s.
                if (values.length >= 8) {
                    String type = values[0];
                    String campaignId = values[2];
                    int numberOfRecipients = 0;
                    try {
                        // A count that is not a number is logged and left at 0 rather than
                        // dropping the row.
                        numberOfRecipients = Integer.parseInt(values[3]);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    String sentFileName = values[4];
                    String date = values[5];
                    String duration = values[6];
                    String status = values[7];
                    CampaignResponse campaignResponse = new CampaignResponse(type,
                            campaignId, numberOfRecipients, sentFileName,
                            date, duration, status);
                    historyResponses.add(campaignResponse);
                } else {
                    // there was no data, just add empty history
                    try {
                        // In a short row, field 1 is the id and field 2 the date. A line with
                        // fewer than three fields, such as a blank line in the middle (split gives
                        // one empty field), throws on the array access and is skipped by the
                        // catch, so the list can hold fewer rows than the reply has lines.
                        String type = values[0];
                        String campaignId = values[1];
                        CampaignResponse campaignResponse = new CampaignResponse(type
                                , campaignId, 0, "", values[2], "", "");
                        historyResponses.add(campaignResponse);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            return new CampaignList(historyResponses, CampaignList.ResponseStatus.success_ok);
        } else if (response.contains(WRONG_PASSWORD)) {
            return new CampaignList(CampaignList.ResponseStatus.error_wrong_login_or_password);
        } else if (response.contains(NOT_PREMIUM)) {
            return new CampaignList(CampaignList.ResponseStatus.error_not_premium_user);
        } else {
            return null;
        }
    }

    /**
     * Values stay unparsed until getHistoryEntry, so a bad date only shows up there.
     */
    public static class CampaignResponse {

        /**
         * Dates must match this pattern exactly, including the literal " ET" at the end; this one
         * instance is shared by every CampaignResponse.
         */
        private static final SimpleDateFormat dateFormat =
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss 'ET'");

        private String campaignType;
        private String campaignId;
        private int numberOfRecipients = 0;
        private String sentFileName;
        private String date;
        private String duration;
        private String status;

        public CampaignResponse(String type, String campaignId, int numberOfRecipients,
                                String sentFileName, String date, String duration, String status) {
            this.campaignType = type;
            this.campaignId = campaignId;
            this.numberOfRecipients = numberOfRecipients;
            this.sentFileName = sentFileName;
            this.date = date;
            this.duration = duration;
            setStatus(status);
        }

        public String getCampaignId() {
            return campaignId;
        }

        public int getNumberOfRecipients() {
            return numberOfRecipients;
        }

        public String getSentFileName() {
            return sentFileName;
        }

        public String getDate() {
            return date;
        }

        @Override
        public String toString() {
            return "CallHistoryResponse{" +
                    "campaignId='" + campaignId + '\'' +
                    ", numberOfRecipients=" + numberOfRecipients +
                    ", sentFileName='" + sentFileName + '\'' +
                    ", date='" + date + '\'' +
                    ", duration='" + duration + '\'' +
                    '}';
        }

        /**
         * When the date does not match dateFormat, this logs the failure and returns null, so
         * callers must handle a null entry for that row.
         */
        public HistoryEntry getHistoryEntry() {
            HistoryEntry entry = null;
            try {
                entry = new HistoryEntry(campaignType, campaignId, dateFormat.parse(date),
                        numberOfRecipients,
                        sentFileName, duration, status);
            } catch (ParseException e) {
                Log.e(TAG, "getAllHistoryEntry:  date exception", e);
            }
            return entry;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCampaignType() {
            return campaignType;
        }

        public void setCampaignType(String campaignType) {
            this.campaignType = campaignType;
        }
    }

}
