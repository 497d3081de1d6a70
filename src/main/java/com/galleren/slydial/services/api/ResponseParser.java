/*
 * Reads a Retrofit response body into a single string, line by line, or gives null if the body
 * cannot be opened.
 */
package com.galleren.slydial.services.api;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import retrofit.client.Response;

public class ResponseParser {
    private static final String TAG = "ResponseParser";

    public static String parseResponse(Response response) {
        BufferedReader reader = null;
        StringBuilder sb = new StringBuilder();

        try {
            reader = new BufferedReader(new InputStreamReader(response.getBody().in()));

            String line;
            try {
                // Every line gets a trailing newline, so a body of a and b without a final newline
                // comes back as a, newline, b, newline.
                while ((line = reader.readLine()) != null) {
                    sb.append(line + "\n");
                }
            } catch (IOException e) {
                Log.e(TAG, e.getMessage());
            }
            reader.close();
        } catch (IOException e) {
            Log.e(TAG, e.getMessage());
        } catch (Exception e) {
            Log.d(TAG, e.getMessage());
            return null;
        }

        return sb.toString();
    }
}
