/*
 * Parses the balance reply into a Balance. A reply holding "ppc_balance" is read line by line as
 * balance, plan and optional expiration date. A reply holding "password" becomes a wrong-login
 * status, and anything else becomes unknown. A Balance carries either the full set of values or
 * just a status.
 */
package com.galleren.slydial.services.api.method;

import java.util.regex.Pattern;

public class CheckBalanceMethod {

    private static final String TAG = "CheckBalanceMethod";
    public static final String NAME = "checkbalance";
    private static final String RESPONSE_SUCCESS = "ppc_balance";
    private static final String PPC = "ppc_balance=";
    private static final String PLAN = "plan=";
    private static final String EXPIRATION_DATE = "expiration date=";
    private static final String WRONG_PASSWORD = "password";

    public static class Balance {

        public enum ResponseStatus {
            success_logged_in,
            error_wrong_email_or_password,
            unknown
        }

        private float balance;
        private String planName;
        private ResponseStatus responseStatus;
        private String expirationDate;

        /**
         * Used for the error cases; a null status is stored as unknown, so a Balance made here
         * never reports a null status.
         */
        public Balance(ResponseStatus responseStatus) {
            if (responseStatus == null) {
                this.responseStatus = ResponseStatus.unknown;
            } else {
                this.responseStatus = responseStatus;
            }
        }

        public Balance(float balanceFl, String planName,
                       ResponseStatus responseStatus, String expirationDate) {
            this.balance = balanceFl;
            this.planName = planName;
            this.responseStatus = responseStatus;
            this.expirationDate = expirationDate;
        }

        public float getBalance() {
            return balance;
        }

        public String getPlanName() {
            return planName;
        }

        public ResponseStatus getResponseStatus() {
            return responseStatus;
        }

        public String getExpirationDate() {
            return expirationDate;
        }

        @Override
        public String toString() {
            return "Balance{" +
                    "balance=" + balance +
                    ", planName='" + planName + '\'' +
                    ", responseStatus=" + responseStatus +
                    ", expirationDate=" + expirationDate +
                    '}';
        }
    }

    public static Balance parseServerResponse(String response) {
        Balance balance;
        if (response.contains(RESPONSE_SUCCESS)) {
            // The expected success layout is "ppc_balance=12.5\nplan=Basic\nexpiration date=E",
            // which gives 12.5, "Basic" and "E". The second line is required, since lines[1] is
            // read without a length check; the third line is optional and leaves the date empty
            // when absent.
            String[] lines = response.split(Pattern.quote("\n"));
            float balanceFl = 0f;
            try {
                // A balance that is not a number is logged and left at 0.
                balanceFl = Float.parseFloat(lines[0].replace(PPC, ""));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            String expirationDate = "";
            if (lines.length > 2)
                expirationDate = lines[2].replace(EXPIRATION_DATE, "");

            balance = new Balance(balanceFl, lines[1].replace(PLAN, ""),
                    Balance.ResponseStatus.success_logged_in, expirationDate);
        } else if (response.contains(WRONG_PASSWORD)) {
            balance = new Balance(Balance.ResponseStatus.error_wrong_email_or_password);
        } else {
            balance = new Balance(null);
        }

        return balance;
    }

}
