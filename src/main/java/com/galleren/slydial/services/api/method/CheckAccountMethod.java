/*
 * Reports true exactly when the reply contains "OK"; any other reply, including "No Account
 * Found", gives false.
 */
package com.galleren.slydial.services.api.method;

public class CheckAccountMethod {

    public static final String NAME = "checkaccount";
    public static final String RESPONSE_SUCCESS = "OK";
    public static final String RESPONSE_ERROR = "No Account Found";

    public static boolean parseServerResponse(String response) {
        return response.contains(RESPONSE_SUCCESS);
    }

}
