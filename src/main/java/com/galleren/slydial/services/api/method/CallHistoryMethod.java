package com.galleren.slydial.services.api.method;

import android.util.Log;

import com.galleren.slydial.services.model.CallHistoryEntry;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Parses the user's own call log. Server text: one line a call, "phoneNumber,yyyy-MM-dd HH:mm:ss";
 * an empty text is an empty log. Errors start with "ERROR": with "password" the login is wrong,
 * with "not premium" the user is not premium; any other error gives null.
 */
public class CallHistoryMethod {

    private static final String TAG = "CallHistoryMethod";
    public static final String NAME = "callhistory";
    private static final String RESPONSE_ERROR = "ERROR";
    private static final String WRONG_PASSWORD = "password";
    private static final String NOT_PREMIUM = "not premium";

    public static class CallHistoryList {

        public enum ResponseStatus {
            success_ok,
            error_wrong_login_or_password,
            error_not_premium_user
        }

        private List<CallHistoryResponse> campaignResponseList;
        private ResponseStatus responseStatus;

        /**
         * Used for error replies. The list stays null.
         */
        public CallHistoryList(ResponseStatus responseStatus) {
            this.responseStatus = responseStatus;
        }

        public CallHistoryList(List<CallHistoryResponse> campaignResponseList, ResponseStatus responseStatus) {
            this.campaignResponseList = campaignResponseList;
            this.responseStatus = responseStatus;
        }

        public ResponseStatus getResponseStatus() {
            return responseStatus;
        }

        public List<CallHistoryResponse> getCampaignResponseList() {
            return campaignResponseList;
        }

        @Override
        public String toString() {
            return "CallHistoryList{" +
                    "campaignResponseList=" + campaignResponseList +
                    ", responseStatus=" + responseStatus +
                    '}';
        }
    }

    /**
     * Rows with fewer than two fields or a date that does not parse are dropped.
     */
    public static CallHistoryList parseServerResponse(String response) {
        if (response == null) {
            // ResponseParser gives null for an empty body, which is an empty list.
            response = "";
        }
        if (response.startsWith(RESPONSE_ERROR)) {
            if (response.contains(WRONG_PASSWORD)) {
                return new CallHistoryList(CallHistoryList.ResponseStatus.error_wrong_login_or_password);
            } else if (response.contains(NOT_PREMIUM)) {
                return new CallHistoryList(CallHistoryList.ResponseStatus.error_not_premium_user);
            }
            return null;
        }
        String[] lines = response.split(Pattern.quote("\n"));
        List<CallHistoryResponse> calls = new ArrayList<>(lines.length);
        for (String oneLine : lines) {
            String[] values = oneLine.split(Pattern.quote(","));
            if (values.length < 2) {
                continue;
            }
            try {
                calls.add(new CallHistoryResponse(values[0], CallHistoryResponse.dateFormat.parse(values[1])));
            } catch (ParseException e) {
                Log.e(TAG, "parseServerResponse: bad row " + oneLine, e);
            }
        }
        return new CallHistoryList(calls, CallHistoryList.ResponseStatus.success_ok);
    }

    public static class CallHistoryResponse {

        private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        private final CallHistoryEntry callHistoryEntry;

        public CallHistoryResponse(String phoneNumber, Date date) {
            this.callHistoryEntry = new CallHistoryEntry(phoneNumber, date);
        }

        public CallHistoryEntry getCallHistoryEntry() {
            return callHistoryEntry;
        }

        @Override
        public String toString() {
            return "CallHistoryResponse{" +
                    "phoneNumber='" + callHistoryEntry.getPhoneNumber() + '\'' +
                    '}';
        }
    }
}
